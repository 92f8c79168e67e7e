package com.github.javiersantos.appupdater.enums;

/**
 * Stand-in for the store version checker's UpdateFrom: where the latest version is looked up.
 */
public enum UpdateFrom {
    GOOGLE_PLAY
}
