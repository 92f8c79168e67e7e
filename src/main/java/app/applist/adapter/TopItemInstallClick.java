/*
 * Click listener for one top-list row's label; it sends the tapped view and the position captured
 * at bind time to the adapter's ViewPositionListener.
 */
package app.applist.adapter;

import android.view.View;

public final class TopItemInstallClick implements View.OnClickListener {
    public final TopAppListAdapter adapter;
    public final int position;

    public TopItemInstallClick(TopAppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onViewSelected(view, position);
    }
}
