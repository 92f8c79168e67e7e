/*
 * Fetches the templates of one category and shows them in the two-column grid, then opens the
 * player screen for the chosen one. onCreate reads the Category from the intent, sets the title
 * and enqueues a request keyed by the category id. The response callback hides the spinner. Only
 * when the body, its data and its template list are all non-null does it install the layout
 * manager and a TemplateGridAdapter, with this activity as the selection listener. On failure the
 * spinner is hidden and the list stays empty. onVideoClick serialises the chosen template to JSON
 * for PlayVideoActivity.
 */
package com.jalvomex.lyrical.photovideomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.model.Category;
import app.model.Template;
import app.model.TemplateListResponse;
import app.network.RetrofitClient;
import app.ui.TemplateGridAdapter;

import com.google.gson.Gson;
import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;
import com.jalvomex.lyrical.photovideomaker.Webservice.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the templates of the category passed under "categoryObject" in the two-column grid.
 */
public class CategoryDataActivity extends AppCompatActivity implements TemplateGridAdapter.TemplateSelectListener {
    public Category category;
    public RecyclerView videoListView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_data);
        AppController.countAndShowAd(this);
        AppController.showInterstitial(this);
        // The caller must put a Category under "categoryObject"; without it, category is null and
        // the title line below throws.
        category = (Category) getIntent().getSerializableExtra("categoryObject");
        videoListView = findViewById(R.id.rv_video_list);
        progressBar = findViewById(R.id.progress_video_list);
        ((TextView) findViewById(R.id.tv_title)).setText(category.getName());
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        APIInterface apiService = RetrofitClient.getRetrofit().create(APIInterface.class);
        // The id is sent as a string, so String.valueOf turns 7 into "7".
        apiService.getVideoListByCategory(String.valueOf(category.getCategoryId())).enqueue(new Callback<TemplateListResponse>() {
            @Override
            public void onResponse(Call<TemplateListResponse> call, Response<TemplateListResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Every link in the chain is checked, because any of them can be absent in a
                // parsed response.
                if (response.body() != null && response.body().getData() != null && response.body().getData().getTemplates() != null) {
                    // A staggered grid lets cards of different heights pack into the two columns,
                    // matching the adapter's per-template heights.
                    videoListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    videoListView.setAdapter(new TemplateGridAdapter(response.body().getData().getTemplates(), CategoryDataActivity.this, CategoryDataActivity.this));
                }
            }

            @Override
            public void onFailure(Call<TemplateListResponse> call, Throwable error) {
                // No error message is shown; the screen is left with an empty list.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onVideoClick(int position, Template template) {
        Intent playIntent = new Intent(this, PlayVideoActivity.class);
        // If a PlayVideoActivity is already in the task, the activities above it are closed rather
        // than stacked.
        playIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // PlayVideoActivity reads this same key back with Gson.fromJson into a Template.
        playIntent.putExtra("video_object", new Gson().toJson(template));
        startActivity(playIntent);
    }
}
