/*
 * Envelope with "data", "status" and "message" keys; only data has a getter, and it holds a
 * TemplateCatalog.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TemplateResponse {

    @SerializedName("data")
    private TemplateCatalog data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private boolean status;

    public TemplateCatalog getData() {
        return this.data;
    }

}
