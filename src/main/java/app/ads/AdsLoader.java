/*
 * Shows Google Mobile Ads inside an Activity's layout. loadBanner creates a banner AdView, but
 * places it in the fb_banner container and starts its load only when a network is connected.
 * loadNativeAd configures a native ad loader and sends its loaded ad to NativeAdHolder, which
 * inflates a layout and calls populateNativeAdView to fill and register the asset views. Ad unit
 * ids are read from AdUtils.preferences under ADMOBBannerId and ADMOBNativeId, so that store must
 * be ready before either load method runs.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import common.util.AdUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import c.i.b.d.d.l;
import c.i.b.d.g.a.bu;
import c.i.b.d.g.a.c20;
import c.i.b.d.g.a.eq;
import c.i.b.d.g.a.fq;
import c.i.b.d.g.a.fr;
import c.i.b.d.g.a.h50;
import c.i.b.d.g.a.i50;
import c.i.b.d.g.a.lo;
import c.i.b.d.g.a.nq;
import c.i.b.d.g.a.om;
import c.i.b.d.g.a.on;
import c.i.b.d.g.a.qq;
import c.i.b.d.g.a.rq;
import c.i.b.d.g.a.sn;
import c.i.b.d.g.a.un;
import c.i.b.d.g.a.vm;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalvomex.lyrical.photovideomaker.R;

public class AdsLoader {
    public static NativeAd nativeAd;
    /**
     * Holds the AdView from the most recent loadBanner call; every call replaces it with a new
     * instance, even when offline.
     */
    public static AdView bannerAd;

    /**
     * The Activity's layout must contain R.id.fb_banner as a LinearLayout, otherwise
     * bannerContainer is null and the removeAllViews or setVisibility calls below throw.
     */
    public static void loadBanner(Activity mContext) {
        // Starts initialisation through AdUtils with a shared listener whose completion callback
        // does nothing, so nothing here depends on the initialisation status.
        AdUtils.initAdMob(mContext, NoOpInitListener.INSTANCE);
        LinearLayout bannerContainer=mContext.findViewById(R.id.fb_banner);
        try {
            mContext.getString(R.string.game_view_content_description);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bannerAd = new AdView(mContext);

        // getActiveNetworkInfo returns null when no network is active, which is why null is
        // checked before isConnected.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        // Offline, no request is sent: the new banner stays hidden, and the container is emptied
        // so a banner left from an earlier call disappears too.
        if(!isConnected){
            bannerAd.setVisibility(View.GONE);
            bannerContainer.removeAllViews();
        }else{
            bannerAd.setVisibility(View.VISIBLE);
            bannerAd.setEnabled(true);
            bannerAd.setAdSize(AdSize.BANNER);
            // If ADMOBBannerId was never stored, the empty default is passed as the unit id.
            bannerAd.setAdUnitId(AdUtils.preferences.getString("ADMOBBannerId", ""));
            bannerContainer.setVisibility(View.VISIBLE);
            // Of all these callbacks, only the failure callback has an effect; the rest are empty.
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Hides the whole container, not just the AdView, so a failed banner leaves no
                    // empty strip in the layout.
                    bannerContainer.setVisibility(View.GONE);
                }
            });
            // A request from a default builder, with no extras or targeting.
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            bannerAd.loadAd(adRequest);
            // The container is cleared before the add, so repeated calls leave exactly one banner
            // in it; the load started just above fills that view once its response arrives.
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerAd);
        }
    }

    /**
     * Expects nativeAd to be an h50 whose media content is an nq, and a layout that holds every
     * listed id with matching widget types (TextView, Button, ImageView, RatingBar, MediaView);
     * otherwise a cast or null access throws. For each optional asset a null value hides its view,
     * and the finished view is handed to setNativeAd.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Each child view is registered for its asset role before any content is set.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        // Text assets are read through the field a of h50; every read can throw RemoteException,
        // which is logged through l.P2 and then handled as a null asset.
        h50 adImpl = (h50) nativeAd;
        String headline;
        try {
            headline = adImpl.a.b();
        } catch (RemoteException e) {
            l.P2("", e);
            headline = null;
        }
        ((TextView) adView.getHeadlineView()).setText(headline);
        // Headline and media content are set without a null check, unlike the optional assets that
        // follow.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        String body;
        try {
            body = adImpl.a.e();
        } catch (RemoteException e) {
            l.P2("", e);
            body = null;
        }
        // A null body, whether absent or unreadable, uses INVISIBLE rather than GONE, so the view
        // keeps its place in the layout.
        if (body == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            String bodyText;
            try {
                bodyText = adImpl.a.e();
            } catch (RemoteException e) {
                l.P2("", e);
                bodyText = null;
            }
            ((TextView) adView.getBodyView()).setText(bodyText);
        }

        String callToAction;
        try {
            callToAction = adImpl.a.j();
        } catch (RemoteException e) {
            l.P2("", e);
            callToAction = null;
        }
        // The call-to-action button follows the same rule: null hides it but keeps its space.
        if (callToAction == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            String callToActionText;
            try {
                callToActionText = adImpl.a.j();
            } catch (RemoteException e) {
                l.P2("", e);
                callToActionText = null;
            }
            ((Button) adView.getCallToActionView()).setText(callToActionText);
        }

        // The icon comes from c_4 with no remote call, and a missing icon uses GONE, so unlike the
        // text assets its space collapses.
        if (adImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    adImpl.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        String price;
        try {
            price = adImpl.a.l();
        } catch (RemoteException e) {
            l.P2("", e);
            price = null;
        }
        // Price, store and advertiser each follow the null-means-INVISIBLE rule.
        if (price == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            String priceText;
            try {
                priceText = adImpl.a.l();
            } catch (RemoteException e) {
                l.P2("", e);
                priceText = null;
            }
            ((TextView) adView.getPriceView()).setText(priceText);
        }

        String store;
        try {
            store = adImpl.a.k();
        } catch (RemoteException e) {
            l.P2("", e);
            store = null;
        }
        if (store == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            String storeText;
            try {
                storeText = adImpl.a.k();
            } catch (RemoteException e) {
                l.P2("", e);
                storeText = null;
            }
            ((TextView) adView.getStoreView()).setText(storeText);
        }

        // The rating is read through the public getStarRating API; a non-null Double is narrowed
        // to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        String advertiser;
        try {
            advertiser = adImpl.a.h();
        } catch (RemoteException e) {
            l.P2("", e);
            advertiser = null;
        }
        // If the second read in the else branch fails, advertiserText stays null, so the view is
        // shown empty but VISIBLE.
        if (advertiser == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            String advertiserText = null;
            try {
                advertiserText = adImpl.a.h();
            } catch (RemoteException e) {
                l.P2("", e);
            }
            ((TextView) adView.getAdvertiserView()).setText(advertiserText);
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        nq mediaContent = ((nq) nativeAd.getMediaContent());
        // A non-null value from mediaContent.a.h() is bound to the VideoController b as its remote
        // controller; a RemoteException only logs and leaves it unbound.
        try {
            if (mediaContent.a.h() != null) {
                mediaContent.b.bindRemoteController(mediaContent.a.h());
            }
        } catch (RemoteException e) {
            l.P2("Exception occurred while getting video controller", e);
        }

        // remoteController is read while holding videoController.lock, and a bound controller is
        // what counts as video content here.
        VideoController videoController = mediaContent.b;
        boolean hasVideoContent = false;
        synchronized (videoController.lock) {
            if (videoController.remoteController != null) {
                hasVideoContent = true;
            }
        }

        // Lifecycle callbacks are attached only for video ads, and their onVideoEnd is empty.
        if (hasVideoContent) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }

    /**
     * Loading is asynchronous: this returns right after sending the request, and the ad is later
     * rendered by NativeAdHolder into container. Any exception in the whole setup is printed and
     * swallowed, and the value returned is always the show argument, not a load result.
     */
    public static boolean loadNativeAd(Activity mContext,LinearLayout container, boolean show) {
        try {
            AdUtils.initAdMob(mContext, NoOpAdListener.INSTANCE);
            String ad_unit_id = AdUtils.preferences.getString("ADMOBNativeId", "");
            // Rejects a null Activity before it reaches the loader builder below.
            AdUtils.checkNotNull(mContext, "context cannot be null");
            sn client = un.a.c;
            c20 adapterCreator = new c20();
            // The builder is made from on with the client un.a.c, the Activity, the unit id and a
            // new c20; its d(mContext, false) result, cast to lo, is configured through l3, y3 and
            // w1 and then built with b().
            lo loaderBuilder = (lo) new on(client, mContext, ad_unit_id, adapterCreator).d(mContext, false);
            // show chooses which layout NativeAdHolder inflates: native_ad_layout when true,
            // native_ad_too otherwise.
            NativeAdHolder listener = new NativeAdHolder(mContext,show,container);
            try {
                // Each configuration call can throw RemoteException; it is logged through l.Z2,
                // and loading goes on with the remaining options.
                loaderBuilder.l3(new i50(listener));
            } catch (RemoteException e) {
                l.Z2("Failed to add google native ad listener", e);
            }
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            // startMuted set to false lets video ads start with sound on.
            videoOptionsBuilder.startMuted = false;
            VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
            try {
                // The video options are wrapped in fr and passed to y3 along with fixed
                // constructor values.
                loaderBuilder.y3(new bu(4, false, -1, false, 1, new fr(videoOptions), false, 0));
            } catch (RemoteException e) {
                l.Z2("Failed to specify native ad options", e);
            }
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    String.format(
                            "domain: %s, code: %d, message: %s",
                            loadAdError.getDomain(),
                            loadAdError.getCode(),
                            loadAdError.getMessage());
                }
            };
            try {
                loaderBuilder.w1(new om(adListener));
            } catch (RemoteException e) {
                l.Z2("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            try {
                // If building fails, a fallback AdLoader is made from qq wrapping rq, so the load
                // call below still has a loader to call.
                adLoader = new AdLoader(mContext, loaderBuilder.b(), vm.a);
            } catch (RemoteException e) {
                l.P2("Failed to build AdLoader.", e);
                adLoader = new AdLoader(mContext, new qq(new rq()), vm.a);
            }

            // Create the new generation ad request.
            eq requestBuilder = new eq();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            fq adRequest = new fq(requestBuilder);

            // Load the native ad.
            try {
                // adLoader.parceler turns the request and context into the form that loader.d0
                // sends; the loaded ad arrives later through the i50 wrapper around
                // NativeAdHolder.
                adLoader.loader.d0(adLoader.parceler.a(adLoader.context, adRequest));
            } catch (RemoteException e) {
                l.P2("Failed to load ad.", e);
            }
        }catch (Exception e){
            // Catches any other failure, such as a missing preference store or a bad cast, so a
            // broken ad setup never stops the calling screen.
            e.printStackTrace();
        }
        return show;
    }
}
