/*
 * Keeps the search screen in step with the field's text. Both onTextChanged and afterTextChanged
 * show the trending label when the field is empty and hide it otherwise, then filter the adapter
 * by the current text. So each edit runs the filter twice, and beforeTextChanged does nothing.
 */
package app.common.listener;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import app.ui.SearchAdapter;
import app.ui.SearchFilter;

import com.jalvomex.lyrical.photovideomaker.Activity.SearchActivity;

public class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is read from searchEditText, not from the callback argument, so this watcher
        // only follows that one field.
        if (this.activity.searchEditText.getText().toString().length() == 0) {
            this.activity.trendingTextView.setVisibility(View.VISIBLE);
        } else {
            this.activity.trendingTextView.setVisibility(View.GONE);
        }
        SearchAdapter searchAdapter = this.activity.adapter;
        // The adapter can still be null before results are loaded. In that case only the label
        // changes and no filtering happens.
        if (searchAdapter != null) {
            // A new SearchFilter is made on every call, so no filter state carries over from one
            // keystroke to the next.
            new SearchFilter(searchAdapter).filter(this.activity.searchEditText.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.activity.searchEditText.getText().toString().length() == 0) {
            this.activity.trendingTextView.setVisibility(View.VISIBLE);
        } else {
            this.activity.trendingTextView.setVisibility(View.GONE);
        }
        SearchAdapter searchAdapter = this.activity.adapter;
        if (searchAdapter != null) {
            new SearchFilter(searchAdapter).filter(this.activity.searchEditText.getText().toString());
        }
    }

    public SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
