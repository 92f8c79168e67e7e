/*
 * Holds a stored video's path and pixel size, which VideoListAdapter uses to size and load
 * thumbnails.
 */
package app.model;

public class VideoFile {
    public String filePath;
    public int height;
    public int width;

    public VideoFile(String prefix, String filePath, int width, int height) {
        this.filePath = filePath;
        this.width = width;
        this.height = height;
    }
}
