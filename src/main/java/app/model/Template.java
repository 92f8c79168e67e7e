/*
 * Holds one template entry as Gson reads it from JSON. SearchClickListener turns it back into JSON
 * with Gson, and it is Serializable so it can also travel in an Intent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Template implements Serializable {

    /**
     * The class has only the implicit no-argument constructor, which Gson uses, so these
     * initializers apply whenever a key is absent: id 0, height 50, width 100 and zip "".
     */
    @SerializedName("id")
    private int templateId = 0;
    @SerializedName("is_hot")
    private boolean hot;
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("video_url")
    private String videoUrl;

    /**
     * Read as a long exactly as sent; nothing here converts it.
     */
    @SerializedName("created")
    private long createdTime;

    @SerializedName("height")
    private int height = 50;
    @SerializedName("width")
    private int width = 100;
    @SerializedName("zip")
    private String zipPath = "";
    @SerializedName("zip_url")
    private String zipUrl;

    public long getCreatedTime() {
        return this.createdTime;
    }

    public int getHeight() {
        return this.height;
    }

    public int getTemplateId() {
        return this.templateId;
    }

    public boolean isHot() {
        return this.hot;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public int getWidth() {
        return this.width;
    }

    public String getZipPath() {
        return this.zipPath;
    }

    public String getZipUrl() {
        return this.zipUrl;
    }

}
