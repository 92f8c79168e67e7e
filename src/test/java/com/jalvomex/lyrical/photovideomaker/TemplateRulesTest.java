/*
 * Checks two rules of the template screens under Robolectric. The first is which categories the
 * main screen's category strip shows, and what order values they carry over several reloads. The
 * second is how the search adapter's filter matches titles. The strip test drives a real
 * MainActivity through TemplateScreensTest.loadedMain and reloads it through the refresh layout's
 * listener. The search test builds a SearchAdapter directly over three templates parsed with Gson.
 * Both wait with waitFor because loading and filtering finish asynchronously.
 */
package com.jalvomex.lyrical.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.Category;
import app.model.Template;
import app.ui.CategoryAdapter;
import app.ui.SearchAdapter;
import app.ui.SearchFilter;

import com.google.gson.Gson;
import com.jalvomex.lyrical.photovideomaker.Activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TemplateRulesTest extends ServerTestBase {

    /**
     * Joins each shown category's name with its order field, separated by spaces, so Birthday with
     * order 1 becomes "Birthday1". The trim drops the trailing space, and an empty adapter gives
     * "".
     */
    static String strip(MainActivity main) {
        StringBuilder shown = new StringBuilder();
        for (Category category : ((CategoryAdapter) main.categoryListView.getAdapter()).categories) {
            shown.append(category.getName()).append(category.order).append(' ');
        }
        return shown.toString().trim();
    }

    /** Categories named "wedding" in any case leave the strip; icon indexes run 0..5 and go on across loads. */
    @Test
    public void weddingIsDroppedAndIconsCycle() throws Exception {
        MainActivity main = TemplateScreensTest.loadedMain();
        // allCategories holds all 3 loaded categories while the strip shows only 2, so the drop
        // applies to the adapter's list alone.
        assertEquals(3, main.allCategories.size());
        assertEquals("Birthday1 Love2", strip(main));
        // SwipeRefreshLayout exposes no getter for its listener, so reflection reads mListener to
        // run the same reload a pull gesture would.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(main.swipeRefresh, "mListener");
        refresh.onRefresh();
        waitFor(() -> !main.swipeRefresh.isRefreshing(), 20);
        // The second load continues counting, so each shown category is 3 higher: three values are
        // used per load, one for each loaded category.
        assertEquals("Birthday4 Love5", strip(main));
        refresh.onRefresh();
        waitFor(() -> !main.swipeRefresh.isRefreshing(), 20);
        // After 5 the count wraps, so the third load repeats the first load's values.
        assertEquals("Birthday1 Love2", strip(main));
    }

    /** Titles match in any letter case; an empty query gives back the whole list. */
    @Test
    public void searchFilterIgnoresCaseAndEmptyRestoresAll() throws Exception {
        // Gson's default reading accepts these unquoted keys and single quotes; only title is set
        // on each template.
        ArrayList<Template> all = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{title:'Love Story'},{title:'Birthday Wishes'},{title:'Wedding Story'}]", Template[].class)));
        SearchAdapter adapter = new SearchAdapter(all, RuntimeEnvironment.getApplication(), null);
        // The mixed-case "sTORY" only matches if case is ignored; it hits "Love Story" and
        // "Wedding Story".
        adapter.getFilter().filter("sTORY");
        waitFor(() -> adapter.getItemCount() == 2, 20);
        // Wedding Story at index 1 shows that matches keep their input order.
        assertEquals("Wedding Story", adapter.filteredTemplates.get(1).getTitle());
        adapter.getFilter().filter("");
        waitFor(() -> adapter.getItemCount() == 3, 20);
        // The empty query restores the very list object passed to the constructor, not an equal
        // copy.
        assertSame(all, adapter.filteredTemplates);
        // Filtering, which runs off the UI thread, leaves the adapter's list to publishResults.
        ((SearchFilter) adapter.getFilter()).performFiltering("love");
        // "love" would match one title, so a count of 3 shows the visible list did not change.
        assertEquals(3, adapter.getItemCount());
    }
}
