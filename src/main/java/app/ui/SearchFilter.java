package app.ui;

import android.widget.Filter;

import app.model.Template;

import java.util.ArrayList;

/**
 * Case-insensitive substring filter on titles; an empty query restores the full list.
 */
public class SearchFilter extends Filter {
    public final SearchAdapter adapter;

    public SearchFilter(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Filter.FilterResults performFiltering(CharSequence charSequence) {
        ArrayList<Template> matches;
        String query = charSequence.toString();
        if (query.isEmpty()) {
            // Takes the shared list itself, not a copy.
            matches = this.adapter.allTemplates;
        } else {
            matches = new ArrayList<>();
            for (Template template : this.adapter.allTemplates) {
                // A template with a null title throws here.
                if (template.getTitle().toLowerCase().contains(query.toLowerCase())) {
                    matches.add(template);
                }
            }
        }
        // The adapter's list is left alone here, off the UI thread; publishResults swaps it.
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = matches;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // The result is assigned on the UI thread before the list refreshes.
        this.adapter.filteredTemplates = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
