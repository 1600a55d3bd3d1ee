/*
 * Empty interface implemented by the videos presenter; it declares no methods.
 */
package app.albums;

public interface VideosLoader  {

}
