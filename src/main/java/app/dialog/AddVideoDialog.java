/*
 * Shows a dialog listing albums in a multi-select RecyclerView, with a progress bar swapped in
 * while albums load, plus OK and cancel buttons. The constructor stores three callbacks and builds
 * the adapter, whose AlbumSelectedAction forwards each album toggle to the selection callback.
 * onCreate inflates the layout and wires the list and buttons, so showLoading must run only after
 * onCreate. Before that its view lookups return null and the not-null checks throw. A back press
 * cancels the dialog, which runs the cancel callback through DialogCancelListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Album;

import app.remote.ViewIds;
import app.video.adapter.MultiSelectAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.pelsanex.vkvideodownloader.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import unnamed.TaskStarterClickListener;

public final class AddVideoDialog extends Dialog {

   /**
    * The cancelable flag passed to Dialog is true, so a back press cancels the dialog and
    * DialogCancelListener invokes cancelListener. Java requires the super call first, so the null
    * checks below run after it; each check throws for a null argument, naming the parameter.
    */
   public AddVideoDialog(Context context, Function0<Unit> cancelListener, Function2<? super Album, ? super Boolean, Unit> albumSelectedListener, Function0<Unit> okAlbumListener) {
      super(context, true, new DialogCancelListener(cancelListener));
      if (context == null) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         throw null;
      }

      if (cancelListener == null) {
         Intrinsics.checkParameterIsNotNull(cancelListener, "onCancelListener");
         throw null;
      }

      if (albumSelectedListener == null) {
         Intrinsics.checkParameterIsNotNull(albumSelectedListener, "selectedAlbumListener");
         throw null;
      }

      if (okAlbumListener == null) {
         Intrinsics.checkParameterIsNotNull(okAlbumListener, "okAlbumListener");
         throw null;
      }

      this.cancelListener = cancelListener;
      this.albumSelectedListener = (Function2<Album, Boolean, Unit>)albumSelectedListener;
      this.okAlbumListener = okAlbumListener;
      // Album toggles from the adapter reach albumSelectedListener through AlbumSelectedAction,
      // which reads the field via the static accessor.
      this.albumsAdapter = new MultiSelectAdapter(new AlbumSelectedAction(this));
   }

   public static final Function0 access$getOkAlbumListener$p(AddVideoDialog dialog) {
      return dialog.okAlbumListener;
   }

   public static final Function0 access$getCancelListener$p(AddVideoDialog dialog) {
      return dialog.cancelListener;
   }

   public static final Function2 access$getAlbumSelectedListener$p(AddVideoDialog dialog) {
      return dialog.albumSelectedListener;
   }

   /**
    * Loading true shows the progress bar (0 is View.VISIBLE), hides the list (8 is View.GONE) and
    * disables OK; false does the reverse, so OK can only be pressed while the album list is
    * visible.
    */
   public final void showLoading(boolean loading) {
      ProgressBar progress = (ProgressBar)this.findViewById(ViewIds.albums_progress);
      Intrinsics.checkExpressionValueIsNotNull(progress, "albums_progress");
      byte shown = 0;
      byte progressVisibility;
      if (loading) {
         progressVisibility = 0;
      } else {
         progressVisibility = 8;
      }

      progress.setVisibility(progressVisibility);
      RecyclerView recycler = (RecyclerView)this.findViewById(ViewIds.albums_recycler);
      Intrinsics.checkExpressionValueIsNotNull(recycler, "albums_recycler");
      byte recyclerVisibility = shown;
      if (loading) {
         recyclerVisibility = 8;
      }

      recycler.setVisibility(recyclerVisibility);
      Button okButton = (Button)this.findViewById(ViewIds.ok_add_popup);
      Intrinsics.checkExpressionValueIsNotNull(okButton, "ok_add_popup");
      okButton.setEnabled(!loading);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_popup_add_video);
      Window window = this.getWindow();
      if (window != null) {
         // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans the
         // screen width and grows with its content.
         window.setLayout(-1, -2);
         RecyclerView recycler = (RecyclerView)this.findViewById(ViewIds.albums_recycler);
         Intrinsics.checkExpressionValueIsNotNull(recycler, "albums_recycler");
         recycler.setAdapter(this.albumsAdapter);
         recycler = (RecyclerView)this.findViewById(ViewIds.albums_recycler);
         Intrinsics.checkExpressionValueIsNotNull(recycler, "albums_recycler");
         recycler.setItemAnimator(new DefaultItemAnimator());
         ((Button)this.findViewById(ViewIds.cancel_add_popup)).setOnClickListener(new TaskStarterClickListener(0, this));
         ((Button)this.findViewById(ViewIds.ok_add_popup)).setOnClickListener(new TaskStarterClickListener(1, this));
      } else {
         // Without a window nothing is wired, and this path throws a NullPointerException.
         Intrinsics.throwNpe();
         throw null;
      }
   }

   public final Function2<Album, Boolean, Unit> albumSelectedListener;

   public final Function0<Unit> cancelListener;

   public final Function0<Unit> okAlbumListener;

   public final MultiSelectAdapter albumsAdapter;
}
