/*
 * Handles taps on rows of the profile list: kind 0 is an album card and kind 1 a video row. Both
 * give the tapped view a transition name built from the row's adapter position and hand it to the
 * adapter's click callback. The target is the view holder, and the adapter is the ProfileAdapter
 * that owns the callbacks and the data.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.data.model.Video;
import app.video.adapter.ProfileAdapter;
import c.b.b.h.holder.AlbumsViewHolder;
import c.b.b.h.holder.VideoViewHolder;


public final class TransitionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object adapter;

    public TransitionClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.adapter = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            FrameLayout cardView = ((AlbumsViewHolder) this.target).cardView;
            // Naming by adapter position, for example "transition_name_3" for the fourth row,
            // keeps the name unique among the list's rows.
            cardView.setTransitionName("transition_name_" + ((AlbumsViewHolder) this.target).getAdapterPosition());
            ProfileAdapter.getAlbumClickListener((ProfileAdapter) this.adapter).invoke(((AlbumsViewHolder) this.target).cardView);
        } else if (i != 1) {
            throw null;
        } else {
            // the adapter position is shifted by the album rows shown above the videos
            Video video = ProfileAdapter.getVideo((ProfileAdapter) this.adapter,
                    ((VideoViewHolder) this.target).getAdapterPosition() - ProfileAdapter.getAlbumRowCount(((ProfileAdapter) this.adapter).albums, ((ProfileAdapter) this.adapter).albumsExpanded));
            // With two album rows above the videos, adapter position 5 looks up video 3. When
            // getVideo returns null the tap is ignored and no transition name is set.
            if (video != null) {
                kotlin.jvm.functions.Function2 onVideoClick = ProfileAdapter.getVideoClickListener((ProfileAdapter) this.adapter);
                ImageView videoFrame = ((VideoViewHolder) this.target).videoFrame;
                videoFrame.setTransitionName("transition_name_" + ((VideoViewHolder) this.target).getAdapterPosition());
                onVideoClick.invoke(video, videoFrame);
            }
        }
    }
}
