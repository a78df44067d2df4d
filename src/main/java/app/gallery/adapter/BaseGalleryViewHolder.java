/*
 * Common base for the gallery list's view holders; it only forwards the row view upward.
 */
package app.gallery.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseGalleryViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseGalleryViewHolder(View itemView) {
        super(itemView);
    }
}
