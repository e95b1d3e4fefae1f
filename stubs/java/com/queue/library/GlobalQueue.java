// Stand-in for the queue library's GlobalQueue: runs work on the main thread once it is idle.
package com.queue.library;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

public class GlobalQueue {

    private static final MainQueue MAIN_QUEUE = new MainQueue();

    public static MainQueue getMainQueue() {
        return MAIN_QUEUE;
    }

    /**
     * The main thread's queue.
     */
    public static class MainQueue {

        private final Handler mHandler = new Handler(Looper.getMainLooper());

        private MainQueue() {
        }

        /**
         * Runs the runnable once, on the main thread, the next time its message queue has nothing
         * left to do.
         */
        public void postRunnableInIdleRunning(final Runnable runnable) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                        @Override
                        public boolean queueIdle() {
                            runnable.run();
                            return false;
                        }
                    });
                }
            });
        }
    }
}
