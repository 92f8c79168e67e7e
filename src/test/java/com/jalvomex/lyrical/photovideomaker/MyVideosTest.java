/*
 * Covers the My Videos list and its player. The video helper copies a sample clip into the Created
 * folder under public Pictures, gives it a chosen modification time, and registers a reported
 * width and height. The list is then opened the way a user reaches it, from StartActivity's
 * button. The tests check the order, span count, thumbnail shape, the empty state, which files are
 * left out, and the date comparator on its own.
 */
package com.jalvomex.lyrical.photovideomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.filesort.FileDateComparator;

import com.google.android.exoplayer2.Player;
import com.jalvomex.lyrical.photovideomaker.Activity.MainActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.MyVideosActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.PlayMyVideoActivity;
import com.jalvomex.lyrical.photovideomaker.Activity.StartActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {

    /** A made video in Pictures/MusicLyricaly Video/Created, with the size a device reports for it. */
    static File video(String name, long modified, String width, String height) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MusicLyricaly Video/Created/" + name);
        // Files.copy does not create parent folders, so the folder must exist first.
        file.getParentFile().mkdirs();
        Files.copy(Paths.get(VideoPreviewTest.MP4), file.toPath());
        // The modification time decides where the file lands in the newest-first list.
        file.setLastModified(modified);
        // The width and height strings are registered for this path, so the list's metadata reads
        // return them without decoding the clip.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), 18, width);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), 19, height);
        return file;
    }

    static MyVideosActivity openFromStart() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_my_video).performClick();
        // Built from the intent StartActivity actually started, so the list sees whatever extras
        // the button sends.
        return Robolectric.buildActivity(MyVideosActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    static void assertThumbRatio(View item, float ratio) {
        RelativeLayout.LayoutParams size = (RelativeLayout.LayoutParams) item.findViewById(R.id.video_list_thumb).getLayoutParams();
        // The thumbnail's height must equal its width times the ratio, within a tenth of the
        // width; for a width of 300 and a ratio of 480/720 that allows 200 ± 30.
        assertEquals(size.width * ratio, size.height, 0.1f * size.width);
    }

    @Test
    public void listsVideosNewestFirstAndPlaysOne() throws Exception {
        video("old.mp4", 1_000_000_000_000L, "480", "854");
        // Its later time puts this .3gp file at position 0, so both extensions are expected in the
        // list.
        File newer = video("new.3gp", 1_100_000_000_000L, "720", "480");
        MyVideosActivity list = openFromStart();
        RecyclerView grid = list.videoList;
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 0 is the 720x480 clip, so height over width is 480/720; position 1 is the
        // 480x854 clip, giving 854/480.
        assertThumbRatio(grid.findViewHolderForAdapterPosition(0).itemView, 480 / 720f);
        assertThumbRatio(grid.findViewHolderForAdapterPosition(1).itemView, 854 / 480f);
        assertEquals(View.GONE, list.startCreatingLayout.getVisibility());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(newer.getPath(), play.getStringExtra("videoFilePath"));
        PlayMyVideoActivity player = Robolectric.buildActivity(PlayMyVideoActivity.class, play).setup().get();
        // Preparing playback happens in the background, so the wait polls up to 20 seconds for the
        // ready state before the media item and duration are read.
        ServerTestBase.waitFor(() -> player.player.getPlaybackState() == Player.STATE_READY, 20);
        assertEquals(newer.getPath(), player.player.getCurrentMediaItem().playbackProperties.uri.getPath());
        assertTrue(player.player.getDuration() > 7000);
        player.findViewById(R.id.ib_back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void withoutVideosStartCreatingOpensMain() {
        // No files are created first, so the list starts empty.
        MyVideosActivity list = openFromStart();
        assertEquals(View.VISIBLE, list.startCreatingLayout.getVisibility());
        assertEquals(View.GONE, list.progressBar.getVisibility());
        list.startButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void otherAndUnreadableFilesAreLeftOut() throws Exception {
        File kept = video("kept.mp4", 1_000_000_000_000L, "480", "854");
        // This file has the same content and metadata as kept.mp4, so only its name can keep it
        // out of the list.
        video("notes.txt", 1_000_000_000_000L, "480", "854");
        File broken = new File(kept.getParentFile(), "broken.mp4");
        broken.createNewFile();
        // The broken file is empty and reading its metadata throws; the list must skip it instead
        // of failing.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.getPath()), new IllegalArgumentException());
        MyVideosActivity list = openFromStart();
        assertEquals(1, list.videos.size());
        assertEquals(kept.getPath(), list.videos.get(0).filePath);
    }

    @Test
    public void dateOrderIsNewestFirst() throws Exception {
        File a = video("a.mp4", 1_000_000_000_000L, "1", "1");
        // Times of 1, 3 and 2 ×10^12 ms for a, b and c sort newest first to b, c, a.
        File b = video("b.mp4", 3_000_000_000_000L, "1", "1");
        File c = video("c.mp4", 2_000_000_000_000L, "1", "1");
        File[] files = {a, b, c};
        Arrays.sort(files, FileDateComparator.INSTANCE);
        assertEquals(Arrays.asList(b, c, a), Arrays.asList(files));
        // Equal modification times must compare as 0.
        c.setLastModified(a.lastModified());
        assertEquals(0, FileDateComparator.INSTANCE.compare(a, c));
    }
}
