/*
 * A full-screen dialog that loads the image named by the "photo_uri" argument into a CropImageView
 * and sets crop shape and output limits from the "mode" argument. Pressing crop creates a temp
 * file and a gallery uri, crops the image, saves the bitmap to that uri, and hands the uri and the
 * file path to the listener. Loading and cropping run on ioScheduler, and their results arrive on
 * mainScheduler. Both subscriptions go into one CompositeDisposable, which is disposed on dismiss.
 * The views are found in onCreateView, so onActivityCreated and cropAndReturn can run only after
 * it.
 */
package app.core.storage;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.data.TempImageManager;

import androidx.fragment.app.DialogFragment;

import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.FileUtils;
import com.isseiaoki.simplecropview.CropImageView;

import com.daltavik.daltavik.R;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;


import java.io.File;
import java.io.IOException;

public class PhotoCropDialog extends DialogFragment {

    /**
     * Used as the fragment tag when showCropDialog shows the dialog.
     */
    public static final String TAG = PhotoCropDialog.class.getSimpleName();

    /**
     * tempImageManager, ioScheduler and mainScheduler are never assigned in this class;
     * onActivityCreated and cropAndReturn use them, so they must be set before either runs.
     */
    public TempImageManager tempImageManager;

    public Scheduler ioScheduler;
    public Scheduler mainScheduler;

    /**
     * Both views are assigned in onCreateView and stay null until then.
     */
    public ProgressView progressView;
    public CropImageView cropImageView;

    /**
     * Holds the load and crop subscriptions. Once disposed in onDismiss, RxJava disposes anything
     * added to it afterwards straight away.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Read from the arguments in onActivityCreated. Modes 1 and 2 give a square crop, mode 3 a
     * free crop, and any other value a custom-ratio crop.
     */
    public int mode;

    /**
     * Set only by showCropDialog and not kept in the arguments, so a dialog the framework
     * recreates has a null listener. onSuccess checks for that.
     */
    public OnPhotoCroppedListener listener;

    /**
     * Stores the uri and mode under the keys that onActivityCreated reads back, then shows the
     * dialog under TAG.
     */
    public static void showCropDialog(androidx.fragment.app.FragmentManager fm, String uri, int mode, OnPhotoCroppedListener listener) {
        Bundle args = new Bundle();
        args.putString("photo_uri", uri);
        args.putInt("mode", mode);

        PhotoCropDialog photoCropDialog = new PhotoCropDialog();
        photoCropDialog.setArguments(args);
        photoCropDialog.listener = listener;

        photoCropDialog.show(fm, TAG);
    }

    // Saves the cropped bitmap to the given uri
    public SingleSource decodeBitmap(final Uri uri, Bitmap bitmap) throws Exception {
        // saveAsSingle marks the view busy while saving and clears it when done







        return cropImageView.saveAsSingle(bitmap, uri);
    }

    /**
     * Creates the output file and its gallery uri before cropping. If either step throws
     * IOException, capturedUri stays null, so the crop chain is skipped and the dialog is
     * dismissed. Otherwise the crop view's bitmap is saved to that uri, and the uri the save emits
     * goes to the listener together with the temp file's path.
     */
    public final void cropAndReturn() {
        Uri capturedUri = null;
        String filePath = null;
        try {
            File image = tempImageManager.createTempImageFile();
            capturedUri = tempImageManager.insertImageIntoGallery(image);
            filePath = image.getPath();
        } catch (IOException e) {
            e.getMessage();
            dismiss();
        }

        if ( capturedUri != null ) {
            progressView.show();

            // crop the image, then save the result to the target uri
            // cropAsSingle marks the view busy while cropping and clears it when done







            final Uri outputUri = capturedUri;
            // flatMap feeds the cropped bitmap into decodeBitmap, so the Single emits the result
            // of the save step rather than the bitmap.
            Single croppedSingle = cropImageView.cropAsSingle()
                    .flatMap( bm -> decodeBitmap(outputUri, bm) )
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler);

            // filePath is assigned inside the try block, so it is copied to a final local that the
            // lambda can capture.
            final String finalFilePath = filePath;
            io.reactivex.functions.Consumer onSuccess = (io.reactivex.functions.Consumer<Uri>) uri -> {
                if ( listener != null )
                    listener.onCropped(uri, finalFilePath);

                dismiss();
            };
            // A failure in either cropping or saving closes the dialog without calling the
            // listener.
            io.reactivex.functions.Consumer onError = (io.reactivex.functions.Consumer<Throwable>) throwable -> dismiss();


            io.reactivex.disposables.Disposable observer = croppedSingle.subscribe(onSuccess, onError);

            disposables.add(observer);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Expects the "photo_uri" argument set by showCropDialog.
        Uri uri = Uri.parse(getArguments().getString("photo_uri"));
        cropImageView.setInitialFrameScale(0.0F);
        // loadAsCompletable marks the view busy while loading and clears it when done

        io.reactivex.Completable loadCompletable = cropImageView.loadAsCompletable(uri, true, null);














        // The load runs on ioScheduler, and completion is observed on mainScheduler, so
        // progressView is hidden on that scheduler.
        io.reactivex.Completable subscribedCompletable = loadCompletable.subscribeOn(ioScheduler);

        io.reactivex.Completable observedCompletable = subscribedCompletable.observeOn(mainScheduler);
        io.reactivex.functions.Action onComplete = () -> progressView.hide();
        // If the load fails, the progress view is hidden and the dialog closes.
        io.reactivex.functions.Consumer onError = (io.reactivex.functions.Consumer<Throwable>) throwable -> {
            progressView.hide();
            dismiss();
        };


        io.reactivex.disposables.Disposable observer = observedCompletable.subscribe(onComplete, onError);

        disposables.add(observer);

        // Example: mode 2 gives a square crop with output at most 1080 by 1080. Mode 3 sets no
        // maximum output size here.
        mode = getArguments().getInt("mode");
        if ( mode == 1 ) {
            cropImageView.setCompressFormat(FileUtils.COMPRESS_FORMAT);
            cropImageView.setOutputMaxSize(FileUtils.MAX_LEGAL_DOC_WIDTH, FileUtils.MAX_LEGAL_DOC_HEIGHT);

            cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
        } else if (mode == 2) {
            cropImageView.setCompressFormat(FileUtils.COMPRESS_FORMAT);
            cropImageView.setOutputMaxSize(1080, 1080);

            cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
        } else if (mode == 3) {
            cropImageView.setCompressFormat(FileUtils.COMPRESS_FORMAT);
            cropImageView.setCompressQuality(FileUtils.COMPRESS_QUALITY);
            cropImageView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            cropImageView.setCompressFormat(FileUtils.COMPRESS_FORMAT);
            cropImageView.setCompressQuality(FileUtils.COMPRESS_QUALITY);
            cropImageView.setOutputMaxSize(FileUtils.MAX_OUTPUT_WIDTH, FileUtils.MAX_OUTPUT_HEIGHT);

            // 3:4 custom ratio
            cropImageView.setCustomRatio(FileUtils.RATIO_X, FileUtils.RATIO_Y);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are ready for the later
        // lifecycle callbacks that use them.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_photo_crop, container, false);

        // The crop button depends on both views, because cropAndReturn uses progressView and
        // cropImageView.
        progressView = v.findViewById(app.resources2.ViewIds.progress_view);
        cropImageView = v.findViewById(app.resources2.ViewIds.crop_image_view);

        v.findViewById(app.resources2.ViewIds.btn_cancel).setOnClickListener(view -> dismiss());
        v.findViewById(app.resources2.ViewIds.btn_crop).setOnClickListener(view -> cropAndReturn());

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Disposing here cancels any load or crop still in progress, so their callbacks do not run
        // after the dialog has closed.
        disposables.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The window size can only be set once the dialog exists, so it is done in onStart.
            // The window is made to fill the screen with a black background.
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(getContext(), app.resources2.ColorRes.black_background)));
        }
    }

    /**
     * Receives the gallery uri of the saved crop and the path of the temp file it was written to.
     */
    public interface OnPhotoCroppedListener {
        void onCropped(Uri uri, String filePath);
    }
}
