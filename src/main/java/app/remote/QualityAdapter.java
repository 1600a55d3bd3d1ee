/*
 * Array adapter of strings whose rows are drawn with white text, the color being resolved through
 * the owning activity.
 */
package app.remote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelsanex.vkvideodownloader.VideoActivity;

public final class QualityAdapter extends ArrayAdapter<String> {
    public final VideoActivity activity;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses the row, and only a row that is itself a TextView
        // gets recolored; a layout with another root keeps its own colors.
        View view = super.getView(position, convertView, parent);
        TextView tv = (TextView) (view instanceof TextView ? view : null);
        if (tv != null) {
            tv.setTextColor(ContextCompat.getColor(this.activity, android.R.color.white));
        }

        return view;
    }

    /**
     * The context and text view resource id go to the base adapter, which starts with no items
     * until strings are added.
     */
    public QualityAdapter(VideoActivity activity, Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.activity = activity;
    }
}
