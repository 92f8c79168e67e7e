package c.f.n;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Replacement for the PRDownloader library's download task: does the real work of fetching the
 * URL over HTTP into the temp file, renaming it when complete, and reporting start, progress,
 * pause, completion and errors on the main thread. It stops writing as soon as the request's
 * status becomes CANCELLED (temp file deleted) or PAUSED (reported to the pause listener).
 */
public class a_2 implements Runnable {
    public final c.f.o.a_2 a;

    public a_2(c.f.o.a_2 request) {
        a = request;
    }

    @Override
    public void run() {
        if (a.r != c.f.i_2.QUEUED) {
            return;
        }
        a.r = c.f.i_2.RUNNING;
        deliver(new Runnable() {
            @Override
            public void run() {
                if (a.o != null) {
                    a.o.a();
                }
            }
        });
        File temp = new File(b.t.a_2.t(a.c_4, a.d));
        Response response = null;
        try {
            new File(a.c_4).mkdirs();
            long done = 0;
            response = c.f.j.a_2.a().c.newCall(new Request.Builder().url(a.a).build()).execute();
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
                while (a.r == c.f.i_2.RUNNING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.nanoTime() / 1000000;
                    if (now - lastReport >= 100 || done == total) {
                        lastReport = now;
                        final long current = done;
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                if (a.n != null) {
                                    a.n.a(new c.f.g_2(current, total));
                                }
                            }
                        });
                    }
                }
            } finally {
                out.close();
            }
            if (a.r == c.f.i_2.CANCELLED) {
                temp.delete();
                return;
            }
            if (a.r == c.f.i_2.PAUSED) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (a.m != null) {
                            a.m.a();
                        }
                    }
                });
                return;
            }
            File file = new File(a.c_4, a.d);
            file.delete();
            if (!temp.renameTo(file)) {
                throw new IOException("cannot rename " + temp + " to " + file);
            }
            a.r = c.f.i_2.COMPLETED;
            deliver(new Runnable() {
                @Override
                public void run() {
                    remove();
                    if (a.l != null) {
                        a.l.a();
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            // A RuntimeException here is a URL OkHttp cannot use.
            if (a.r == c.f.i_2.CANCELLED) {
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
        a.r = c.f.i_2.FAILED;
        final c.f.a_2 error = new c.f.a_2();
        error.a = serverError;
        error.b = !serverError;
        deliver(new Runnable() {
            @Override
            public void run() {
                remove();
                if (a.l != null) {
                    a.l.b(error);
                }
            }
        });
    }

    /** Removes this request from the queue (main thread). */
    private void remove() {
        if (b_2.a().b.get(a.q) == a) {
            b_2.a().b.remove(a.q);
        }
    }

    /** Runs the callback on the main thread unless the download has been cancelled by then. */
    private void deliver(final Runnable callback) {
        c.f.j.a_2.a().b.d.execute(new Runnable() {
            @Override
            public void run() {
                if (a.r != c.f.i_2.CANCELLED) {
                    callback.run();
                }
            }
        });
    }
}
