/*
 * Holds a project's name together with its clip and track JSON arrays, as given to the
 * constructor.
 */
package app.model;

import org.json.JSONArray;

public class ProjectSettings {
    public JSONArray clips;
    public String name;
    public JSONArray tracks;

    public ProjectSettings(String prefix, String name, JSONArray clips, JSONArray tracks) {
        this.name = name;
        this.clips = clips;
        this.tracks = tracks;
    }
}
