/*
 * Holds three fixed integer resource identifiers in one shared array.
 */
package app.common;

public final class ResourceIds {

    public static final int[] ids = {
        2130903114,
        2130903583,
        2130903896
    };
}
