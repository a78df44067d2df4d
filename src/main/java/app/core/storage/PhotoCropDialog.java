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

import d.g.a.h_2;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import f.a.y.b.b_2;

import java.io.File;
import java.io.IOException;

/**
 * Full-screen dialog that loads a photo into the crop view, crops it when the crop button is
 * pressed, saves the result and reports it to the listener.
 */
public class PhotoCropDialog extends c_2 {

    public static final String TAG = PhotoCropDialog.class.getSimpleName();

    /**
     * cropPresenter, ioScheduler and mainScheduler are never assigned in this class;
     * onActivityCreated and cropAndReturn use them, so they must be set before either runs.
     */
    public TempImageManager cropPresenter;

    public Scheduler ioScheduler;
    public Scheduler mainScheduler;

    public ProgressView progressView;
    public CropImageView cropImageView;

    /**
     * Collects the load and crop subscriptions so onDismiss can end them together.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Crop mode from the arguments: 1 and 2 are square, 3 is free, and any other value gets a 3:4
     * ratio.
     */
    public int mode;

    /**
     * Set only by showCropDialog and not stored in the arguments, so a dialog recreated by the
     * fragment manager has no listener; onSuccess checks for null.
     */
    public OnPhotoCroppedListener listener;

    /**
     * The "photo_uri" and "mode" keys must match the ones read back in onActivityCreated.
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
        d.g.a.f_2 saveCallable = new d.g.a.f_2(cropImageView, bitmap, uri);
        b_2.a(saveCallable, "callable is null");
        f.a.y.e.d.d_2 saveSingle = new f.a.y.e.d.d_2<>(saveCallable);
        d.g.a.e_2 onSaveStart = new d.g.a.e_2(cropImageView);
        b_2.a(onSaveStart, "onSubscribe is null");
        f.a.y.e.d.b_2 startedSingle = new f.a.y.e.d.b_2<>(saveSingle, onSaveStart);
        d.g.a.d_2 onSaveFinally = new d.g.a.d_2(cropImageView);
        b_2.a(onSaveFinally, "onFinally is null");
        // cropAndReturn chains this save step after the crop, passing the gallery uri created
        // before cropping started.
        return new f.a.y.e.d.a_2<>(startedSingle, onSaveFinally);
    }

    /**
     * Creates the target file and gallery entry before cropping. If that throws IOException, the
     * dialog closes and no crop starts, because capturedUri stays null.
     */
    public final void cropAndReturn() {
        Uri capturedUri = null;
        String filePath = null;
        try {
            File image = cropPresenter.createTempImageFile();
            capturedUri = cropPresenter.insertImageIntoGallery(image);
            filePath = image.getPath();
        } catch (IOException e) {
            // The exception is not rethrown; the only visible effect is the dialog closing.
            e.getMessage();
            dismiss();
        }

        // Also false when insertImageIntoGallery returns null without throwing; then nothing
        // happens and the dialog stays open.
        if ( capturedUri != null ) {
            progressView.show();

            // crop the image, then save the result to the target uri
            d.g.a.c_2 cropCallable = new d.g.a.c_2(cropImageView, null);
            b_2.a(cropCallable, "callable is null");
            f.a.y.e.d.d_2 cropSingle = new f.a.y.e.d.d_2<>(cropCallable);
            d.g.a.b_2 onCropStart = new d.g.a.b_2(cropImageView);
            b_2.a(onCropStart, "onSubscribe is null");
            f.a.y.e.d.b_2 startedSingle = new f.a.y.e.d.b_2<>(cropSingle, onCropStart);
            d.g.a.a_2 onCropFinally = new d.g.a.a_2(cropImageView);
            b_2.a(onCropFinally, "onFinally is null");
            // The lambdas need effectively final values, and capturedUri and filePath are
            // reassigned above, so they are copied into finals here.
            final Uri outputUri = capturedUri;
            Single croppedSingle = new f.a.y.e.d.a_2<>(startedSingle, onCropFinally)
                    .c( bm -> decodeBitmap(outputUri, (Bitmap) bm) )
                    .f(ioScheduler)
                    .d(mainScheduler);

            final String finalFilePath = filePath;
            // The listener gets the uri from the save step and the temp file path; dismiss runs
            // whether or not a listener is set.
            io.reactivex.functions.Consumer onSuccess = (io.reactivex.functions.Consumer<Uri>) uri -> {
                if ( listener != null )
                    listener.onCropped(uri, finalFilePath);

                dismiss();
            };
            // Any crop or save failure closes the dialog without calling the listener.
            io.reactivex.functions.Consumer onError = (io.reactivex.functions.Consumer<Throwable>) throwable -> dismiss();
            b_2.a(onSuccess, "onSuccess is null");
            b_2.a(onError, "onError is null");
            f.a.y.d.e_2 observer = new f.a.y.d.e_2<>(onSuccess, onError);
            croppedSingle.b(observer);
            // Added so onDismiss also ends a crop that is still running when the dialog closes.
            disposables.b(observer);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requires the "photo_uri" argument set by showCropDialog.
        Uri uri = Uri.parse(getArguments().getString("photo_uri"));
        cropImageView.setInitialFrameScale(0.0F);
        d.g.a.i_2 loadSource = new d.g.a.i_2(cropImageView, null, uri, true);
        b_2.a(loadSource, "source is null");
        f.a.y.e.a.a_2 loadCompletable = new f.a.y.e.a.a_2(loadSource);
        h_2 onLoadStart = new h_2(cropImageView);
        io.reactivex.functions.Consumer<Object> emptyConsumer = f.a.y.b.a_2.d_5;
        io.reactivex.functions.Action emptyAction = f.a.y.b.a_2.c;
        b_2.a(onLoadStart, "onSubscribe is null");
        b_2.a(emptyConsumer, "onError is null");
        b_2.a(emptyAction, "onComplete is null");
        b_2.a(emptyAction, "onTerminate is null");
        b_2.a(emptyAction, "onAfterTerminate is null");
        b_2.a(emptyAction, "onDispose is null");
        f.a.y.e.a.d_2 peekCompletable = new f.a.y.e.a.d_2(loadCompletable, onLoadStart, emptyConsumer, emptyAction, emptyAction, emptyAction, emptyAction);
        d.g.a.g_2 onLoadFinally = new d.g.a.g_2(cropImageView);
        b_2.a(onLoadFinally, "onFinally is null");
        f.a.y.e.a.b_2 finallyCompletable = new f.a.y.e.a.b_2(peekCompletable, onLoadFinally);
        b_2.a(ioScheduler, "scheduler is null");
        f.a.y.e.a.e_2 subscribedCompletable = new f.a.y.e.a.e_2(finallyCompletable, ioScheduler);
        b_2.a(mainScheduler, "scheduler is null");
        io.reactivex.Completable observedCompletable = new f.a.y.e.a.c_2(subscribedCompletable, mainScheduler);
        // A successful load only hides the progress view; a failed load also closes the dialog.
        io.reactivex.functions.Action onComplete = () -> progressView.hide();
        io.reactivex.functions.Consumer onError = (io.reactivex.functions.Consumer<Throwable>) throwable -> {
            progressView.hide();
            dismiss();
        };
        b_2.a(onError, "onError is null");
        b_2.a(onComplete, "onComplete is null");
        f.a.y.d.d_2 observer = new f.a.y.d.d_2(onError, onComplete);
        observedCompletable.b(observer);
        // Added so that dismissing the dialog ends a load still in progress.
        disposables.b(observer);

        mode = getArguments().getInt("mode");
        // Modes 1 and 2 differ only in D/E (2000 vs 1080). Mode 3 and the default also set quality
        // 80, and only the default sets a custom ratio.
        if ( mode == 1 ) {
            cropImageView.setCompressFormat(FileUtils.COMPRESS_FORMAT);
            cropImageView.D = 2000;
            cropImageView.E = 2000;
            cropImageView.setCropMode(CropImageView.b_2.SQUARE);
        } else if (mode == 2) {
            cropImageView.setCompressFormat(FileUtils.COMPRESS_FORMAT);
            cropImageView.D = 1080;
            cropImageView.E = 1080;
            cropImageView.setCropMode(CropImageView.b_2.SQUARE);
        } else if (mode == 3) {
            cropImageView.setCompressFormat(FileUtils.COMPRESS_FORMAT);
            cropImageView.setCompressQuality(80);
            cropImageView.setCropMode(CropImageView.b_2.FREE);
        } else {
            cropImageView.setCompressFormat(FileUtils.COMPRESS_FORMAT);
            cropImageView.setCompressQuality(80);
            // 1080 by 1440 has the same proportion as the 3:4 ratio below (1080/3 = 360, 1440/4 =
            // 360).
            cropImageView.D = 1080;
            cropImageView.E = 1440;
            // 3:4 custom ratio
            cropImageView.r(3, 4);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        d.f.a.b.d.r.e_2.g0(this);
        super.onCreate(savedInstanceState);

        setStyle(0, app.modules.photo.StyleRes.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up here, so progressView and cropImageView are null until
        // onCreateView has run; onActivityCreated relies on it running first.
        View v = inflater.inflate(app.resources2.LayoutRes.dialog_photo_crop, container, false);

        progressView = v.findViewById(app.resources2.ResourceIds2.progress_view);
        cropImageView = v.findViewById(app.resources2.ResourceIds2.crop_image_view);

        v.findViewById(app.resources2.ResourceIds2.btn_cancel).setOnClickListener(view -> dismiss());
        v.findViewById(app.resources2.ResourceIds2.btn_crop).setOnClickListener(view -> cropAndReturn());

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Ends the subscriptions collected in disposables once the dialog closes.
        disposables.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog; in that case the window
        // is left untouched.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(b.i.e.a_2.c(getContext(), app.resources2.ColorRes.black_background)));
        }
    }

    /**
     * Called only on success, with the gallery uri and the temp file path.
     */
    public interface OnPhotoCroppedListener {
        void onCropped(Uri uri, String filePath);
    }
}
