/*
 * Feeds a RecyclerView grid from a list of ResponseInfo entries, drawing position 0 as a native ad
 * cell and each later position as an app tile with a round icon, a name and two tap targets. Both
 * tap targets send the position to the given ViewPositionListener through AppItemInstallClick and
 * AppItemOpenClick. The ad cell takes its ad source from the type string that AdUtils stores and,
 * for the "both" type, from AppController's ad counter.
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

import com.facebook.ads.NativeAdLayout;
import com.jalvomex.lyrical.photovideomaker.AppController;
import com.jalvomex.lyrical.photovideomaker.R;

import app.ads.AdsLoader;
import app.applist.listener.ViewPositionListener;
import app.applist.model.ResponseInfo;
import common.util.AdUtils;

import java.util.ArrayList;
import java.util.Collections;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the ad cell. App tiles use 0, so the two values must differ for
     * onCreateViewHolder to tell them apart.
     */
    public int adType = 1;
    public Activity activity;
    public ArrayList<ResponseInfo> apps;
    public ViewPositionListener listener;

    public AppListAdapter(Activity activity, ArrayList<ResponseInfo> apps,
                          ViewPositionListener listener) {
        this.activity = activity;
        this.apps = apps;
        this.listener = listener;
        // Shuffles the caller's list in place. When that list is AppController.adItems, as
        // AppListLoadCallback passes it, the store listeners' lookups by position match the order
        // shown.
        Collections.shuffle(apps);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applist, parent, false));
        } else if (viewType == adType) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_linearlayout, parent, false));
        } else {
            return null;
        }
    }

    // The first position holds the ad, every other one an app
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return adType;
        else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // Branches on the same view type that chose the holder class, so the casts below match the
        // holder that was created.
        int type = getItemViewType(position);

        if (type == 0) {
            AppViewHolder vh = (AppViewHolder) holder;
            ResponseInfo item = apps.get(position);
            // Loads a circle-cropped icon from the entry's url. The bundled app icon shows as a
            // thumbnail while loading and replaces the image if loading fails.
            RequestBuilder<Drawable> request = Glide.with(activity).load(item.url).apply(new RequestOptions().circleCrop()
                    .error(R.drawable.appicon));
            request.thumbnail(Glide.with(activity).load(R.drawable.appicon));
            request.into(vh.appIcon);
            vh.appName.setText(item.title);
            // Both listeners capture position at bind time, and each rebind sets fresh ones, so a
            // recycled holder reports its current position.
            vh.installLayout.setOnClickListener(new AppItemInstallClick(this, position));
            vh.installText.setOnClickListener(new AppItemOpenClick(this, position));

        } else if (type == adType) {

            // The stored type is compared without regard to case against "admob", "facebook" and
            // "both"; for example "AdMob" matches "admob". Any other value loads no ad.
            String selected_ads = AdUtils.getAdsType();
            if (selected_ads.toLowerCase().equals("admob".toLowerCase())) {
                AdsLoader.loadNativeAd(activity, ((AdViewHolder) holder).container, false);
            }
            if (AdUtils.getAdsType().toLowerCase().equals("facebook".toLowerCase())) {
                AdViewHolder vh = (AdViewHolder) holder;
                AdUtils.showFbNativeAd(activity, vh.adContainer);
            }
            if (AdUtils.getAdsType().toLowerCase().equals("both".toLowerCase())) {
                // For "both", the counter value picks the source: at adCounterStart the loader
                // from the "admob" branch runs, at adInterval the "facebook" one, and at other
                // values nothing loads. Both cases also need adsEnabled.
                if (AppController.adCounter == AppController.adCounterStart) {
                    if (AppController.instance.adsEnabled) {
                        AdsLoader.loadNativeAd(activity, ((AdViewHolder) holder).container, false);
                    }
                } else if (AppController.adCounter.intValue() == AppController.adInterval) {
                    if (AppController.instance.adsEnabled) {
                        AdViewHolder vh = (AdViewHolder) holder;
                        AdUtils.showFbNativeAd(activity, vh.adContainer);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    /**
     * Holder for an app tile. It finds its views once, so each bind only sets content and
     * listeners.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView appName;
        public LinearLayout installLayout;
        public TextView installText;

        public AppViewHolder(View view) {
            super(view);
            appIcon = view.findViewById(R.id.ivAppIcon);
            appName = view.findViewById(R.id.ivAppName);
            // A TextView must be selected for marquee scrolling, so a long name can scroll if the
            // layout enables marquee.
            appName.setSelected(true);
            installLayout = view.findViewById(R.id.llInstall);
            installText = view.findViewById(R.id.tvInstall);
        }
    }

    /**
     * Holder for the ad cell: container takes the native ad that AdsLoader loads, and adContainer
     * takes the one that AdUtils.showFbNativeAd shows.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public NativeAdLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            adContainer = itemView.findViewById(R.id.native_ad_container);
        }
    }
}
