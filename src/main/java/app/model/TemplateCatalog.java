/*
 * Wraps the "categories" and "templates" arrays of a catalog object, which TemplateResponse
 * carries under "data".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Represenation of json object with categories and templates
 */
public class TemplateCatalog {

    /**
     * Gson leaves either list null when its key is absent from the JSON, so callers get null
     * rather than an empty list.
     */
    @SerializedName("categories")
    private ArrayList<Category> categories;

    @SerializedName("templates")
    private ArrayList<Template> templates;

    public ArrayList<Category> getCategories() {
        return this.categories;
    }

    public ArrayList<Template> getTemplates() {
        return this.templates;
    }

}
