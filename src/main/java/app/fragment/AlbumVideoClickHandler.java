/*
 * Receives a clicked video and its view from the album adapter, throws if either is null, and
 * otherwise opens that video through the album fragment held by the factory, passing the view
 * along.
 */
package app.fragment;

import android.view.View;

import app.data.model.Video;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AlbumVideoClickHandler extends Lambda implements Function2 {
   public final AlbumAdapterFactory factory;

   public AlbumVideoClickHandler(AlbumAdapterFactory factory) {
      // Arity 2 matches the two invoke arguments.
      super(2);
      this.factory = factory;
   }

   @Override
   public Object invoke(Object videoArg, Object viewArg) {
      Video video = (Video)videoArg;
      View view = (View)viewArg;
      if (video == null) {
         Intrinsics.checkParameterIsNotNull(video, "video");
         throw null;
      } else if (view == null) {
         Intrinsics.checkParameterIsNotNull(view, "view");
         throw null;
      } else {
         this.factory.fragment.goToVideo(video, view);
         return Unit.INSTANCE;
      }
   }
}
