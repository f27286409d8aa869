/*
 * Runs one request per call to execute: the start and prepare hooks run on the calling thread,
 * doInBackground runs on a new thread, and its result is posted to the main looper for
 * onTaskResult.
 */
package com.tellerel.sdk2;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one request: onTaskStart and onTaskPrepare on the caller's thread, doInBackground on a
 * background thread, onTaskResult with its result on the main thread.
 */
public class AsyncRequestTask {
    private TaskCallback callback;

    public interface TaskCallback {
        void onTaskStart(int what);

        void onTaskPrepare(int what, Object obj);

        void onTaskProgress(int what, Object... values);

        Object doInBackground(int what, Object obj);

        void onTaskResult(int what, Object result);
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    public void execute() {
        // The callback must be set before execute is called. what is always 0 and obj is always
        // null on this path, and onTaskProgress is never called by this class.
        callback.onTaskStart(0);
        callback.onTaskPrepare(0, null);
        // Each call starts a new raw Thread; there is no pool and no way to cancel it.
        new Thread(() -> {
            Object result = callback.doInBackground(0, null);
            new Handler(Looper.getMainLooper()).post(() -> callback.onTaskResult(0, result));
        }).start();
    }
}
