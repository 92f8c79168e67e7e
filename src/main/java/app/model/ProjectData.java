/*
 * Holds one image slot of a project: its size, keyframe and element arrays, a default image path,
 * and the image the user picked, which ImageAdapter displays.
 */
package app.model;

import org.json.JSONArray;

public class ProjectData {
    /**
     * Stays null until an image is picked; while it is null, ImageAdapter shows defaultImage and
     * the plus icon.
     */
    public String selectedImage = null;
    public String defaultImage;
    public JSONArray elements;
    public int height;
    public JSONArray keyframes;
    public int width;

    public ProjectData(String template_path, int height, int width, String image, JSONArray keyframes, JSONArray elements) {
        this.width = width;
        this.height = height;
        this.defaultImage = image;
        this.keyframes = keyframes;
        this.elements = elements;
    }
}
