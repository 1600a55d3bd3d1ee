package app.fragment;

import android.view.View;

import api.model.Video;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

import d.b.a.c_2;
import d.b.b.g_2;
import d.b.b.h_2;
import d.m;

/**
 * Profile video row callback. It opens the video through the fragment's access$goToVideo accessor.
 */
public final class ProfileVideoClickHandler extends h_2 implements c_2 {
   public final ProfileAdapterFactory factory;

   public ProfileVideoClickHandler(ProfileAdapterFactory factory) {
      super(2);
      this.factory = factory;
   }

   @Override
   public Object a(Object videoArg, Object viewArg) {
      Video video = (Video)videoArg;
      View view = (View)viewArg;
      // A null video or view ends in an exception, and no navigation happens.
      if (video == null) {
         g_2.a("video");
         throw null;
      } else if (view == null) {
         g_2.a("view");
         throw null;
      } else {
         ProfileFragment.access$goToVideo(this.factory.fragment, video, view);
         return m.a;
      }
   }
}
