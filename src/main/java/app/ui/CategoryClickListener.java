/*
 * Opens CategoryDataActivity for the category in the clicked row, passing the Category in the
 * Intent under "categoryObject". It does nothing when the adapter has no listener.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.listener.MainActivityCallback;
import app.model.Category;

import com.jalvomex.lyrical.photovideomaker.Activity.CategoryDataActivity;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final CategoryAdapter.CategoryViewHolder holder;

    public CategoryClickListener(CategoryAdapter categoryAdapter, CategoryAdapter.CategoryViewHolder categoryViewHolder) {
        this.adapter = categoryAdapter;
        this.holder = categoryViewHolder;
    }

    @Override
    public void onClick(View view) {
        CategoryAdapter.CategoryListener categoryListener = this.adapter.listener;
        if (categoryListener != null) {
            // The position is read at click time, so it matches the adapter's current order rather
            // than the order at bind time.
            Category category = this.adapter.categories.get(this.holder.getAdapterPosition());
            // The listener must actually be a MainActivityCallback, or this cast throws
            // ClassCastException; the activity it holds starts the next screen.
            MainActivityCallback mainActivityCallback = (MainActivityCallback) categoryListener;
            Activity activity = mainActivityCallback.activity;
            activity.startActivity(new Intent(activity, CategoryDataActivity.class).putExtra("categoryObject", category));
        }
    }
}
