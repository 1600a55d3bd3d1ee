package app.fragment;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

import d.b.a.a_2;
import d.b.b.h_2;
import d.m;

/**
 * Adapter-triggered refresh that reloads the profile through the fragment's accessor.
 */
public final class ProfileRefreshAction extends h_2 implements a_2 {
   public final ProfileAdapterFactory factory;

   public ProfileRefreshAction(ProfileAdapterFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public Object a() {
      ProfileFragment.access$updateProfile(this.factory.fragment);
      return m.a;
   }
}
