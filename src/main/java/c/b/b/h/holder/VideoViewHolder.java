/*
 * Binds a Video to a row view. The constructor looks up the poster and title views once, and bind
 * loads the largest available poster through Picasso and sets the title.
 */
package c.b.b.h.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.model.Video;
import com.pelsanex.vkvideodownloader.R;
import com.squareup.picasso.Picasso;

/**
 * A video row (search_videos): the poster in videoFrame and the title below it.
 */
public final class VideoViewHolder extends BaseViewHolder<Video> {
    public final Picasso picasso;
    public final ImageView videoFrame;
    public final TextView title;

    public VideoViewHolder(Picasso picasso, View itemView) {
        super(itemView);
        this.picasso = picasso;
        videoFrame = (ImageView) itemView.findViewById(R.id.poster);
        title = (TextView) itemView.findViewById(R.id.title);
    }

    public void bind(Video video) {
        // first image URL that is set, as in VideoViewHolder2
        String url = video.photo800;
        if (url == null) {
            url = video.photo640;
            if (url == null) {
                url = video.photo320;
            }
        }
        // RGB_565 stores two bytes per pixel instead of four. fit waits for the view's size, and
        // centerCrop fills that size and cuts off the overflow.
        picasso.load(url)
                .config(Bitmap.Config.RGB_565)
                .centerCrop()
                .fit()
                .into(videoFrame, null);

        title.setText(video.getTitle());
    }
}
