/*
 * A callback that receives the selected View together with its integer position.
 */
package app.applist.listener;

import android.view.View;

public interface ViewPositionListener {
    void onViewSelected(View v, int position);
}
