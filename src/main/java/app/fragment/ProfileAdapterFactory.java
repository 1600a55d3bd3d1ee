package app.fragment;

import app.video.adapter.ProfileAdapter;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

import d.b.a.a_2;
import d.b.b.h_2;

/**
 * Builds the profile adapter. The argument order is video tap, album tap, header tap, then
 * refresh.
 */
public final class ProfileAdapterFactory extends h_2 implements a_2 {
   public final ProfileFragment fragment;

   public ProfileAdapterFactory(ProfileFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      return new ProfileAdapter(new ProfileVideoClickHandler(this), new ProfileAlbumClickHandler(this), new ProfileViewClickHandler(this), new ProfileRefreshAction(this));
   }
}
