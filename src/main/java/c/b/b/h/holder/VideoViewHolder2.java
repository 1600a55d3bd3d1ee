/*
 * Shows a media item's title and loads one of its photos into the poster with Picasso.
 */
package c.b.b.h.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.model.MediaItem;
import com.pelsanex.vkvideodownloader.R;
import com.squareup.picasso.Picasso;

public final class VideoViewHolder2 extends BaseViewHolder<MediaItem> {
    public final ImageView poster;
    public final TextView title;

    public VideoViewHolder2(View itemView) {
        super(itemView);
        poster = (ImageView) itemView.findViewById(R.id.poster);
        title = (TextView) itemView.findViewById(R.id.title);
    }

    public void bind(MediaItem item) {
        // first image URL that is set
        String url = item.photo800;
        // For example, with photo800 null and photo640 set, photo640 is picked; if all three are
        // null, url stays null.
        if (url == null) {
            url = item.photo640;
            if (url == null) {
                url = item.photo320;
            }
        }
        // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888. fit waits for the
        // poster's measured size, and centerCrop fills that size, cropping any overflow.
        Picasso.get().load(url)
                .config(Bitmap.Config.RGB_565)
                .centerCrop()
                .fit()
                .into(poster, null);

        title.setText(item.getTitle());
    }
}
