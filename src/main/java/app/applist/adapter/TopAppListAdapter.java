/*
 * Feeds a RecyclerView with one row kind, an app tile for each entry of the given list, and
 * shuffles that list in place on construction. Each row shows the entry's title and a
 * circle-cropped icon loaded from its url, with the bundled app icon as the loading thumbnail and
 * the error image. The install area and its label both send the row position to the given
 * ViewPositionListener, through TopItemOpenClick and TopItemInstallClick.
 */
package app.applist.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.jalvomex.lyrical.photovideomaker.R;

import app.applist.listener.ViewPositionListener;
import app.applist.model.ResponseInfo;

import java.util.ArrayList;
import java.util.Collections;

public class TopAppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<ResponseInfo> apps;
    public ViewPositionListener listener;

    public TopAppListAdapter(Activity activity, ArrayList<ResponseInfo> apps,
                             ViewPositionListener listener) {
        this.activity = activity;
        this.apps = apps;
        this.listener = listener;
        // In-place shuffle, so a listener that looks up entries by position in the same list
        // object sees the order shown.
        Collections.shuffle(apps);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Has no view-type check, because every position uses the item_applist_top layout; unlike
        // AppListAdapter, there is no ad cell at position 0.
        return new TopAppViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_applist_top, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        TopAppViewHolder vh = (TopAppViewHolder) holder;
        ResponseInfo item = apps.get(position);
        RequestBuilder<Drawable> request = Glide.with(activity).load(item.url).apply(new RequestOptions().
                circleCrop().
                error(R.drawable.appicon));
        request.thumbnail(Glide.with(activity).
                load(R.drawable.appicon));
        request.into(vh.appIcon);

        vh.appName.setText(item.title);

        // Both targets get the position captured at this bind, so the listener can tell them apart
        // only by the view argument.
        vh.installLayout.setOnClickListener(new TopItemOpenClick(this, position));
        vh.installText.setOnClickListener(new TopItemInstallClick(this, position));
    }


    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    public class TopAppViewHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView appName;
        public LinearLayout installLayout;
        public TextView installText;

        public TopAppViewHolder(View view) {
            super(view);
            appIcon = view.findViewById(R.id.ivAppIcon);
            appName = view.findViewById(R.id.ivAppName);
            appName.setSelected(true);
            installLayout = view.findViewById(R.id.llInstall);
            installText = view.findViewById(R.id.tvInstall);
        }
    }

}
