/*
 * Builds the profile screen's adapter when invoked, giving it four callbacks bound to the profile
 * fragment: video clicks, album clicks, clicks on the profile video view, and a refresh action
 * that updates the profile.
 */
package app.fragment;

import app.video.adapter.ProfileAdapter;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileAdapterFactory extends Lambda implements Function0 {
   public final ProfileFragment fragment;

   public ProfileAdapterFactory(ProfileFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return new ProfileAdapter(new ProfileVideoClickHandler(this), new ProfileAlbumClickHandler(this), new ProfileViewClickHandler(this), new ProfileRefreshAction(this));
   }
}
