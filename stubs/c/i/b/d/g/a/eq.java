package c.i.b.d.g.a;

import java.util.HashSet;

/**
 * Stand-in for the AdMob SDK's internal request builder; {@link #d} holds the test device ids.
 */
public class eq {
    public final HashSet<String> d = new HashSet<>();
}
