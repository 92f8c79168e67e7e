/*
 * Runnable that turns the play screen's action button back on; PlayVideoDownloadListener posts it
 * one second after a completed download.
 */
package app.common.listener;

public class DelayedEnableTaskA implements Runnable {

    public final PlayVideoDownloadListener task;

    public DelayedEnableTaskA(PlayVideoDownloadListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.actionButton.setEnabled(true);
    }
}
