package com.downloader.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.request.DownloadRequest;

/**
 * Replacement for the PRDownloader library's request queue: does the real work of keeping the
 * running downloads by id and handing each to a background thread.
 */
public class DownloadRequestQueue {
    private static DownloadRequestQueue instance;

    /** Downloads by id, from start until they complete, fail or are cancelled. */
    public final Map<Integer, DownloadRequest> currentRequestMap = new ConcurrentHashMap<>();

    public static synchronized DownloadRequestQueue getInstance() {
        if (instance == null) {
            instance = new DownloadRequestQueue();
        }
        return instance;
    }

    /**
     * Queues the request and starts its transfer; the Future stays on the request so a cancel can
     * stop it.
     */
    public void addRequest(DownloadRequest request) {
        currentRequestMap.put(request.downloadId, request);
        request.status = Status.QUEUED;
        request.future = Core.getInstance().executorSupplier.backgroundExecutor.submit(new DownloadRunnable(request));
    }
}
