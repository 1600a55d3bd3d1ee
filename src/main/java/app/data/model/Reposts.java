/*
 * VideoInsertionAdapter stores count and then the flag, as 1 or 0, in the video row.
 */
package app.data.model;

public class Reposts {
    public int count;
    public boolean userReposted;
}
