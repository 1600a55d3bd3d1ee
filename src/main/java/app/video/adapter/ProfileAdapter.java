/*
 * Works out each row's kind from its position alone, with getAlbumRowCount marking where the
 * videos begin. The layout id serves as the view type, so onCreateViewHolder can inflate before it
 * picks a holder. Every setter replaces one piece of state and calls notifyDataSetChanged, so all
 * visible rows are rebound. The albums and favourites rows hand their whole paged list to a nested
 * adapter on each bind.
 */
package app.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Album;
import app.data.model.Owner;
import app.data.model.Video;
import c.b.b.h.holder.AlbumsViewHolder;
import c.b.b.h.holder.SectionViewHolder;
import c.b.b.h.holder.VideoViewHolder;
import unnamed.TransitionClickListener;

import com.pelsanex.vkvideodownloader.R;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The profile list: the owner header, the albums row (when there are albums), the favourites row
 * (when albumsExpanded), the user's videos, then a show-more button (when more are loaded).
 * View types are the row layout ids.
 */
public final class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function2<Video, View, Unit> onVideoClick;
    public final Function2<Album, View, Unit> onAlbumClick;
    public final Function1<View, Unit> onAlbumsClick;
    public final Function0<Unit> onShowMore;
    public Owner owner;
    /**
     * May be null before setAlbums; a null list and an empty one both remove the albums row.
     */
    public PagedList<Album> albums;
    // true while the favourites row is shown under the albums row
    public boolean albumsExpanded;
    public PagedList<Video> favourites;
    /**
     * Starts empty rather than null, so getItemCount and the position checks work before setVideos
     * is called.
     */
    public List<Video> videos = Collections.emptyList();
    // true while more videos are loaded than listed
    public boolean moreVideos;

    /**
     * The casts store callbacks declared with wildcard types in the narrower field types; a
     * callback that accepts a supertype still accepts a Video, an Album or a View.
     */
    @SuppressWarnings("unchecked")
    public ProfileAdapter(Function2<? super Video, ? super View, Unit> onVideoClick,
                          Function2<? super Album, ? super View, Unit> onAlbumClick,
                          Function1<? super View, Unit> onAlbumsClick,
                          Function0<Unit> onShowMore) {
        this.onVideoClick = (Function2<Video, View, Unit>) onVideoClick;
        this.onAlbumClick = (Function2<Album, View, Unit>) onAlbumClick;
        this.onAlbumsClick = (Function1<View, Unit>) onAlbumsClick;
        this.onShowMore = onShowMore;
    }

    public void setHeader(Owner owner) {
        this.owner = owner;
        notifyDataSetChanged();
    }

    public void setAlbums(PagedList<Album> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    public void setFavourites(PagedList<Video> favourites) {
        this.favourites = favourites;
        // The favourites row shows only when the list is non-null and non-empty; passing null or
        // an empty list hides it again.
        this.albumsExpanded = favourites != null && !favourites.isEmpty();
        notifyDataSetChanged();
    }

    public void setVideos(List<Video> videos, boolean moreVideos) {
        // The list is kept as given; later changes to it appear only after the next notify.
        this.videos = videos;
        this.moreVideos = moreVideos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, with albums present, favourites shown, 10 videos and more to load, the
        // count is 3 + 10 + 1 = 14.
        return getAlbumRowCount(albums, albumsExpanded) + videos.size() + (moreVideos ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int rows = getAlbumRowCount(albums, albumsExpanded);
        if (position == 0) {
            return R.layout.profile_header;
        } else if (position < rows) {
            // With albums, position 1 is the albums row, and position 2 is favourites when that
            // row is expanded. With no albums, the only extra row is favourites, at position 1.
            return position == 1 && albums != null && !albums.isEmpty() ? R.layout.profile_albums_row : R.layout.profile_section_row;
        } else if (position - rows < videos.size()) {
            return R.layout.search_videos;
        }
        // Reached only at position rows + videos.size(), which exists only while moreVideos is
        // true.
        return R.layout.profile_show_more;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so adding the view to the parent is left to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.profile_albums_row) {
            AlbumsViewHolder holder = new AlbumsViewHolder(onAlbumClick, view);
            // The albums card passes 0 to the same listener class that video rows create with 1.
            holder.cardView.setOnClickListener(new TransitionClickListener(0, holder, this));
            return holder;
        } else if (viewType == R.layout.profile_section_row) {
            return new SectionViewHolder(onVideoClick, view);
        } else if (viewType == R.layout.search_videos) {
            VideoViewHolder holder = new VideoViewHolder(Picasso.get(), view);
            holder.itemView.setOnClickListener(new TransitionClickListener(1, holder, this));
            return holder;
        } else if (viewType == R.layout.profile_show_more) {
            // Show-more and header rows both fall through to a plain holder; only the show-more
            // view gets a click listener.
            view.setOnClickListener(new ShowMoreClickListener(this));
        }
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AlbumsViewHolder) {
            ((AlbumsViewHolder) holder).adapter.submitList(albums);
        } else if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).adapter.submitList(favourites);
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).bind(videos.get(position - getAlbumRowCount(albums, albumsExpanded)));
        } else if (position == 0 && owner != null) {
            ((TextView) holder.itemView.findViewById(R.id.owner_name)).setText(owner.name);
            // The header is recognised by position, so a bind before setHeader leaves the name and
            // photo as they were inflated.
            Picasso.get().load(owner.photo100).into((ImageView) holder.itemView.findViewById(R.id.owner_photo));
        }
    }

    /**
     * The number of rows above the videos: the header, the albums row when there are albums, and
     * the favourites row when albumsExpanded.
     */
    public static int getAlbumRowCount(PagedList<Album> albums, boolean albumsExpanded) {
        // With albums present and expanded this gives 1 + 1 + 1 = 3; with no albums and not
        // expanded it gives 1, only the header.
        return 1 + (albums != null && !albums.isEmpty() ? 1 : 0) + (albumsExpanded ? 1 : 0);
    }

    /**
     * Static accessors used by ShowMoreClickListener and TransitionClickListener.
     */
    public static Function0<Unit> getShowMoreListener(ProfileAdapter adapter) {
        return adapter.onShowMore;
    }

    public static Function1<View, Unit> getAlbumClickListener(ProfileAdapter adapter) {
        return adapter.onAlbumsClick;
    }

    public static Function2<Video, View, Unit> getVideoClickListener(ProfileAdapter adapter) {
        return adapter.onVideoClick;
    }

    // null when index is outside the videos
    public static Video getVideo(ProfileAdapter adapter, int index) {
        return index >= 0 && index < adapter.videos.size() ? adapter.videos.get(index) : null;
    }
}
