/*
 * Runnable that re-enables the play screen's action button; PlayVideoDownloadListener posts it one
 * second after a failed download.
 */
package app.common.listener;

public class DelayedEnableTaskB implements Runnable {
    public final PlayVideoDownloadListener task;

    public DelayedEnableTaskB(PlayVideoDownloadListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.actionButton.setEnabled(true);
    }
}
