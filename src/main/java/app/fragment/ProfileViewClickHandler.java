/*
 * One-argument callback for a click on the profile's own video view: it rejects a null view, then
 * opens whatever video the fragment's getProfileVideo returns at click time, passing the clicked
 * view.
 */
package app.fragment;

import android.view.View;

import com.pelsanex.vkvideodownloader.fragment.ProfileFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileViewClickHandler extends Lambda implements Function1 {
   public final ProfileAdapterFactory factory;

   public ProfileViewClickHandler(ProfileAdapterFactory factory) {
      // Arity 1 matches the single view argument.
      super(1);
      this.factory = factory;
   }

   @Override
   public Object invoke(Object viewArg) {
      View view = (View)viewArg;
      if (view == null) {
         Intrinsics.checkParameterIsNotNull(view, "view");
         throw null;
      } else {
         ProfileFragment profileFragment = this.factory.fragment;
         ProfileFragment.access$goToVideo(profileFragment, profileFragment.getProfileVideo(), view);
         return Unit.INSTANCE;
      }
   }
}
