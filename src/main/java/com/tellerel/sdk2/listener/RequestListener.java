/*
 * Generic request callback: typed result on success, message on error.
 */
package com.tellerel.sdk2.listener;

public interface RequestListener<T> {
    void onSuccess(T data);

    void error(String message);
}
