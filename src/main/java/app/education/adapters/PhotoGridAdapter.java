package app.education.adapters;

import com.daltavik.core.base.listeners.OnItemClickListener;

/**
 * Photo grid of the class editor. Its first item is the empty "add photo" cell: a tap on it goes
 * to the add listener, a tap on any other cell to the viewer listener.
 */
public class PhotoGridAdapter extends app.education.coursedetail.adapter.PhotoGridAdapter {

    public PhotoGridAdapter(OnItemClickListener viewerListener, OnItemClickListener addListener) {
        super(null);
        listener = position -> {
            if (position == 0) {
                addListener.onClick(position);
            } else {
                viewerListener.onClick(position);
            }
        };
    }
}
