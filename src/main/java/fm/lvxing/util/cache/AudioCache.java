package fm.lvxing.util.cache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;

/**
 * A named DiskCache under the app's cache directory ("audio" for voice tags, "pose" for pose
 * images and the pose list). Strings are stored as UTF-8 entries.
 */
public class AudioCache extends DiskCache {

    public AudioCache(Context context, String name) throws IOException {
        super(new File(context.getCacheDir(), name));
    }

    public String getCachedPath(String key) {
        return getFilePath(key);
    }

    public void put(String key, String value) throws IOException {
        CacheEditor editor = edit(key);
        if (editor == null) {
            return;
        }
        try {
            OutputStream out = editor.newOutputStream(0);
            out.write(value.getBytes("UTF-8"));
            editor.commit();
        } catch (IOException e) {
            editor.abort();
            throw e;
        }
    }

    /**
     * Stores the image as PNG; a failed write leaves no entry.
     */
    public void put(String key, Bitmap bitmap) {
        CacheEditor editor = edit(key);
        if (editor == null) {
            return;
        }
        try {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, editor.newOutputStream(0))) {
                editor.commit();
            } else {
                editor.abort();
            }
        } catch (IOException e) {
            editor.abort();
        }
    }

    /**
     * Returns null on a miss.
     */
    public String getString(String key) throws IOException {
        String path = getFilePath(key);
        if (path == null) {
            return null;
        }
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            return new String(bytes.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
