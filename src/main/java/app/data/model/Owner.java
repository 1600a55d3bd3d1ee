/*
 * The shared fields of UserProfile and GroupProfile; ProfileAdapter shows name and photo100 in its
 * header.
 */
package app.data.model;

/**
 * A row of the owners table: a user or a group that owns videos.
 */
public class Owner {
    public int id;
    public String name;
    public String screenName;
    public String photo100;

    public String getScreenName() {
        return screenName;
    }
}
