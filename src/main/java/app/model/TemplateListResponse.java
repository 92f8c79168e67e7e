/*
 * Envelope with "data", "status" and "message" keys; only data has a getter, and it holds a
 * TemplateList.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TemplateListResponse {

    @SerializedName("data")
    private TemplateList data;

    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;

    public TemplateList getData() {
        return this.data;
    }

}
