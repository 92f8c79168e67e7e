package c.f.j;

import okhttp3.OkHttpClient;

/**
 * Replacement for the PRDownloader library's core: does the real work of holding the executors
 * and the HTTP client every download uses.
 */
public class a_2 {
    private static a_2 instance;

    public final b_2 b = new b_2();
    public final OkHttpClient c = new OkHttpClient();

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }
}
