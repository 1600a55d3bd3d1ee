/*
 * Handles a video click in the profile adapter: after casting both arguments it throws for a null
 * video or view. Otherwise it opens the video through the profile fragment's goToVideo accessor,
 * passing the clicked view along; the fragment comes from the factory that built the adapter.
 */
package app.fragment;

import android.view.View;

import app.data.model.Video;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileVideoClickHandler extends Lambda implements Function2 {
   public final ProfileAdapterFactory factory;

   public ProfileVideoClickHandler(ProfileAdapterFactory factory) {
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
         ProfileFragment.access$goToVideo(this.factory.fragment, video, view);
         return Unit.INSTANCE;
      }
   }
}
