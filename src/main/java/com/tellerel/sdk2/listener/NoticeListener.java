/*
 * Callback pair for a notice: a bare success, or a message.
 */
package com.tellerel.sdk2.listener;

public interface NoticeListener {
    void success();

    void error(String message);
}
