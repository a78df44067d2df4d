package com.daltavik.daltavik;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/** Draws a view hierarchy into a Bitmap (needs @GraphicsMode(NATIVE)) and saves it as PNG. */
public final class Screenshots {
  private Screenshots() {}

  /** @return number of distinct colours (sampled every 4th pixel) */
  public static int save(View root, File out) throws IOException {
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    out.getAbsoluteFile().getParentFile().mkdirs();
    try (FileOutputStream fos = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
    }
    Set<Integer> colors = new HashSet<>();
    for (int y = 0; y < bmp.getHeight(); y += 4) {
      for (int x = 0; x < bmp.getWidth(); x += 4) {
        colors.add(bmp.getPixel(x, y));
      }
    }
    System.out.println("screenshot " + out.getAbsolutePath() + " " + bmp.getWidth() + "x" + bmp.getHeight()
        + " distinct colors=" + colors.size());
    return colors.size();
  }
}
