/*
 * Holds a title, description and url. The constructor keeps only those three, storing its banner
 * argument as url and ignoring the other four arguments.
 */
package app.applist.model;

public class ResponseInfo {
    public String title;
    public String description;
    public String url;
    public ResponseInfo(String category, String categoryid, String title, String description, String banner,
                        String appsn, String packagename) {
        this.title=title;
        this.description=description;
        this.url=banner;
    }
}
