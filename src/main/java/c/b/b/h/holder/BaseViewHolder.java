/*
 * Wraps RecyclerView.ViewHolder; no member uses T, which appears only in subclass declarations.
 */
package c.b.b.h.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
