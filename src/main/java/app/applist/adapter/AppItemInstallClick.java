/*
 * Click listener made for one bound grid row; it forwards the tap and the row position captured at
 * bind time to the adapter's ViewPositionListener.
 */
package app.applist.adapter;

import android.view.View;

public final class AppItemInstallClick implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public AppItemInstallClick(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onViewSelected(view, position);
    }
}
