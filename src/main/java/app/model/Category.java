/*
 * Holds one category as Gson reads it from JSON, mapping the keys "id", "image_url" and "name"
 * onto private fields. It is Serializable so that CategoryClickListener can pass it as an Intent
 * extra.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("id")
    private int categoryId;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("name")
    private String name;
    /**
     * Has no SerializedName, so Gson maps it under the key "order". Unlike the other fields it is
     * public and can be changed.
     */
    public int order;

    public Category(int categoryId, String name, int order, String imageUrl) {
        this.categoryId = categoryId;
        this.name = name;
        this.order = order;
        this.imageUrl = imageUrl;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getName() {
        return this.name;
    }

}
