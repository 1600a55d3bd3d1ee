/*
 * Spaces the home list's items vertically: for every item it clears all four offsets and then sets
 * only the top one to the activity_vertical_margin dimension in pixels.
 */
package app.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsanex.vkvideodownloader.R;
import com.pelsanex.vkvideodownloader.fragment.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeItemDecoration
   extends RecyclerView.ItemDecoration {

   public final HomeFragment fragment;

   public HomeItemDecoration(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      if (outRect == null) {
         Intrinsics.checkParameterIsNotNull(outRect, "outRect");
         throw null;
      } else if (view == null) {
         Intrinsics.checkParameterIsNotNull(view, "view");
         throw null;
      } else if (parent == null) {
         Intrinsics.checkParameterIsNotNull(parent, "parent");
         throw null;
      } else if (state == null) {
         Intrinsics.checkParameterIsNotNull(state, "state");
         throw null;
      } else {
         // The cast requires the item view to carry RecyclerView layout params, or it throws
         // ClassCastException.
         RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
         layoutParams.getViewAdapterPosition();
         outRect.set(0, 0, 0, 0);
         // getDimensionPixelSize yields whole pixels; for example, a 16dp margin at density 2.0
         // gives a 32 px top offset, the same for every item including the first.
         outRect.top = this.fragment.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
      }
   }
}
