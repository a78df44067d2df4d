/*
 * A full-screen dialog that shows one image, loaded with Picasso from the "photo_uri" argument,
 * with an optional title and subtitle. newInstance puts all three values in the arguments, so they
 * survive recreation of the fragment. Tapping the photo closes the dialog.
 */
package app.core.storage;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

public class PhotoViewerDialog extends DialogFragment {

    public static final String TAG = PhotoViewerDialog.class.getSimpleName();

    /**
     * Any of the three values may be null. Empty titles are handled in onCreateView.
     */
    public static PhotoViewerDialog newInstance(String uri, String title, String subtitle) {
        Bundle args = new Bundle();
        args.putString("photo_uri", uri);
        args.putString("photo_title", title);
        args.putString("photo_subtitle", subtitle);
        PhotoViewerDialog photoViewerDialog = new PhotoViewerDialog();
        photoViewerDialog.setArguments(args);
        return photoViewerDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen style is applied before the dialog is created.
        setStyle(STYLE_NORMAL, com.daltavik.daltavik.R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(com.daltavik.daltavik.R.layout.dialog_photo_viewer, container, false);

        ImageView photoView = view.findViewById(app.resources2.ViewIds.iv_photo);
        TextView textTitle = view.findViewById(app.resources2.ViewIds.tv_title);
        TextView textSubtitle = view.findViewById(app.resources2.ViewIds.tv_subtitle);

        String uri = getArguments().getString("photo_uri");
        String title = getArguments().getString("photo_title");
        String subtitle = getArguments().getString("photo_subtitle");

        // The title is made visible only when it is non-null and non-empty. Otherwise the view
        // keeps the visibility the layout gives it.
        if ( ! TextUtils.isEmpty(title) ) {
            textTitle.setText(title);
            textTitle.setVisibility(View.VISIBLE);
        }

        if ( ! TextUtils.isEmpty(subtitle) ) {
            textSubtitle.setText(subtitle);
            textSubtitle.setVisibility(View.VISIBLE);
        }

        Picasso loader = Picasso.with(getContext());
        // Loads asynchronously into photoView, with no success or error callback.
        loader.load(uri).into(photoView, null);

        // Any tap on the image closes the viewer.
        photoView.setOnClickListener(view1 -> dismiss());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the window exists only then. It stretches the window to the full
        // screen over a black background.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), app.resources2.ColorRes.black_background)));
        }
    }
}
