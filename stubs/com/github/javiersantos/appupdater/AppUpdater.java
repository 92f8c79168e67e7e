package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.DialogInterface;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

/**
 * Stand-in for the store version checker (AppUpdater): the settings the caller fills in, and the
 * check task {@link #latestAppVersion}. The check never finds a newer version, so none of the
 * settings is used.
 */
public class AppUpdater {
    public final Context context;
    /** Display. */
    public Display display;
    /** Store to look in. */
    public UpdateFrom updateFrom;
    /** Show "up to date" message. */
    public boolean showAppUpdated;
    /** Dialog title. */
    public String titleUpdate;
    /** The check task. */
    public LatestAppVersion latestAppVersion;
    /** Update and dismiss buttons. */
    public DialogInterface.OnClickListener btnUpdateClickListener, btnDismissClickListener;
    /** Dialog cancelable. */
    public boolean isDialogCancelable;

    public AppUpdater(Context context) {
        this.context = context;
    }
}
