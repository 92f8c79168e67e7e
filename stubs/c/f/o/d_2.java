package c.f.o;

/**
 * Replacement for the PRDownloader library's cancel delivery: does the real work of calling a
 * request's cancel listener (run on the main thread).
 */
public class d_2 implements Runnable {
    public final a_2 a;

    public d_2(a_2 request) {
        a = request;
    }

    @Override
    public void run() {
        if (a.k != null) {
            a.k.a();
        }
    }
}
