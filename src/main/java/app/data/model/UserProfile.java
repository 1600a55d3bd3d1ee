/*
 * Adds nothing to Owner; VideoListResponse keeps users in this type, apart from groups.
 */
package app.data.model;

public class UserProfile extends Owner {
}
