package com.github.javiersantos.appupdater;

import android.content.Context;

import com.github.javiersantos.appupdater.enums.UpdateFrom;

/**
 * Stand-in for the store version checker's look-up task: {@link #execute()} finds no newer version
 * and tells its callback so.
 */
public class LatestAppVersion {
    private final LibraryListener callback;

    public LatestAppVersion(Context context, boolean fromUtils, UpdateFrom updateFrom, String sourceUrl, LibraryListener callback) {
        this.callback = callback;
    }

    /**
     * Calls back at once on the calling thread, unlike the library's background look-up.
     */
    public void execute() {
        callback.onSuccess(false);
    }
}
