/*
 * VideoInsertionAdapter stores both fields in the video row, with the flag as 1 or 0.
 */
package app.data.model;

public class Likes {
    public int likes;
    public boolean userLikes;
}
