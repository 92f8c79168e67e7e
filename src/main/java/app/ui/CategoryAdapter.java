/*
 * Binds each Category to a row that shows its image and name. A click on the row creates a
 * CategoryClickListener, which opens the category screen through the adapter's listener. The list
 * passed in is used directly, so changes to it show only after the adapter is notified.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.model.Category;

import com.jalvomex.lyrical.photovideomaker.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Category> categories;
    /**
     * Stored by the constructor; the shown code does not read it.
     */
    public List<Integer> highlightIds;
    /**
     * May be null, in which case clicks do nothing; when it is set, CategoryClickListener casts it
     * to MainActivityCallback.
     */
    public CategoryListener listener;

    public CategoryAdapter(Context context, ArrayList<Category> categories, List<Integer> highlightIds, CategoryListener categoryListener) {
        this.context = context;
        this.categories = categories;
        this.highlightIds = highlightIds;
        this.listener = categoryListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_layout_subcategory_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        // Glide shows the placeholder drawable while the category's image URL is loading and then
        // replaces it with the result.
        Category category = this.categories.get(position);
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(this.context).load(category.getImageUrl());
        // The placeholder image loads as the thumbnail until the category image arrives.
        request.thumbnail(Glide.with(this.context).load(R.drawable.catagory_placeholder));
        request.into(categoryViewHolder.icon);
        categoryViewHolder.titleText.setText(category.getName());
        // A new listener is made on each bind; it reads the holder's position when the click
        // happens, so a row that moved still opens the right category.
        categoryViewHolder.mainLayout.setOnClickListener(new CategoryClickListener(this, categoryViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleText;
        public RelativeLayout mainLayout;

        public CategoryViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.ivCategoryIcon);
            this.titleText = view.findViewById(R.id.text_category_title);
            // A TextView must be selected for a marquee set in the layout to scroll, so long names
            // can move across the row.
            this.titleText.setSelected(true);
            this.mainLayout = view.findViewById(R.id.layout_main);
        }
    }

    /**
     * Has no methods; the click path relies on the object being a MainActivityCallback.
     */
    public interface CategoryListener {
    }
}
