/*
 * Click listener on the start screen that opens a fixed web address with ACTION_VIEW, leaving the
 * choice of handler to the system.
 */
package app.common.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;

public final class WebsiteClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public WebsiteClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartActivity activity = this.activity;
        // The intent is implicit, so any app that views https links, such as a browser, can handle
        // it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://963.win.qureka.com/"));
        activity.startActivity(intent);
    }
}
