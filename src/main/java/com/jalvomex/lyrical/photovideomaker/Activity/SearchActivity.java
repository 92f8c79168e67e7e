/*
 * Lists the templates it was given and lets the user filter them by title. onCreate wraps the list
 * in a SearchAdapter, with this activity as both its context and its result listener, in a
 * vertical list. It attaches a text watcher and a focus listener, both built with the activity.
 * clearSearch gives those listeners an empty, unfocused field.
 */
package com.jalvomex.lyrical.photovideomaker.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.listener.SearchFocusListener;
import app.common.listener.SearchTextWatcher;
import app.model.Template;
import app.ui.SearchAdapter;

import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;

import java.util.ArrayList;

/**
 * Searches the templates MainActivity loaded (extra "videoList") by title.
 */
public class SearchActivity extends AppCompatActivity implements SearchAdapter.SearchResultListener {
    public EditText searchEditText;
    public TextView trendingTextView;
    public RecyclerView searchList;
    public SearchAdapter adapter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        AppController.countAndShowAd(this);
        AppController.showInterstitial(this);
        searchEditText = findViewById(R.id.et_search);
        trendingTextView = findViewById(R.id.tv_trending);
        searchList = findViewById(R.id.rv_search_list);
        // The cast is unchecked, so the extra must hold an ArrayList of Template. A missing extra
        // becomes an empty list, so the adapter never receives null.
        ArrayList<Template> templates = (ArrayList<Template>) getIntent().getSerializableExtra("videoList");
        adapter = new SearchAdapter(templates == null ? new ArrayList<Template>() : templates, this, this);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        searchList.setAdapter(adapter);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnFocusChangeListener(new SearchFocusListener(this));
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Empties the field, which shows the whole list and the trending label again.
     */
    public void clearSearch() {
        searchEditText.setText("");
        // Focus is cleared after the text is set, so both listeners see an empty field.
        searchEditText.clearFocus();
    }
}
