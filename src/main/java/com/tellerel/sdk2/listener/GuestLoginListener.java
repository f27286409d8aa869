/*
 * Callback pair for guest sign-in: a bare success, or a message.
 */
package com.tellerel.sdk2.listener;

public interface GuestLoginListener {
    void success();

    void error(String message);
}
