/*
 * Runs the main screen, the category screen and the search screen end to end under Robolectric. It
 * covers loading, a server error, reloads, sort choices, opening a category and searching.
 * loadedMain gives each test a loaded MainActivity starting from colorIndex 0. tapItem clicks a
 * row and decodes the Template that the started player intent carries as JSON under
 * "video_object". Started activities are only recorded by Robolectric's shadows, not launched. So
 * each next screen is built explicitly with buildActivity from the captured intent, and each call
 * that reads the next started activity takes it off the shadow's queue.
 */
package com.jalvomex.lyrical.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.Category;
import app.model.Template;
import app.ui.TemplateGridAdapter;

import common.util.AdUtils;

import com.google.gson.Gson;
import com.jalvomex.lyrical.photovideomaker.Activity.CategoryDataActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.MainActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.PlayVideoActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TemplateScreensTest extends ServerTestBase {

    /**
     * colorIndex is static, so building a new activity does not reset it. Setting it to 0 first
     * gives the order values checked in TemplateRulesTest a fixed start. The grid adapter is set
     * only when the asynchronous load ends, so its presence is the signal to return.
     */
    static MainActivity loadedMain() throws Exception {
        MainActivity.colorIndex = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.videoListView.getAdapter() != null, 20);
        return main;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the position
     * must be on screen after setup. The Gson round trip turns the extra back into a Template for
     * comparison.
     */
    static Template tapItem(RecyclerView list, int position, Activity activity) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        return new Gson().fromJson(play.getStringExtra("video_object"), Template.class);
    }

    /** MainActivity loads the templates into a two-column grid and the categories; a tap opens the player. */
    @Test
    public void mainShowsTemplatesAndCategoriesAndOpensOne() throws Exception {
        MainActivity main = loadedMain();
        TemplateGridAdapter grid = (TemplateGridAdapter) main.videoListView.getAdapter();
        // The grid uses a staggered layout with two columns.
        assertEquals(2, ((StaggeredGridLayoutManager) main.videoListView.getLayoutManager()).getSpanCount());
        // The grid shows all 4 served templates, while the category strip shows 2 after the drop
        // rule.
        assertEquals(4, grid.getItemCount());
        assertEquals(2, main.categoryListView.getAdapter().getItemCount());
        // Comparing the tapped row's title with the decoded extra shows the intent carries the
        // template at that same position.
        assertEquals(grid.templates.get(1).getTitle(), tapItem(main.videoListView, 1, main).getTitle());
    }

    /** A server error status ends the load as a failure does: no grid, progress hidden, touch back. */
    @Test
    public void mainSurvivesServerError() throws Exception {
        // While the error flag is on, the activity's load meets an error status. The flag is
        // switched off once the load has ended.
        answerWithErrors(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The progress bar going GONE marks the end of the failed load, since no adapter will ever
        // appear.
        waitFor(() -> main.progressBar.getVisibility() == View.GONE, 20);
        answerWithErrors(false);
        assertEquals(View.GONE, main.progressBar.getVisibility());
        assertNull(main.videoListView.getAdapter());
        // Masking the window flags with FLAG_NOT_TOUCHABLE gives 0 only when touch is enabled
        // again.
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /** Pull to refresh, try again and each filter choice (which counts an ad, closes the popup and orders the grid) reload; back leaves. */
    @Test
    public void mainReloadsFromRefreshTryAgainAndFilterThenLeaves() throws Exception {
        // Saved before loadedMain, so the activity starts with this ad type already stored; the
        // adCounter checks below run under it.
        AdUtils.editor.putString("AdsType", "admob").commit();
        MainActivity main = loadedMain();
        RecyclerView.Adapter first = main.videoListView.getAdapter();
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(main.swipeRefresh, "mListener").onRefresh();
        // isRefreshing is true right after onRefresh, so the reload starts synchronously with the
        // indicator shown.
        assertTrue(main.swipeRefresh.isRefreshing());
        waitFor(() -> !main.swipeRefresh.isRefreshing(), 20);
        // Every reload installs a new adapter instance, which is why assertNotSame can tell that a
        // reload happened.
        assertNotSame(first, main.videoListView.getAdapter());

        RecyclerView.Adapter second = main.videoListView.getAdapter();
        main.findViewById(R.id.btn_try_again).performClick();
        // Try again shows the progress bar at once, before the reload ends.
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());
        waitFor(() -> main.progressBar.getVisibility() == View.GONE, 20);
        assertNotSame(second, main.videoListView.getAdapter());

        // The two arrays pair by index: layout_latest sets the order "newest", not "latest".
        int[] ids = {R.id.layout_random, R.id.layout_popular, R.id.layout_latest, R.id.layout_oldest};
        String[] orders = {"random", "popular", "newest", "oldest"};
        // Template ids in the grid: hot ones (1, 3) first, else as served; then by "created".
        String[] shown = {null, "[1, 3, 2, 4]", "[3, 4, 2, 1]", "[1, 2, 4, 3]"};
        for (int i = 0; i < 4; i++) {
            main.findViewById(R.id.img_filter).performClick();
            assertTrue(main.filterPopup.isShowing());
            // This snapshots the static counter before the choice. The assertion expects 1 after a
            // 0 and 0 after a 1, so the counter alternates 0, 1, 0, 1 over the four choices.
            int counter = AppController.adCounter;
            main.filterPopup.getContentView().findViewById(ids[i]).performClick();
            assertEquals(orders[i], main.sortOrder);
            assertEquals(counter == 0 ? 1 : 0, (int) AppController.adCounter);
            assertFalse(main.filterPopup.isShowing());
            assertEquals(View.VISIBLE, main.progressBar.getVisibility());
            waitFor(() -> main.progressBar.getVisibility() == View.GONE, 20);
            List<Integer> grid = new ArrayList<>();
            for (Template template : ((TemplateGridAdapter) main.videoListView.getAdapter()).templates) {
                grid.add(template.getTemplateId());
            }
            // Random has no fixed result, so null skips the check. The message argument names the
            // order whose grid differed.
            if (shown[i] != null) {
                assertEquals(orders[i], shown[i], grid.toString());
            }
        }
        main.findViewById(R.id.img_back).performClick();
        assertTrue(main.isFinishing());
    }

    /** A tapped category opens its screen with only its templates; a tap opens the player; back leaves. */
    @Test
    public void categoryShowsItsTemplatesAndOpensOne() throws Exception {
        MainActivity main = loadedMain();
        // Position 0 of the strip is Birthday.
        main.categoryListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("Birthday", ((Category) open.getSerializableExtra("categoryObject")).getName());
        // The captured intent goes to buildActivity, so the new screen receives the serialized
        // category extra.
        CategoryDataActivity screen = Robolectric.buildActivity(CategoryDataActivity.class, open).setup().get();
        waitFor(() -> screen.videoListView.getAdapter() != null, 20);
        assertEquals("Birthday", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // Only one served template belongs to Birthday.
        assertEquals(1, screen.videoListView.getAdapter().getItemCount());
        assertEquals("Birthday Wishes", tapItem(screen.videoListView, 0, screen).getTitle());
        screen.findViewById(R.id.ib_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Search filters the loaded titles, hides the trending label while typing; a tapped result clears the search, hides the keyboard and opens the player. */
    @Test
    public void searchFiltersTitlesAndOpensResult() throws Exception {
        MainActivity main = loadedMain();
        main.findViewById(R.id.img_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, search.trendingTextView.getVisibility());
        // Focusing the field and showing the keyboard first gives meaning to the final check that
        // the keyboard is hidden.
        search.searchEditText.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(search.searchEditText, 0);
        // The text watcher hides the trending label at once, while the results arrive only after
        // filtering, hence the wait.
        search.searchEditText.setText("WEDDING");
        assertEquals(View.GONE, search.trendingTextView.getVisibility());
        // The upper-case query matches 2 titles, so matching ignores case here too.
        waitFor(() -> search.adapter.getItemCount() == 2, 20);
        search.searchList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(new Gson().fromJson(play.getStringExtra("video_object"), Template.class).getTitle().startsWith("Wedding"));
        // After the tap the field is empty again and the label is back, as the check before typing
        // found it.
        assertEquals("", search.searchEditText.getText().toString());
        assertEquals(View.VISIBLE, search.trendingTextView.getVisibility());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
