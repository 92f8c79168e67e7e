package c.f.n;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for the PRDownloader library's request queue: does the real work of keeping the
 * running downloads by id and handing each to a background thread.
 */
public class b_2 {
    private static b_2 instance;

    /** Downloads by id, from start until they complete, fail or are cancelled. */
    public final Map<Integer, c.f.o.a_2> b = new ConcurrentHashMap<>();

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /**
     * Queues the request and starts its transfer; the Future stays on the request so a cancel can
     * stop it.
     */
    public void a(c.f.o.a_2 request) {
        b.put(request.q, request);
        request.r = c.f.i_2.QUEUED;
        request.f = c.f.j.a_2.a().b.c.submit(new a_2(request));
    }
}
