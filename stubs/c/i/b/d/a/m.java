package c.i.b.d.a;

/**
 * Stand-in for the AdMob SDK's LoadAdError: code {@link #a}, message {@link #b}, domain
 * {@link #c_4}.
 */
public class m {
    public final int a;
    public final String b;
    public final String c_4;

    public m(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c_4 = domain;
    }
}
