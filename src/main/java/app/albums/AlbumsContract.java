/*
 * Empty marker interface for the albums screen; it declares no members.
 */
package app.albums;

public interface AlbumsContract {}
