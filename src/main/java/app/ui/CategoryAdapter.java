package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Category;

import com.jalvomex.lyrical.photovideomaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists categories with icon and name; highlightIds is stored but not read here.
 */
public class CategoryAdapter extends RecyclerView.d_2 {

    public Context context;
    public ArrayList<Category> categories;
    public List<Integer> highlightIds;
    public CategoryListener listener;

    public CategoryAdapter(Context context, ArrayList<Category> categories, List<Integer> highlightIds, CategoryListener categoryListener) {
        this.context = context;
        this.categories = categories;
        this.highlightIds = highlightIds;
        this.listener = categoryListener;
    }

    @Override
    public RecyclerView.z e(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_layout_subcategory_list, viewGroup, false));
    }

    @Override
    public void d(RecyclerView.z viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Category category = this.categories.get(position);
        c.c.a.h_2 request = c.c.a.b_2.f(this.context).l(category.getImageUrl());
        // Builds a placeholder request whose result is not applied to the icon.
        com.jalvomex.lyrical.photovideomaker.R = c.c.a.b_2.f(this.context).k(R.drawable.catagory_placeholder);
        request.w(categoryViewHolder.icon);
        categoryViewHolder.titleText.setText(category.getName());
        categoryViewHolder.mainLayout.setOnClickListener(new CategoryClickListener(this, categoryViewHolder));
    }

    @Override
    public int a() {
        return this.categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.z {
        public ImageView icon;
        public TextView titleText;
        public RelativeLayout mainLayout;

        public CategoryViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.ivCategoryIcon);
            this.titleText = (TextView) view.findViewById(R.id.text_category_title);
            // Selecting the title lets long names scroll when marquee is enabled in the layout.
            this.titleText.setSelected(true);
            this.mainLayout = (RelativeLayout) view.findViewById(R.id.layout_main);
        }
    }

    public interface CategoryListener {
    }
}
