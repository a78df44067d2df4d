/*
 * A Picasso transformation that crops the centre square of a bitmap and paints it as an
 * anti-aliased circle on a new ARGB_8888 bitmap, recycling the bitmaps it consumes.
 */
package app.ui.base;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CircleTransformation implements Transformation {
    public boolean hasBorder = false;

    public CircleTransformation() {
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets centre the crop: a 300x200 source gives size 200, x 50 and y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may return the source itself when the crop covers it all, so the source is
        // recycled only when a distinct copy was made.
        if (squaredBitmap != source) {
            source.recycle();
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // r serves as both the centre coordinate and the radius, so the circle touches all four
        // edges of the square.
        float r = size / 2f;
        float rDraw = size / 2f;
        if (hasBorder) {
            Paint paintWithBorder = new Paint();
            paintWithBorder.setAntiAlias(true);
            paintWithBorder.setColor(0);
            canvas.drawCircle(r, r, rDraw, paintWithBorder);
            rDraw -= 0f;
        }
        canvas.drawCircle(r, r, rDraw, paint);
        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        return CircleTransformation.class.getSimpleName();
    }
}
