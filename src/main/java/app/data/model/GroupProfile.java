/*
 * Adds nothing to Owner; VideoListResponse keeps groups in this type, apart from users.
 */
package app.data.model;

public class GroupProfile extends Owner {
}
