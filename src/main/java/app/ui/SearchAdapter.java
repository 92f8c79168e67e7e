/*
 * Lists template titles and filters them by substring. allTemplates holds every template and
 * filteredTemplates holds what is shown, and SearchFilter replaces filteredTemplates on the UI
 * thread. Row clicks go to SearchClickListener, which indexes filteredTemplates, so the row count,
 * bind and click all read the same list.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Template;

import com.jalvomex.lyrical.photovideomaker.R;

import java.util.ArrayList;

/**
 * Adapter backing search result list.
 */
public class SearchAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The constructor replaces both initial lists.
     */
    public ArrayList<Template> allTemplates = new ArrayList<>();
    public Context context;
    public ArrayList<Template> filteredTemplates = new ArrayList<>();
    public SearchResultListener listener;

    /**
     * Has no methods; SearchClickListener casts it to SearchActivity.
     */
    public interface SearchResultListener {
    }

    public SearchAdapter(ArrayList<Template> templates, Context context, SearchResultListener searchResultListener) {
        this.allTemplates = templates;
        // Both fields point to the same list until a filter result is published. A non-empty query
        // swaps in a new list, and an empty query points filteredTemplates back at allTemplates.
        this.filteredTemplates = templates;
        this.context = context;
        this.listener = searchResultListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_layout_search_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) viewHolder;
        searchViewHolder.titleText.setText(this.filteredTemplates.get(position).getTitle());
        searchViewHolder.mainLayout.setOnClickListener(new SearchClickListener(this, searchViewHolder));
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so every position indexes filteredTemplates.
        return this.filteredTemplates.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter bound to this adapter; all of them write to the same
        // filteredTemplates.
        return new SearchFilter(this);
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mainLayout;
        public TextView titleText;

        public SearchViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.text_video_title);
            this.mainLayout = view.findViewById(R.id.main_layout);
        }
    }
}
