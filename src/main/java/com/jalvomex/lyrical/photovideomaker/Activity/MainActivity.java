/*
 * Drives the home screen. onCreate binds the views, stores the activity in the static instance
 * and, when a network is available, calls loadVideos. loadVideos enqueues one Retrofit request,
 * and its callback rebuilds both lists. The response replaces videoList, which is shuffled or
 * sorted by the sortOrder field and shown in a two-column staggered grid. Categories get cycling
 * icon indices, lose any "wedding" entry and fill a one-row horizontal strip. Swipe-to-refresh and
 * the try-again button call loadVideos again, and a tapped template is serialized to JSON and
 * passed to PlayVideoActivity.
 */
package com.jalvomex.lyrical.photovideomaker.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.l.NetworkUtils;
import app.common.listener.PopularSortListener;
import app.common.listener.NewestSortListener;
import app.common.listener.OldestSortListener;
import app.common.listener.RandomSortListener;
import app.common.listener.MainActivityCallback;
import app.model.Category;
import app.model.Template;
import app.model.TemplateResponse;
import app.network.RetrofitClient;
import app.ui.CategoryAdapter;
import app.ui.TemplateGridAdapter;

import com.google.gson.Gson;
import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;
import com.jalvomex.lyrical.photovideomaker.Webservice.APIInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen. It fetches the template list, shows the templates in a two-column grid in the chosen
 * sortOrder and the categories in a horizontal strip, and opens a selected template for playback.
 */
public class MainActivity extends AppCompatActivity
        implements TemplateGridAdapter.TemplateSelectListener {
    /**
     * Set in onCreate and used as the Context for the intents in onVideoClick and handleClick, so
     * it refers to the most recently created MainActivity.
     */
    public static MainActivity instance;
    /**
     * Replaced by the category list of each successful response; filteredCategories is rebuilt
     * from it.
     */
    public ArrayList<Category> allCategories = new ArrayList<>();
    public ArrayList<Category> filteredCategories = new ArrayList<>();
    /**
     * Holds the last loaded templates; its size decides whether loadVideos blocks touches and
     * whether the search button does anything.
     */
    public ArrayList<Template> videoList = new ArrayList<>();
    /**
     * Icon resources indexed by Category.order; its size of six bounds the index cycling in
     * loadVideos.
     */
    public static final List<Integer> categoryIcons = Arrays.asList(
            R.drawable.latest_btn, R.drawable.romantic_btn, R.drawable.popular_btn, R.drawable.friendship_btn, R.drawable.birthday_btn, R.drawable.greeting_btn
    );
    /**
     * Static, so the next icon index survives refreshes and new activity instances, and each load
     * continues the cycle where the previous one stopped.
     */
    public static int colorIndex = 0;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public APIInterface apiService;
    /**
     * Read by the comparator when loadVideos sorts: "random", "newest" and "oldest" are matched,
     * and any other value, including this default, sorts hot templates first.
     */
    public String sortOrder = "popular";
    public PopupWindow filterPopup;

    public TemplateResponse videoResponse;
    public RecyclerView categoryListView;
    public Toolbar toolbar;
    public RecyclerView videoListView;
    public ImageView filterButton;

    @Override
    public void onBackPressed() {
        // Routes Back through the dispatcher, so any registered OnBackPressedCallback handles it
        // before the default behaviour.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @SuppressLint("WrongConstant")
    public final void showFilterPopup() {
        // Any exception while building or showing the popup is printed and swallowed, so the
        // screen carries on without a popup.
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.layout_filter_popup, null);
            LinearLayout random = popupView.findViewById(R.id.layout_random);
            LinearLayout popular = popupView.findViewById(R.id.layout_popular);
            LinearLayout latest = popupView.findViewById(R.id.layout_latest);
            LinearLayout oldest = popupView.findViewById(R.id.layout_oldest);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height; each call
            // builds a new window and overwrites filterPopup.
            filterPopup = new PopupWindow(popupView, -2, -2);
            // A focusable popup takes key focus, so Back goes to the popup first.
            filterPopup.setFocusable(true);
            filterPopup.setOutsideTouchable(false);
            // Anchored at the top-right, offset below the toolbar by its current height plus
            // NetworkUtils.dpToPx(10.0). The toolbar must already be laid out, or its height is 0.
            filterPopup.showAtLocation(filterButton, Gravity.TOP | Gravity.RIGHT, NetworkUtils.dpToPx(1.0), toolbar.getHeight() + NetworkUtils.dpToPx(10.0));
            // Each of the four rows gets its own listener object, constructed with this activity.
            random.setOnClickListener(new RandomSortListener(this));
            popular.setOnClickListener(new PopularSortListener(this));
            latest.setOnClickListener(new NewestSortListener(this));
            oldest.setOnClickListener(new OldestSortListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onVideoClick(int position, Template template) {
        String.valueOf(template.getTemplateId());
        prepareForPlayback();
        // If a PlayVideoActivity is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking another copy on top.
        Intent playIntent = new Intent(instance, PlayVideoActivity.class);
        playIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The template is sent as a Gson JSON string under "video_object", so the receiver gets a
        // String extra, not a Parcelable.
        playIntent.putExtra("video_object", new Gson().toJson(template));
        instance.startActivity(playIntent);
    }

    public void prepareForPlayback() {

    }

    /**
     * Dispatches on the clicked view's id. Search opens only when a non-empty list is loaded, and
     * it passes that list under "videoList".
     */
    public void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.img_filter) {
            showFilterPopup();
        } else if (id == R.id.img_search && videoList != null && videoList.size() > 0) {
            startActivity(new Intent(instance, SearchActivity.class).putExtra("videoList", videoList));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // countAndShowAd runs before showInterstitial, so showInterstitial sees the counter
        // already advanced. With the starting values 0, 0 and 1 and type "both", the first call
        // shows the AdMob interstitial and moves the counter to 1; showInterstitial then matches
        // adInterval and shows the Facebook banner.
        AppController.countAndShowAd(this);
        AppController.showInterstitial(this);

        videoListView = findViewById(R.id.rv_video_list);

        categoryListView = findViewById(R.id.rv_category_list);
        filterButton = findViewById(R.id.img_filter);
        toolbar = findViewById(R.id.toolbar);
        // Assigned before loadVideos runs, so the adapters and intents built from instance get
        // this activity.
        instance = this;
        swipeRefresh = findViewById(R.id.swipe_video_list);
        progressBar = findViewById(R.id.progress_video_list);

        Bundle eventdata = new Bundle();
        eventdata.putString("screen_name", "Main Screen");
        eventdata.putString("full_text", "All video list by sorting screen opened");
        apiService = RetrofitClient.getRetrofit().create(APIInterface.class);
        // With no network from NetworkUtils.isNetworkAvailable, nothing is requested; the try-again button repeats the check.
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadVideos(false);
        } else if (videoList != null) {
            int size = videoList.size();
        }
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // A pull-to-refresh reloads with isRefresh true, so the SwipeRefreshLayout spinner is used
        // instead of the progress bar.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String sort = sortOrder;
                loadVideos(true);
            }
        });
        // Does nothing while still offline; once online it runs a normal load with the progress
        // bar.
        findViewById(R.id.btn_try_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                    String sort = sortOrder;
                    loadVideos(false);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * isRefresh picks which indicator is shown here. Through the captured parameter, it also picks
     * which indicator the callback hides.
     */
    public void loadVideos(boolean isRefresh) {
        if (isRefresh) {
            swipeRefresh.setRefreshing(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        // With no templates on screen yet, touches on the whole window are blocked until a
        // callback clears the flag. With templates already shown, the screen stays usable during a
        // reload.
        if (videoList != null && videoList.size() > 0) {
            setTouchBlocked(false);
        } else {
            setTouchBlocked(true);
        }
        // enqueue runs the request off the main thread and delivers onResponse or onFailure on
        // Android's main thread, so the callbacks can touch the views directly.
        apiService.getVideoList().enqueue(new Callback<TemplateResponse>() {
            @Override
            public void onResponse(Call<TemplateResponse> call, Response<TemplateResponse> response) {
                response.code();
                videoResponse = response.body();
                // An error status has no body and ends as a failure does; the list stays.
                if (videoResponse == null) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                videoList = videoResponse.getData().getTemplates();

                // Clears both lists before the new ones arrive, so the append loop below does not
                // duplicate categories on a refresh; clear empties the old list object itself.
                if (!allCategories.isEmpty()) {
                    allCategories.clear();
                    filteredCategories.clear();
                }
                allCategories = videoResponse.getData().getCategories();
                if (videoList != null) {
                    // "random" shuffles; the other orders sort, and the stable sort keeps the
                    // server's order among equals, so "popular" puts the hot templates first.
                    if (sortOrder.equals("random")) {
                        Collections.shuffle(videoList);
                    } else {
                        // Newest orders by createdTime descending, for example 300, 200, 100;
                        // oldest orders ascending; any other sortOrder puts isHot true before
                        // false.
                        Collections.sort(videoList, new Comparator<Template>() {
                            @Override
                            public int compare(Template a, Template b) {
                                if (sortOrder.equals("newest")) {
                                    return Long.compare(b.getCreatedTime(), a.getCreatedTime());
                                } else if (sortOrder.equals("oldest")) {
                                    return Long.compare(a.getCreatedTime(), b.getCreatedTime());
                                }
                                return Boolean.compare(b.isHot(), a.isHot());
                            }
                        });
                    }
                    // A new layout manager and adapter are created on every successful load,
                    // replacing the previous ones with views bound to the new list.
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    videoListView.setLayoutManager(layoutManager);
                    TemplateGridAdapter templateGridAdapter = new TemplateGridAdapter(videoList, instance, MainActivity.this);
                    videoListView.setAdapter(templateGridAdapter);
                }
                if (allCategories != null) {

                    // Assign each category an icon index, cycling through categoryIcons
                    for (int i = 0; i < allCategories.size(); i++) {
                        // Example: with six icons and colorIndex at 4, three categories get orders
                        // 4, 5 and 0, leaving colorIndex at 1 for the next load.
                        allCategories.get(i).order = colorIndex;
                        if (colorIndex == categoryIcons.size() - 1)
                            colorIndex = 0;
                        else
                            colorIndex++;
                    }

                    for (int i = 0; i < allCategories.size(); i++) {
                        // Names equal to "wedding" in any letter case are left out. The copies
                        // keep their order values, so the icon indices shown can skip the one a
                        // wedding category held.
                        if (!allCategories.get(i).getName().equalsIgnoreCase("wedding"))
                            filteredCategories.add(new Category(allCategories.get(i).getCategoryId(), allCategories.get(i).getName(), allCategories.get(i).order, allCategories.get(i).getImageUrl()));
                    }

                    // A one-row grid laid out horizontally gives a single scrolling strip of
                    // categories.
                    GridLayoutManager categoryLM = new GridLayoutManager(MainActivity.this, 1, GridLayoutManager.HORIZONTAL, false);
                    categoryListView.setLayoutManager(categoryLM);
                    // The adapter receives the filtered list and the icon list, with a
                    // MainActivityCallback bound to this activity.
                    CategoryAdapter categoryAdapter = new CategoryAdapter(MainActivity.this, filteredCategories, categoryIcons, new MainActivityCallback(MainActivity.this));
                    categoryListView.setAdapter(categoryAdapter);
                }
                if (isRefresh) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                // The block is cleared here and in onFailure, so the block set at the start of
                // loadVideos is released once the request ends either way.
                setTouchBlocked(false);
            }

            @Override
            public void onFailure(Call<TemplateResponse> call, Throwable error) {
                // Reached from Retrofit and from onResponse when the body is null. It hides the
                // indicator the load showed and unblocks the window, leaving videoList and the
                // lists on screen as they were.
                call.cancel();
                if (isRefresh) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                new StringBuilder("onFailure Message : ").append(error.getMessage());

                setTouchBlocked(false);
            }
        });
    }

    // Blocks or restores touch input on the window (FLAG_NOT_TOUCHABLE)
    public void setTouchBlocked(boolean blocked) {
        // Setting FLAG_NOT_TOUCHABLE makes the window ignore touches; clearing it restores input,
        // and clearing a flag that is not set changes nothing.
        if (blocked) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
