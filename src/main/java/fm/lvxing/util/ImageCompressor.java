/*
 * Turns an image file into an upright JPEG whose longer side exceeding 1280 pixels is scaled down
 * to 1280. It reads the EXIF rotation, decodes the full bitmap, rotates it, scales it when needed,
 * and saves it at quality 90 under a generated name in the app's image folder. It returns the new
 * file's path, and throws for a blank or missing path or a file whose size cannot be read.
 */
package fm.lvxing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import fm.lvxing.haowan.App;

import java.io.File;

public class ImageCompressor {

    public static String compressImage(Context context, String fpath) throws Exception {
        String path = null;
        if (TextUtils.isEmpty(fpath.trim()) || !new File(fpath).exists()) {
            throw new Exception();
        }

        int orientation = ImageUtils.readExifRotation(fpath);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decode only image dimen info
        options.inJustDecodeBounds = true;
        // This first pass reads only the stored size, without pixels, so these are the dimensions
        // before rotation.
        BitmapFactory.decodeFile(fpath, options);
        int ow = options.outWidth;
        int oh = options.outHeight;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = App.bitmapConfig;
        Bitmap b = BitmapFactory.decodeFile(fpath, options);
        if (orientation != 0) {
            b = ImageRotator.rotate(orientation, b);
        }

        int width = ow;
        int height = oh;
        // A quarter turn swaps the sides, so width and height now match the rotated bitmap.
        if (orientation == 90 || orientation == 270) {
            width = oh;
            height = ow;
        }

        if (width <= 0 || height <= 0) {
            throw new Exception();
        } else {
            final int IR_WIDTH = 1280;
            // 缩小尺寸
            if (width > IR_WIDTH || height > IR_WIDTH) {
                float px = 1.0F;

                // 尺寸都大于1280px
                if (width > IR_WIDTH && height > IR_WIDTH) {
                    if (width > height) {
                        px = 1.0F * IR_WIDTH / width;
                    } else {
                        px = 1.0F * IR_WIDTH / height;
                    }
                } else {
                    // 任一尺寸大于1280px;
                    if (height > IR_WIDTH) {
                        px = 1.0F * IR_WIDTH / height;
                    } else if (width > IR_WIDTH) {
                        px = 1.0F * IR_WIDTH / width;
                    }
                }

                Matrix m = new Matrix();
                m.postScale(px, px);
                b = Bitmap.createBitmap(b, 0, 0, width, height, m, true);
            } else {
                b = Bitmap.createBitmap(b, 0, 0, width, height);
            }

            String tmpDir = ImageUtils.getImageDir(context);
            path = tmpDir + ImageUtils.generateFileName(null);
            ImageUtils.saveAsJpeg(b, path, 90);
        }

        return path;
    }
}
