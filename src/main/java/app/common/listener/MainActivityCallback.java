/*
 * Holds a MainActivity as a CategoryListener. It overrides no methods, so category events use the
 * interface's defaults.
 */
package app.common.listener;

import app.ui.CategoryAdapter.CategoryListener;

import com.jalvomex.lyrical.photovideomaker.Activity.MainActivity;

public class MainActivityCallback implements CategoryListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
