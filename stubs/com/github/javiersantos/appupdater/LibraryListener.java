package com.github.javiersantos.appupdater;

/**
 * Stand-in for the store version checker's result callback for its {@link AppUpdater}: told
 * whether a newer version exists; none ever does, and then there is nothing to show.
 */
public class LibraryListener {
    public final AppUpdater appUpdater;

    public LibraryListener(AppUpdater updater) {
        this.appUpdater = updater;
    }

    public void onSuccess(boolean updateAvailable) {
    }
}
