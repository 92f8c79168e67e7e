package c.h.a.a;

import android.content.Context;
import android.content.DialogInterface;

import c.h.a.a.n.d_2;

/**
 * Stand-in for the store version checker (AppUpdater): the settings the caller fills in, and the
 * check task {@link #n}. The check never finds a newer version, so none of the settings is used.
 */
public class b_2 {
    public final Context a;
    /** Display. */
    public c.h.a.a.n.b_2 c_4;
    /** Store to look in. */
    public d_2 d;
    /** Show "up to date" message. */
    public boolean g;
    /** Dialog title. */
    public String k;
    /** The check task. */
    public j n;
    /** Update and dismiss buttons. */
    public DialogInterface.OnClickListener o, p;
    /** Dialog cancelable. */
    public boolean s;

    public b_2(Context context) {
        this.a = context;
    }
}
