/*
 * Sends a click on a template cell to the adapter's listener, passing the cell's position and its
 * template. It does nothing when no listener is set.
 */
package app.ui;

import android.view.View;

public class TemplateClickListener implements View.OnClickListener {
    public final TemplateGridAdapter adapter;
    public final TemplateGridAdapter.TemplateViewHolder holder;

    public TemplateClickListener(TemplateGridAdapter adapter, TemplateGridAdapter.TemplateViewHolder templateViewHolder) {
        this.adapter = adapter;
        this.holder = templateViewHolder;
    }

    @Override
    public void onClick(View view) {
        TemplateGridAdapter.TemplateSelectListener templateSelectListener = this.adapter.listener;
        if (templateSelectListener != null) {
            // The position is read once for the reported index and again for the lookup, both at
            // click time, so the two agree.
            templateSelectListener.onVideoClick(this.holder.getAdapterPosition(), this.adapter.templates.get(this.holder.getAdapterPosition()));
        }
    }
}
