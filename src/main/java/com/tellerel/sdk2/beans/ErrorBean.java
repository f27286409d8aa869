/*
 * An answer that carries only Base's code and message.
 */
package com.tellerel.sdk2.beans;

public class ErrorBean extends Base {
}
