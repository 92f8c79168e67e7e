package app.common.listener;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalvomex.lyrical.photovideomaker.Activity.SearchActivity;

/**
 * Hides the soft keyboard when the search field loses focus.
 */
public class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchActivity activity;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Hide the soft keyboard once the field loses focus
        if (!hasFocus) {
            SearchActivity searchActivity = this.activity;
            try {
                // Any failure here, such as a missing service, is caught and only logged.
                InputMethodManager inputMethodManager = (InputMethodManager) searchActivity.getSystemService("input_method");
                // The token comes from the field itself: while it reports the loss, the window has
                // no focused view any more.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SearchFocusListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
