/*
 * Binds one CatalogEntry into a list row. The constructor looks up the two views once, and bind
 * reuses them for each entry. The poster loads through Picasso as RGB_565, which takes half the
 * memory of ARGB_8888 but has no alpha. fit with centerCrop scales the image to the view's
 * measured size and crops what overflows.
 */
package app.remote.views.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.model.CatalogEntry;
import c.b.b.h.holder.BaseViewHolder;
import com.pelsanex.vkvideodownloader.R;
import com.squareup.picasso.Picasso;

/**
 * A catalog entry (item_video), video or album: its poster and title.
 */
public final class CatalogEntryViewHolder extends BaseViewHolder<CatalogEntry> {
    public final ImageView poster;
    public final TextView title;

    public CatalogEntryViewHolder(View itemView) {
        super(itemView);
        poster = (ImageView) itemView.findViewById(R.id.poster);
        title = (TextView) itemView.findViewById(R.id.title);
    }

    public void bind(CatalogEntry entry) {
        // first image URL that is set, as in VideoViewHolder2
        String url = entry.photo800;
        // Largest first: photo800 if set, else photo640, else photo320, which may itself be null.
        if (url == null) {
            url = entry.photo640;
            if (url == null) {
                url = entry.photo320;
            }
        }
        Picasso.get().load(url)
                .config(Bitmap.Config.RGB_565)
                .centerCrop()
                .fit()
                .into(poster, null);

        title.setText(entry.getTitle());
    }
}
