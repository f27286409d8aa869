package com.tellerel.sdk2.beans;

/**
 * The pay page's h5pay parameters; nothing reads them.
 */
public class PayJuBean {
}
