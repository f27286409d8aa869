/*
 * Callback pair for an account result: token and uid, or a message.
 */
package com.tellerel.sdk2.listener;

public interface AccountListener {
    void success(String token, String uid);

    void error(String message);
}
