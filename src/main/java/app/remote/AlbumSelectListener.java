/*
 * Two-argument Kotlin lambda that takes an album and a checked flag. It adds the album to, or
 * removes it from, the collection that VideoActivity.getVideoInAlbums returns for the factory's
 * activity, then returns Unit.
 */
package app.remote;

import app.data.model.Album;
import com.pelsanex.vkvideodownloader.VideoActivity;

public final class AlbumSelectListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

	public final VideoPanelFactory factory;

	@Override
	public Object invoke(Object obj, Object obj2) {
		Album album = (Album) obj;
		boolean isChecked = ((Boolean) obj2).booleanValue();
		// A null album fails Kotlin's parameter check before the collection is touched.
		if (album == null) {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(album, "album");
			throw null;
		}
		if (isChecked) {
			VideoActivity.getVideoInAlbums(this.factory.activity).add(album);
		} else {
			VideoActivity.getVideoInAlbums(this.factory.activity).remove(album);
		}
		return kotlin.Unit.INSTANCE;
	}

	public AlbumSelectListener(VideoPanelFactory factory) {
		super(2);
		this.factory = factory;
	}
}
