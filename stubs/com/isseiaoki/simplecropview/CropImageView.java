// Stand-in for SimpleCropView's com.isseiaoki.simplecropview.CropImageView (not served): an image
// view that loads a picture from a Uri, crops it to the frame its crop mode sets (centred:
// square, a custom ratio, or the whole picture when free; a frame scale between 0 and 1 shrinks
// it), scales the result down to the output
// size and saves it to a Uri. The frame is not moved by touch.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends ImageView {

    /**
     * Lacks the CIRCLE and CIRCLE_SQUARE modes that SimpleCropView's enum also lists.
     */
    public enum CropMode {
        FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM
    }

    private CropMode cropMode = CropMode.SQUARE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private float initialFrameScale = 1f;
    private int outputMaxWidth;
    private int outputMaxHeight;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int compressQuality = 100;
    private Bitmap source;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        this.customRatioX = ratioX;
        this.customRatioY = ratioY;
        this.cropMode = CropMode.CUSTOM;
    }

    public void setInitialFrameScale(float initialScale) {
        this.initialFrameScale = initialScale;
    }

    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        this.outputMaxWidth = maxWidth;
        this.outputMaxHeight = maxHeight;
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        this.compressFormat = format;
    }

    public void setCompressQuality(int quality) {
        this.compressQuality = quality;
    }

    /** Reads the picture (off the main thread when subscribed so) and shows it on the main thread. */
    public Completable loadAsCompletable(final Uri sourceUri, final boolean useThumbnail, final RectF initialFrameRect) {
        // useThumbnail and initialFrameRect are ignored here, whereas SimpleCropView shows a
        // thumbnail first when asked and places the frame at initialFrameRect when one is given.
        return Single.fromCallable(() -> {
            try (InputStream in = getContext().getContentResolver().openInputStream(sourceUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Could not decode " + sourceUri);
                }
                return bitmap;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(bitmap -> {
            source = bitmap;
            setImageBitmap(bitmap);
        }).ignoreElement();
    }

    public Single<Bitmap> cropAsSingle() {
        return Single.fromCallable(this::crop);
    }

    /** Writes the bitmap to saveUri in the compress format and quality set, and emits saveUri. */
    public Single<Uri> saveAsSingle(final Bitmap bitmap, final Uri saveUri) {
        return Single.fromCallable(() -> {
            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                if (out == null || !bitmap.compress(compressFormat, compressQuality, out)) {
                    throw new IOException("Could not write " + saveUri);
                }
            }
            return saveUri;
        });
    }

    private Bitmap crop() {
        if (source == null) {
            throw new IllegalStateException("No image is loaded");
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX;
        float ratioY;
        switch (cropMode) {
            case SQUARE: ratioX = 1; ratioY = 1; break;
            case RATIO_4_3: ratioX = 4; ratioY = 3; break;
            case RATIO_3_4: ratioX = 3; ratioY = 4; break;
            case RATIO_16_9: ratioX = 16; ratioY = 9; break;
            case RATIO_9_16: ratioX = 9; ratioY = 16; break;
            case CUSTOM: ratioX = customRatioX; ratioY = customRatioY; break;
            default: ratioX = width; ratioY = height; break;
        }
        int frameWidth = Math.min(width, Math.round(height * ratioX / ratioY));
        int frameHeight = Math.min(height, Math.round(frameWidth * ratioY / ratioX));
        if (initialFrameScale > 0 && initialFrameScale < 1) {
            frameWidth = Math.round(frameWidth * initialFrameScale);
            frameHeight = Math.round(frameHeight * initialFrameScale);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - frameWidth) / 2, (height - frameHeight) / 2,
                Math.max(1, frameWidth), Math.max(1, frameHeight));
        if (outputMaxWidth > 0 && outputMaxHeight > 0
                && (cropped.getWidth() > outputMaxWidth || cropped.getHeight() > outputMaxHeight)) {
            float scale = Math.min((float) outputMaxWidth / cropped.getWidth(), (float) outputMaxHeight / cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        return cropped;
    }
}
