/*
 * Checks StartActivity's buttons and its exit dialog. Each tap goes through click, which returns
 * the intent that tap started, and the top strip is filled from AppController.pendingAds before
 * the activity is built.
 */
package com.jalvomex.lyrical.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.applist.model.ResponseInfo;

import common.util.AdUtils;

import com.jalvomex.lyrical.photovideomaker.Activity.MainActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.MyVideosActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;
import com.jalvomex.lyrical.photovideomaker.Applist.AppListMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    Intent click(StartActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Takes the intent off the queue so each call sees only its own tap; it returns null if
        // the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Each button opens its screen or link; the top strip shows pendingAds and opens the store. */
    @Test
    public void buttonsOpenScreensAndLinks() {
        AppController.pendingAds.clear();
        // Three fixed entries, so the strip's count and links do not depend on the server.
        for (int i = 0; i < 3; i++) {
            AppController.pendingAds.add(new ResponseInfo("" + i, "", "App " + i, "org.app" + i, "", "", "top"));
        }
        // Set before building so the privacy button's link is known.
        AdUtils.setPrivacyPolicy("https://localhost/privacy");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        assertEquals(MainActivity.class.getName(), click(activity, R.id.btn_create_video).getComponent().getClassName());
        assertEquals(MyVideosActivity.class.getName(), click(activity, R.id.btn_my_video).getComponent().getClassName());
        // Share starts a chooser; the share intent itself sits in its EXTRA_INTENT, and its text
        // is the web store link for this package.
        Intent share = click(activity, R.id.img_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(store, click(activity, R.id.img_rate).getDataString());
        assertEquals("https://localhost/privacy", click(activity, R.id.llPrivacyPolicy).getDataString());
        // Only the action is checked, since no target link is fixed here.
        assertEquals(Intent.ACTION_VIEW, click(activity, R.id.ivFlipIPL).getAction());
        assertEquals(AppListMoreActivity.class.getName(), click(activity, R.id.rlMoreApps).getComponent().getClassName());

        RecyclerView strip = activity.appListView;
        strip.measure(0, 0);
        // The strip is not attached to a shown window, so it is measured and laid out by hand to
        // create view holders.
        strip.layout(0, 0, 1000, 300);
        assertEquals(3, strip.getAdapter().getItemCount());
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("market://details?id=" + AppController.pendingAds.get(1).description,
                shadowOf(activity).getNextStartedActivity().getDataString());
        // None of these taps may close the screen.
        assertFalse(activity.isFinishing());
    }

    /** Back shows the exit dialog: No closes it, Yes ends the task. */
    @Test
    public void backAsksBeforeExit() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No must close the dialog and leave the activity running; Yes on a fresh dialog must
        // finish it.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }
}
