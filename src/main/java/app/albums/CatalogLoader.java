/*
 * Empty interface implemented by the catalog presenter; it declares no methods.
 */
package app.albums;

public interface CatalogLoader {}
