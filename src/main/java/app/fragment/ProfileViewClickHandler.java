package app.fragment;

import android.view.View;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

import d.b.a.b_2;
import d.b.b.g_2;
import d.b.b.h_2;
import d.m;

/**
 * Profile header tap. Only the view is passed in; the video comes from the fragment.
 */
public final class ProfileViewClickHandler extends h_2 implements b_2 {
   public final ProfileAdapterFactory factory;

   public ProfileViewClickHandler(ProfileAdapterFactory factory) {
      super(1);
      this.factory = factory;
   }

   @Override
   public Object a(Object viewArg) {
      View view = (View)viewArg;
      if (view == null) {
         g_2.a("view");
         throw null;
      } else {
         ProfileFragment profileFragment = this.factory.fragment;
         // getProfileVideo() is read at tap time, so the latest profile video opens.
         ProfileFragment.access$goToVideo(profileFragment, profileFragment.getProfileVideo(), view);
         return m.a;
      }
   }
}
