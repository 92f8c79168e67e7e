/*
 * Opens PlayVideoActivity for the template in the clicked search row. It clears the search first,
 * then passes the template as a Gson JSON string under "video_object". It does nothing when the
 * adapter has no listener.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.model.Template;

import com.google.gson.Gson;
import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.SearchActivity;

/**
 * Search result selection listener.
 */
public class SearchClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final SearchAdapter.SearchViewHolder holder;

    public SearchClickListener(SearchAdapter adapter, SearchAdapter.SearchViewHolder searchViewHolder) {
        this.adapter = adapter;
        this.holder = searchViewHolder;
    }

    @Override
    public void onClick(View view) {
        SearchAdapter.SearchResultListener searchResultListener = this.adapter.listener;
        if (searchResultListener != null) {
            this.holder.getAdapterPosition();
            // The position is read at click time and indexes filteredTemplates, the same list the
            // row was bound from.
            Template template = this.adapter.filteredTemplates.get(this.holder.getAdapterPosition());
            // The listener must be a SearchActivity, or this cast throws ClassCastException.
            SearchActivity searchActivity = (SearchActivity) searchResultListener;
            String.valueOf(template.getTemplateId());
            searchActivity.clearSearch();
            Intent intent = new Intent(searchActivity, PlayVideoActivity.class);
            // 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP: if PlayVideoActivity is already in the
            // task, the activities above it are closed instead of stacking a new copy.
            intent.addFlags(0x4000000);
            // Gson writes the SerializedName keys such as "id" and "video_url", so the receiver
            // must read the string back with those keys.
            intent.putExtra("video_object", new Gson().toJson(template));
            searchActivity.startActivity(intent);
        }
    }
}
