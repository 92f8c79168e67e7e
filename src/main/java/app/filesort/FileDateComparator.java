/*
 * Sorts File objects newest first by modification time, using a raw Comparator that casts both
 * arguments to File; the shared INSTANCE holds no state.
 */
package app.filesort;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last modification time, newest first.
 */
public class FileDateComparator implements Comparator {
    public static final FileDateComparator INSTANCE = new FileDateComparator();

    /**
     * Returns -1 when first is newer: first at 200 and second at 100 gives -1, so first sorts
     * ahead, and equal times give 0. File.lastModified returns 0 for a missing file, so such files
     * sort last.
     */
    @Override
    public final int compare(Object first, Object second) {
        long secondModified = ((File) second).lastModified();
        long firstModified = ((File) first).lastModified();
        if (secondModified < firstModified) {
            return -1;
        }
        return secondModified == firstModified ? 0 : 1;
    }
}
