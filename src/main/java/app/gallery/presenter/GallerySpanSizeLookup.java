/*
 * Tells the two-column grid how many columns each row spans, reading view types from the
 * fragment's adapter at layout time. The adapter must therefore be assigned before the grid lays
 * out.
 */
package app.gallery.presenter;

import androidx.recyclerview.widget.GridLayoutManager;

public class GallerySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ClientHomeFragment fragment;
    public GallerySpanSizeLookup(ClientHomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // item types 4 and 2 take the full row
    @Override
    public int getSpanSize(int position) {
        return fragment.galleryAdapter.getItemViewType(position) == 4
                || fragment.galleryAdapter.getItemViewType(position) == 2
                ? 2 : 1;
    }
}
