/*
 * An answer that carries only Base's code and message, with no data payload.
 */
package com.tellerel.sdk2.beans;

public class Codes extends Base {
}
