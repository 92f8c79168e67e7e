/*
 * Shows a grid of items from AppController.adItems when the network check passes, or a connect
 * panel with a retry control when it fails. onCreate inflates the layout, makes the two
 * AppController ad calls, then runs initViews, which picks the branch and calls setupRecyclerView
 * only in the online branch. The start, exit and rate controls are wired in both branches.
 */
package com.jalvomex.lyrical.photovideomaker.Applist;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.l.NetworkUtils;
import app.applist.action.ExitAppClick;
import app.applist.action.LetsGoToastClick;
import app.applist.action.MoreActivityRefreshClick;
import app.applist.action.MoreAppStoreClick;
import app.applist.action.MoreItemStoreClick;
import app.applist.adapter.AppListAdapter;

import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;

public class AppListMoreActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public AppListAdapter adapter;
    public GridLayoutManager layoutManager;

    @Override
    public void onBackPressed() {
        // Passes the back press to the dispatcher, so any registered back callbacks run before the
        // default handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    public final void setupRecyclerView() {
        layoutManager = new GridLayoutManager(this, 3);
        // With 3 spans and position 0 taking all 3, item 0 fills the first row and later items sit
        // three to a row, e.g. positions 1–3 on row two and 4–6 on row three.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 3 : 1; // first item spans the full row
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the shared AppController.adItems list directly, and item clicks go
        // to MoreItemStoreClick.
        adapter = new AppListAdapter(this, AppController.adItems, new MoreItemStoreClick(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list_more);

        AppController.countAndShowAd(this);

        AppController.showInterstitial(this);

        initViews();
    }

    public void initViews() {
        recyclerView = findViewById(R.id.rvAppList);

        if (NetworkUtils.isNetworkAvailable()) {
            // Visibility is changed only when it differs from the target state, here hiding the
            // connect panel while the list is shown.
            if (findViewById(R.id.llConnectMe).getVisibility() == View.VISIBLE)
                findViewById(R.id.llConnectMe).setVisibility(View.GONE);
            setupRecyclerView();
        } else {
            if (findViewById(R.id.llConnectMe).getVisibility() == View.GONE)
                findViewById(R.id.llConnectMe).setVisibility(View.VISIBLE);
            // No adapter is set offline, so the list stays empty and the refresh control on
            // ivConnect is the only way forward from this state.
            findViewById(R.id.ivConnect).setOnClickListener(new MoreActivityRefreshClick(this));
            Toast.makeText(this, "No Internet Connection found!!!", Toast.LENGTH_SHORT).show();
        }

        findViewById(R.id.llStart).setOnClickListener(new LetsGoToastClick(this));
        findViewById(R.id.llExit).setOnClickListener(new ExitAppClick(this));
        findViewById(R.id.llRateUs).setOnClickListener(new MoreAppStoreClick(this));

    }


}
