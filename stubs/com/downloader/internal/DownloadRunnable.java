package com.downloader.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.downloader.Error;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.request.DownloadRequest;
import com.downloader.utils.Utils;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Replacement for the PRDownloader library's download task: does the real work of fetching the
 * URL over HTTP into the temp file, renaming it when complete, and reporting start, progress,
 * pause, completion and errors on the main thread. It stops writing as soon as the request's
 * status becomes CANCELLED (temp file deleted) or PAUSED (reported to the pause listener).
 */
public class DownloadRunnable implements Runnable {
    public final DownloadRequest request;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (request.status != Status.QUEUED) {
            return;
        }
        request.status = Status.RUNNING;
        deliver(new Runnable() {
            @Override
            public void run() {
                if (request.onStartOrResumeListener != null) {
                    request.onStartOrResumeListener.onStartOrResume();
                }
            }
        });
        File temp = new File(Utils.getTempPath(request.dirPath, request.fileName));
        Response response = null;
        try {
            new File(request.dirPath).mkdirs();
            long done = 0;
            // This stub sends no Range header and opens the temp file for overwriting, so a paused
            // download starts again from byte zero. PRDownloader instead resumes from the bytes
            // already in the temp file.
            response = Core.getInstance().httpClient.newCall(new Request.Builder().url(request.url).build()).execute();
            if (!response.isSuccessful()) {
                fail(true, temp);
                return;
            }
            ResponseBody body = response.body();
            final long total = body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                int n;
                while (request.status == Status.RUNNING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.nanoTime() / 1000000;
                    if (now - lastReport >= 100 || done == total) {
                        lastReport = now;
                        final long current = done;
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                if (request.onProgressListener != null) {
                                    request.onProgressListener.onProgress(new Progress(current, total));
                                }
                            }
                        });
                    }
                }
            } finally {
                out.close();
            }
            if (request.status == Status.CANCELLED) {
                temp.delete();
                return;
            }
            if (request.status == Status.PAUSED) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (request.onPauseListener != null) {
                            request.onPauseListener.onPause();
                        }
                    }
                });
                return;
            }
            File file = new File(request.dirPath, request.fileName);
            file.delete();
            if (!temp.renameTo(file)) {
                throw new IOException("cannot rename " + temp + " to " + file);
            }
            request.status = Status.COMPLETED;
            deliver(new Runnable() {
                @Override
                public void run() {
                    remove();
                    if (request.onDownloadListener != null) {
                        request.onDownloadListener.onDownloadComplete();
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            // A RuntimeException here is a URL OkHttp cannot use.
            if (request.status == Status.CANCELLED) {
                temp.delete();
            } else {
                fail(false, temp);
            }
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    /** Deletes the temp file and reports the error. */
    private void fail(boolean serverError, File temp) {
        temp.delete();
        request.status = Status.FAILED;
        final Error error = new Error();
        error.isServerError = serverError;
        error.isConnectionError = !serverError;
        deliver(new Runnable() {
            @Override
            public void run() {
                remove();
                if (request.onDownloadListener != null) {
                    request.onDownloadListener.onError(error);
                }
            }
        });
    }

    /** Removes this request from the queue (main thread). */
    private void remove() {
        if (DownloadRequestQueue.getInstance().currentRequestMap.get(request.downloadId) == request) {
            DownloadRequestQueue.getInstance().currentRequestMap.remove(request.downloadId);
        }
    }

    /** Runs the callback on the main thread unless the download has been cancelled by then. */
    private void deliver(final Runnable callback) {
        Core.getInstance().executorSupplier.mainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (request.status != Status.CANCELLED) {
                    callback.run();
                }
            }
        });
    }
}
