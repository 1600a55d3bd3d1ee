package app.dialog;

import api.model.Album;

import d.b.a.c_2;
import d.b.b.g_2;
import d.b.b.h_2;
import d.m;

/**
 * Adapter callback for an album row. It forwards the album and its new checked state to the
 * dialog's album listener.
 */
public final class AlbumSelectedAction extends h_2 implements c_2 {
   public final AddVideoDialog dialog;

   public AlbumSelectedAction(AddVideoDialog dialog) {
      super(2);
      this.dialog = dialog;
   }

   @Override
   public Object a(Object albumArg, Object selectedArg) {
      Album album = (Album)albumArg;
      boolean selected = ((Boolean)selectedArg).booleanValue();
      // A null album ends in an exception before the dialog listener runs.
      if (album == null) {
         g_2.a("album");
         throw null;
      } else {
         // The listener is read from the dialog on every call, not copied when this object is
         // built.
         AddVideoDialog.access$getAlbumSelectedListener$p(this.dialog).a(album, selected);
         return m.a;
      }
   }
}
