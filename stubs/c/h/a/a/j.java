package c.h.a.a;

import android.content.Context;

import c.h.a.a.n.d_2;

/**
 * Stand-in for the store version checker's look-up task: {@link #execute()} finds no newer version
 * and tells its callback so.
 */
public class j {
    private final a_2 callback;

    public j(Context context, boolean fromUtils, d_2 updateFrom, String sourceUrl, a_2 callback) {
        this.callback = callback;
    }

    public void execute() {
        callback.a(false);
    }
}
