/*
 * Callback pair for payment: one string on success, a message on error.
 */
package com.tellerel.sdk2.listener;

public interface PayListener {
    void success(String param);

    void error(String message);
}
