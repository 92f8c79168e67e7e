/*
 * Turns ffmpeg log lines into an export percentage on the video-making screen. Only lines
 * containing "frame=" are handled. The activity's timeStampPattern finds time values, the last
 * match is converted to seconds and divided by the activity's videoDuration, and the result is
 * stored in elapsedTicks and shown in progressText. Lines without "time=" show the previous
 * elapsedTicks again.
 */
package app.common.listener;

import android.text.TextUtils;
import android.util.Log;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.jalvomex.lyrical.photovideomaker.Activity.VideoMakingActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FfmpegProgressListener implements LogCallback {
    public final VideoMakingActivity activity;

    public FfmpegProgressListener(VideoMakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(LogMessage statistics) {
        if (statistics.text.contains("frame=")) {
            VideoMakingActivity activity = this.activity;
            int durationToprogtess;
            String s = statistics.text;
            Matcher m = Pattern.compile(activity.timeStampPattern).matcher(s);
            if (!TextUtils.isEmpty(s) && s.contains("time=")) {
                // Truncated to an int; totalSecond is divided by this value, so both are taken in
                // the same unit.
                int p = ((int) activity.videoDuration);
                durationToprogtess = 0;
                // Convert each "hh:mm:ss" time value into a percentage of the video duration
                while (m.find()) {
                    String hhmmss = m.group();
                    // If the match includes a key such as "time=", the last '=' and everything
                    // before it are dropped.
                    hhmmss = hhmmss.substring(hhmmss.lastIndexOf('=') + 1);
                    // Index 0 is hours, 1 minutes and 2 seconds; the seconds part may carry a
                    // fraction, which is why all three are read as floats.
                    String[] splited = hhmmss.split(":");

                    float sec = Float.parseFloat(splited[2]);
                    float hour = Float.parseFloat(splited[0]);
                    float min = Float.parseFloat(splited[1]);

                    float totalSecond = 3600.0f * hour + sec + min * 60.0f;
                    new StringBuilder().append("totalSecond:").append(totalSecond);

                    // For example, time=00:01:30.50 gives 90.5 s, and with p = 181 this is 9050 /
                    // 181 = 50 %.
                    durationToprogtess = (int) ((100 * totalSecond) / p);
                }
                // Only the last match counts; if nothing matched, 0 is stored.
                activity.elapsedTicks = durationToprogtess;
            } else {
                new StringBuilder().append("not contain time ").append(s);
                // Reuses the percentage stored for an earlier line.
                durationToprogtess = activity.elapsedTicks;
            }

            // Any exception thrown while updating the text is caught and printed rather than
            // passed back to the log callback's caller.
            try {
                // Values over 100 appear when the reported time runs past videoDuration; they are
                // shown as 100 %.
                if (durationToprogtess > 100) {
                    Log.w("mobile-ffmpeg", "durationToprogtess : 100");
                    activity.progressText.setText("100 %");
                } else {
                    activity.progressText.setText(durationToprogtess + " %");
                    Log.w("mobile-ffmpeg", "durationToprogtess : " + durationToprogtess);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
