package fm.lvxing.util;

import android.graphics.Bitmap;

import java.io.IOException;

public class BitmapFileUtils {

    /**
     * Writes the bitmap (JPEG unless the path ends with ".png"), creating its folder.
     */
    public static void save(Bitmap bitmap, String path, int quality) throws IOException {
        if (!ImageUtils.saveBitmap(bitmap, path, quality)) {
            throw new IOException("cannot encode " + path);
        }
    }
}
