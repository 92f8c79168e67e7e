package com.github.javiersantos.appupdater.enums;

/**
 * Stand-in for the store version checker's Display: how a newer version would be announced.
 */
public enum Display {
    NOTIFICATION, DIALOG
}
