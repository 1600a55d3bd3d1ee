/*
 * Zero-argument callback given to the profile adapter; each invocation asks the profile fragment,
 * through its static accessor, to update the profile, then returns Unit.
 */
package app.fragment;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileRefreshAction extends Lambda implements Function0 {
   public final ProfileAdapterFactory factory;

   public ProfileRefreshAction(ProfileAdapterFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public Object invoke() {
      ProfileFragment.access$updateProfile(this.factory.fragment);
      return Unit.INSTANCE;
   }
}
