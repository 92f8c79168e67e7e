/*
 * Click listener for one top-list row's install area; it sends the tap and the position fixed when
 * the row was bound to the adapter's ViewPositionListener.
 */
package app.applist.adapter;

import android.view.View;

public final class TopItemOpenClick implements View.OnClickListener {
    public final TopAppListAdapter adapter;
    public final int position;

    public TopItemOpenClick(TopAppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onViewSelected(view, position);
    }
}
