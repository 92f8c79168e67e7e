/*
 * Click listener for one grid row's label; it sends the tapped view and the position captured at
 * binding to the adapter's ViewPositionListener.
 */
package app.applist.adapter;

import android.view.View;

public final class AppItemOpenClick implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public AppItemOpenClick(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onViewSelected(view, position);
    }
}
