/*
 * Wraps a bare "templates" array, which TemplateListResponse carries under "data".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TemplateList {

    @SerializedName("templates")
    private ArrayList<Template> templates;

    public ArrayList<Template> getTemplates() {
        return this.templates;
    }

}
