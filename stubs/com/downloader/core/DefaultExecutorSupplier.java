package com.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Replacement for the PRDownloader library's executor supplier: does the real work of running
 * transfers and file clean-up on background threads and callbacks on the main thread.
 */
public class DefaultExecutorSupplier {

    /** Background threads for transfers and temp-file clean-up; daemons, so they never hold the process. */
    public final ExecutorService backgroundExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "downloader");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Runs callbacks on the main thread. */
    public final Executor mainThreadExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
