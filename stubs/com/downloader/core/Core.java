package com.downloader.core;

import okhttp3.OkHttpClient;

/**
 * Replacement for the PRDownloader library's core: does the real work of holding the executors
 * and the HTTP client every download uses.
 */
public class Core {
    private static Core instance;

    public final DefaultExecutorSupplier executorSupplier = new DefaultExecutorSupplier();
    public final OkHttpClient httpClient = new OkHttpClient();

    public static synchronized Core getInstance() {
        if (instance == null) {
            instance = new Core();
        }
        return instance;
    }
}
