/*
 * Callback pair for sign-out: a bare success, or a message.
 */
package com.tellerel.sdk2.listener;

public interface LogoutListener {
    void success();

    void error(String message);
}
