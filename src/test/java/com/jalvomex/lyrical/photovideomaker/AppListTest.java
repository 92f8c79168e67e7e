/*
 * Drives the app-list screens under Robolectric against the stub server that ServerTestBase starts
 * for the class. Each test builds an activity, lets its network work finish with waitFor, then
 * checks the grid, the loading dialog and the links that taps start. setOnline changes the
 * shadowed connectivity state before or while a screen runs. tapApp lays out a grid and returns
 * the link opened by its second cell, so tests can compare store links with entries in
 * AppController.adItems.
 */
package com.jalvomex.lyrical.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.applist.listener.LoadingDialog;
import app.applist.model.ResponseInfo;

import common.util.AdUtils;

import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;
import com.jalvomex.lyrical.photovideomaker.Applist.AppListMoreActivity;
import com.jalvomex.lyrical.photovideomaker.Applist.AppListStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppListTest extends ServerTestBase {

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) AppController.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online installs an active, available and connected Wi-Fi network; offline sets no active
        // network at all, which the screens treat as no connection.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    /** Taps the app at position 1 of the screen's grid and returns the link it opened. */
    static String tapApp(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.rvAppList);
        // The grid is not attached to a shown window, so measuring and laying it out here is what
        // creates view holders; without it findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 320, 2000);
        // Position 1 is used because position 0 is the ad cell, as startScreenShowsAppsAndButtons
        // checks.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** The entry screen loads the server's apps into a 3-column grid behind its ad cell. */
    @Test
    public void startScreenShowsAppsAndButtons() throws Exception {
        // Cleared so the items counted below come only from this screen's own server load.
        AppController.adItems.clear();
        AppListStartActivity activity = Robolectric.buildActivity(AppListStartActivity.class).setup().get();
        waitFor(() -> activity.adapter != null, 20);
        // The latest dialog must be the shared loading dialog, and it must already be dismissed
        // once the adapter exists.
        assertEquals(LoadingDialog.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(LoadingDialog.progressDialog.isShowing());
        assertEquals(3, activity.layoutManager.getSpanCount());
        assertEquals(5, activity.adapter.getItemCount());
        assertEquals(activity.adapter.adType, activity.adapter.getItemViewType(0));
        String id = AppController.adItems.get(1).description;
        // Adapter position 1 is expected to open the market link of adItems entry 1.
        assertEquals("market://details?id=" + id, tapApp(activity));
        // Without a store app the tap falls back to the web page.
        String web = "https://play.google.com/store/apps/details?id=" + id;
        // With activity checks on, starting an intent that nothing resolves fails. Only the web
        // link is registered, so the market link fails and the screen must fall back to the web
        // page. Checks are turned off again so the later clicks are not affected.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        assertEquals(web, tapApp(activity));
        shadowOf(activity.getApplication()).checkActivities(false);

        activity.findViewById(R.id.llRateUs).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.llExit).performClick();
        assertTrue(activity.isFinishing());
        // Cleared so the next assertion proves that Start finishes the screen itself, not that
        // Exit already did.
        shadowOf(activity).resetIsFinishing();
        activity.findViewById(R.id.llStart).performClick();
        assertEquals("Let's GO...", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** A server error takes the loading dialog away and leaves the screen without a list. */
    @Test
    public void startScreenServerErrorDropsDialog() throws Exception {
        // Set before the activity is built because the request goes out during setup. It is
        // restored right after the wait so the other tests in the class reach the real answers.
        answerWithErrors(true);
        AppListStartActivity activity = Robolectric.buildActivity(AppListStartActivity.class).setup().get();
        waitFor(() -> !LoadingDialog.progressDialog.isShowing(), 20);
        answerWithErrors(false);
        assertFalse(LoadingDialog.progressDialog.isShowing());
        assertNull(activity.adapter);
    }

    /** Offline, the entry screen stores the default links and opens StartActivity. */
    @Test
    public void startScreenOfflineOpensStart() {
        // Set before building, since the screen checks the connection while it is created.
        setOnline(false);
        AppListStartActivity activity = Robolectric.buildActivity(AppListStartActivity.class).setup().get();
        // With no server answer, the stored links are expected to come from the app's string
        // resources.
        assertEquals(activity.getString(R.string.more_app), AdUtils.preferences.getString("MoreApp", ""));
        assertEquals(activity.getString(R.string.privacy_policy), AdUtils.getPrivacyPolicy());
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** More apps offline shows the connect prompt; its refresh, once online, shows the grid. */
    @Test
    public void moreScreenRefreshesAndOpensStore() {
        AppController.adItems.clear();
        for (int i = 0; i < 4; i++) {
            AppController.adItems.add(new ResponseInfo("" + i, "", "App " + i, "org.app" + i, "", "", ""));
        }
        setOnline(false);
        AppListMoreActivity activity = Robolectric.buildActivity(AppListMoreActivity.class).setup().get();
        View prompt = activity.findViewById(R.id.llConnectMe);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertNull(activity.adapter);
        // The refresh is only expected to show the grid because the network is switched on before
        // the tap.
        setOnline(true);
        activity.findViewById(R.id.ivConnect).performClick();
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals("market://details?id=" + AppController.adItems.get(1).description, tapApp(activity));

        activity.findViewById(R.id.llStart).performClick();
        assertEquals("Let's GO...", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.llRateUs).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // With the stored ad type set to admob, Exit is expected to raise AppController.adCounter
        // to 1 as well as finishing the screen.
        AdUtils.editor.putString("AdsType", "admob").commit();
        activity.findViewById(R.id.llExit).performClick();
        assertEquals(1, (int) AppController.adCounter);
        assertTrue(activity.isFinishing());
    }
}
