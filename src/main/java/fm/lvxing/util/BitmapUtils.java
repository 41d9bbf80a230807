/*
 * Static bitmap helpers for scaling to fit a box, horizontal mirroring and sampled decoding from a
 * stream. calculateSampleSize reads only the image bounds, and decodeSampled then decodes with
 * that factor. Both read from their stream, so the two calls need separate streams or a reset one.
 */
package fm.lvxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;

import java.io.InputStream;

public class BitmapUtils {

    private static final Xfermode XFERMODE_DST_IN = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public static Bitmap scaleBitmap(Bitmap src, int w, int h) {
        // The smaller ratio keeps the aspect ratio: a 1000x500 source fitted into 200x200 gives
        // min(0.2, 0.4) = 0.2 and a 200x100 result. A source smaller than the box is scaled up.
        double ratio = Math.min((double) w / src.getWidth(), (double) h / src.getHeight());
        return Bitmap.createScaledBitmap(src, (int) (src.getWidth() * ratio),
                (int) (src.getHeight() * ratio), false);
    }

    /**
     * Left-right mirror image, as a front camera shows the scene.
     */
    public static Bitmap mirror(Bitmap src) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    public static Bitmap decodeSampled(int sampleSize, InputStream is) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeStream(is, null, options);
    }

    /**
     * 根据计算壹下是否需要缩放
     * 
     * @param is inputStream
     * @param reqWidth requrie 所需宽度
     * @param reqHeight 所需高度
     */
    public static int calculateSampleSize(int reqWidth, int reqHeight, InputStream is) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, options);
        final int width = options.outWidth;
        final int height = options.outHeight;
        // Integer division picks the smaller whole factor: 4000x3000 against 1000x1000 gives
        // min(4, 3) = 3. An image smaller than requested gives 0.
        return Math.min(width / reqWidth, height / reqHeight);
    }

}
