/*
 * Shows one thumbnail per ProjectData slot, using the picked image when there is one and the
 * default image otherwise. A plus icon marks slots that are still unpicked. Clicks go to
 * ImageClickListener, which hands the slot index to the active VideoMakingActivity.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.model.ProjectData;

import com.jalvomex.lyrical.photovideomaker.R;

import java.util.ArrayList;

/**
 * Adapter for the image list.
 */
public class ImageAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Used directly, not copied, so setting selectedImage on an item shows only after the adapter
     * is notified.
     */
    public ArrayList<ProjectData> images;

    public ImageAdapter(Context context, ArrayList<ProjectData> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_layout_image_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        // 0 and 8 are View.VISIBLE and View.GONE. A slot with no picked image keeps the icon, and
        // a picked slot hides it, for example a slot whose selectedImage is set gets 8.
        int plusVisibility = 0;
        if (this.images.get(position).selectedImage == null) {
            Glide.with(this.context).load(this.images.get(position).defaultImage).into(imageViewHolder.thumbnail);
            plusVisibility = 0;
        } else {
            Glide.with(this.context).load(this.images.get(position).selectedImage).into(imageViewHolder.thumbnail);
            plusVisibility = 8;
        }
        imageViewHolder.plusIcon.setVisibility(plusVisibility);
        // A new listener is made on each bind, and it reads the holder's position only when
        // clicked.
        imageViewHolder.cardView.setOnClickListener(new ImageClickListener(this, imageViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView plusIcon;
        public ImageView thumbnail;

        public ImageViewHolder(View view) {
            super(view);
            this.cardView = view.findViewById(R.id.cv_parent_layout);
            this.plusIcon = view.findViewById(R.id.iv_plus);
            this.thumbnail = view.findViewById(R.id.iv_video_image);
        }
    }
}
