package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import api.model.Album;

import app.remote.ViewIds;
import app.video.adapter.MultiSelectAdapter;

import b.u.a.n;

import com.pelsanex.vkvideodownloader.R;

import d.b.a.a_2;
import d.b.a.c_2;
import d.b.b.g_2;
import d.m;

import unnamed.TaskStarterClickListener;

/**
 * Album picker shown when adding a video. It can be cancelled, and it reports each album toggle
 * and the OK press through the three callbacks.
 */
public final class AddVideoDialog extends Dialog {

   public AddVideoDialog(Context context, a_2<m> cancelListener, c_2<? super Album, ? super Boolean, m> albumSelectedListener, a_2<m> okAlbumListener) {
      // Java requires super first, so the cancel wrapper is built before the null checks below
      // run. true makes back press and outside touch cancel the dialog.
      super(context, true, new DialogCancelListener(cancelListener));
      // Any null argument ends in an exception, so the final fields are never null.
      if (context == null) {
         g_2.a("context");
         throw null;
      }

      if (cancelListener == null) {
         g_2.a("onCancelListener");
         throw null;
      }

      if (albumSelectedListener == null) {
         g_2.a("selectedAlbumListener");
         throw null;
      }

      if (okAlbumListener == null) {
         g_2.a("okAlbumListener");
         throw null;
      }

      this.cancelListener = cancelListener;
      this.albumSelectedListener = (c_2<Album, Boolean, m>)albumSelectedListener;
      this.okAlbumListener = okAlbumListener;
      // The adapter reports toggles through this dialog, so the album listener has to be assigned
      // before this line.
      this.albumsAdapter = new MultiSelectAdapter(new AlbumSelectedAction(this));
   }

   public static final a_2 access$getOkAlbumListener$p(AddVideoDialog dialog) {
      return dialog.okAlbumListener;
   }

   public static final a_2 access$getCancelListener$p(AddVideoDialog dialog) {
      return dialog.cancelListener;
   }

   public static final c_2 access$getAlbumSelectedListener$p(AddVideoDialog dialog) {
      return dialog.albumSelectedListener;
   }

   /**
    * Use this only after onCreate. Before the content view is set, the views are not found.
    */
   public final void showLoading(boolean loading) {
      ProgressBar progress = (ProgressBar)this.findViewById(ViewIds.albums_progress);
      g_2.a(progress, "albums_progress");
      byte shown = 0;
      byte progressVisibility;
      // 0 is VISIBLE and 8 is GONE. While loading, the spinner shows and the list leaves the
      // layout.
      if (loading) {
         progressVisibility = 0;
      } else {
         progressVisibility = 8;
      }

      progress.setVisibility(progressVisibility);
      RecyclerView recycler = (RecyclerView)this.findViewById(ViewIds.albums_recycler);
      g_2.a(recycler, "albums_recycler");
      byte recyclerVisibility = shown;
      if (loading) {
         recyclerVisibility = 8;
      }

      recycler.setVisibility(recyclerVisibility);
      Button okButton = (Button)this.findViewById(ViewIds.ok_add_popup);
      g_2.a(okButton, "ok_add_popup");
      // OK is disabled while loading so nothing can be confirmed against a partly loaded album
      // list.
      okButton.setEnabled(!loading);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.dialog_popup_add_video);
      Window window = this.getWindow();
      if (window != null) {
         // Full screen width (-1 is MATCH_PARENT) and height wrapped to the content (-2 is
         // WRAP_CONTENT).
         window.setLayout(-1, -2);
         RecyclerView recycler = (RecyclerView)this.findViewById(ViewIds.albums_recycler);
         g_2.a(recycler, "albums_recycler");
         recycler.setAdapter(this.albumsAdapter);
         recycler = (RecyclerView)this.findViewById(ViewIds.albums_recycler);
         g_2.a(recycler, "albums_recycler");
         recycler.setItemAnimator(new n());
         ((Button)this.findViewById(ViewIds.cancel_add_popup)).setOnClickListener(new TaskStarterClickListener(0, this));
         ((Button)this.findViewById(ViewIds.ok_add_popup)).setOnClickListener(new TaskStarterClickListener(1, this));
      } else {
         // A dialog without a window ends in an exception here, and no listeners are attached.
         g_2.a();
         throw null;
      }
   }

   public final c_2<Album, Boolean, m> albumSelectedListener;

   public final a_2<m> cancelListener;

   public final a_2<m> okAlbumListener;

   public final MultiSelectAdapter albumsAdapter;
}
