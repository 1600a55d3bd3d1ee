/*
 * Adapts the multi-select adapter's two-argument callback to the owning dialog: each call unboxes
 * the selected flag, throws for a null album, and otherwise passes the album and flag on to the
 * dialog's album selection listener.
 */
package app.dialog;

import app.data.model.Album;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AlbumSelectedAction extends Lambda implements Function2 {
   public final AddVideoDialog dialog;

   public AlbumSelectedAction(AddVideoDialog dialog) {
      super(2);
      this.dialog = dialog;
   }

   @Override
   public Object invoke(Object albumArg, Object selectedArg) {
      Album album = (Album)albumArg;
      boolean selected = ((Boolean)selectedArg).booleanValue();
      if (album == null) {
         Intrinsics.checkParameterIsNotNull(album, "album");
         throw null;
      } else {
         AddVideoDialog.access$getAlbumSelectedListener$p(this.dialog).invoke(album, selected);
         return Unit.INSTANCE;
      }
   }
}
