package com.arthenica.mobileffmpeg;

import android.os.AsyncTask;


import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for mobile-ffmpeg's asynchronous execute task: does the real work by running Debian's
 * ffmpeg binary with exactly the given arguments. Each line ffmpeg writes to stderr (split on \r and
 * \n) goes to the log callback in Config.logCallbackFunction, and the return code to the execute
 * callback, both on the main thread. A cancel stops the process and reports 255, mobile-ffmpeg's cancel code.
 */
public class AsyncFFmpegExecuteTask extends AsyncTask<Void, String, Integer> {
    // The return code mobile-ffmpeg reports for a cancelled execution.
    private static final int RETURN_CODE_CANCEL = 255;
    // Executions from start until their process ends, so Config.nativeFFmpegCancel can reach them.
    private static final Map<Long, AsyncFFmpegExecuteTask> running =
            new ConcurrentHashMap<Long, AsyncFFmpegExecuteTask>();

    private final long executionId;
    private final String[] arguments;
    private final ExecuteCallback callback;
    private Process process;
    private boolean cancelled;

    public AsyncFFmpegExecuteTask(long executionId, String[] arguments, ExecuteCallback callback) {
        this.executionId = executionId;
        this.arguments = arguments;
        this.callback = callback;
    }

    /**
     * Stops the execution with this id, or every running one when the id is 0. ffmpeg gets SIGTERM,
     * on which it ends the output file and exits, as on mobile-ffmpeg's cancel.
     */
    public static void cancelRunning(long executionId) {
        for (AsyncFFmpegExecuteTask task : running.values()) {
            if (executionId == 0 || task.executionId == executionId) {
                synchronized (task) {
                    task.cancelled = true;
                    if (task.process != null) {
                        task.process.destroy();
                    }
                }
            }
        }
    }

    @Override
    protected void onPreExecute() {
        // Registered on the calling thread, so a cancel right after the start is not missed.
        running.put(executionId, this);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        List<String> command = new ArrayList<String>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        // No terminal: ffmpeg reads no keys and its stdout (unused for file outputs) is dropped.
        ProcessBuilder builder = new ProcessBuilder(command)
                .redirectInput(new File("/dev/null"))
                .redirectOutput(new File("/dev/null"));
        Process started = null;
        try {
            synchronized (this) {
                if (cancelled) {
                    return RETURN_CODE_CANCEL;
                }
                process = builder.start();
                started = process;
            }
            boolean readFailed = false;
            try {
                readLog(started);
            } catch (IOException e) {
                // A cancel closes the stream while ffmpeg winds down; any other read error ends the run.
                if (!isStopped()) {
                    publishProgress(e.toString());
                    started.destroy();
                    readFailed = true;
                }
            }
            int returnCode = started.waitFor();
            return isStopped() ? RETURN_CODE_CANCEL : readFailed ? 1 : returnCode;
        } catch (IOException e) {
            // ffmpeg could not be started: the reason goes to the log, and the run fails.
            publishProgress(e.toString());
            return 1;
        } catch (InterruptedException e) {
            started.destroy();
            Thread.currentThread().interrupt();
            return RETURN_CODE_CANCEL;
        } finally {
            running.remove(executionId);
        }
    }

    private synchronized boolean isStopped() {
        return cancelled;
    }

    /**
     * Hands each line of ffmpeg's stderr on; the statistics lines end in \r only, and the empty
     * pieces between \r and \n are skipped.
     */
    private void readLog(Process started) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(started.getErrorStream(), "UTF-8"));
        try {
            StringBuilder line = new StringBuilder();
            int ch;
            while ((ch = reader.read()) != -1) {
                // Lines are handed on without their \r or \n; mobile-ffmpeg passes each log
                // message on as ffmpeg printed it, line break included.
                if (ch == '\r' || ch == '\n') {
                    if (line.length() > 0) {
                        publishProgress(line.toString());
                        line.setLength(0);
                    }
                } else {
                    line.append((char) ch);
                }
            }
            if (line.length() > 0) {
                publishProgress(line.toString());
            }
        } finally {
            reader.close();
        }
    }

    /**
     * The log callback runs on the main thread here; mobile-ffmpeg calls it on the thread that
     * runs ffmpeg.
     */
    @Override
    protected void onProgressUpdate(String... lines) {
        for (String line : lines) {
            LogCallback logCallback = Config.logCallbackFunction;
            if (logCallback != null) {
                logCallback.apply(new LogMessage(line));
            }
        }
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        if (callback != null) {
            callback.apply(executionId, returnCode);
        }
    }
}
