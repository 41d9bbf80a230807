/*
 * Gathers the app's file helpers: where images, audio, cache and the downloaded apk live, how new
 * file names are made, reading EXIF rotation, writing bitmaps as PNG or JPEG, and saving and
 * loading the pose category list as JSON in a private file. Most folder helpers build on
 * getStorageRoot, which prefers the app's external files folder and falls back to internal
 * storage. Many later methods are one-line aliases of earlier ones and behave exactly like the
 * method they wrap.
 */
package fm.lvxing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;

import fm.lvxing.haowan.model.ImageItem;
import fm.lvxing.haowan.model.PoseCategoryNewsBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;

public class ImageUtils {
    /**
     * Maps the EXIF orientation tag to clockwise degrees of 0, 90, 180 or 270. Flipped or
     * undefined orientations and an empty path give 0, and ExifInterface may throw IOException for
     * the file.
     */
    public static int readExifRotation(String fpath) throws IOException {
        int orientation = 0;
        if (!TextUtils.isEmpty(fpath)) {
            // 读取EXIF中的旋转角度
            ExifInterface exif = new ExifInterface(fpath);
            int exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
            }
        }

        return orientation;
    }

    /**
     * Prefers the thumbnail only when that file exists on disk. The full image path is returned
     * unchecked, and null is returned if neither path is set.
     */
    public static String pickDisplayPath(ImageItem item) {
        String path = null;
        if (!StringUtils.isEmpty(item.getThumbnailPath())) {
            String thumbnailPath = item.getThumbnailPath();
            File f = new File(thumbnailPath);
            if (f.exists()) {
                path = thumbnailPath;
            }
        }
        if (path == null && !StringUtils.isEmpty(item.getImagePath())) {
            path = item.getImagePath();
        }
        return path;
    }

    public static boolean saveAsPng(Bitmap b, String fpath, int quality) {
        return saveBitmap(b, fpath, quality, Bitmap.CompressFormat.PNG);
    }

    public static boolean saveAsJpeg(Bitmap b, String fpath, int quality) {
        return saveBitmap(b, fpath, quality, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Creates missing parent folders first. Returns false for a null bitmap, an empty path or any
     * exception; for PNG, Bitmap.compress ignores the quality.
     */
    public static boolean saveBitmap(Bitmap b, String fpath, int quality,
            Bitmap.CompressFormat format) {
        boolean saved = false;
        if (b != null && !StringUtils.isEmpty(fpath)) {
            FileOutputStream fos = null;
            try {
                String dir = getParentDirectory(fpath);
                File d = new File(dir);
                if (!d.exists()) {
                    d.mkdirs();
                }
                fos = new FileOutputStream(fpath);
                saved = b.compress(format, quality, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // flush and close run even when compress failed. A failure there is only printed,
                // and saved keeps the result of compress.
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return saved;
    }

    public static String getParentDirectory(String fpath) {
        String dir = null;
        if (!StringUtils.isEmpty(fpath)) {
            // Keeps the trailing slash, so /a/b.jpg gives /a/, and a path with no slash gives an
            // empty string.
            dir = fpath.substring(0, fpath.lastIndexOf("/") + 1);
        }
        return dir;
    }

    public static String getFileNameFromPath(String fpath, boolean withExt) {
        String filename = null;
        if (!StringUtils.isEmpty(fpath)) {
            if (withExt) {
                filename = fpath.substring(fpath.lastIndexOf("/") + 1);
            } else {
                // A dot before the last slash does not count as an extension. So /a.d/file gives
                // file, while /a/b.c.jpg gives b.c.
                int start = fpath.lastIndexOf("/") + 1;
                int end = fpath.lastIndexOf(".");
                filename = fpath.substring(start, end < start ? fpath.length() : end);
            }
        }
        return filename;
    }

    public static String getImageDir(Context context) {
        // mkdir makes only the last level, so this relies on the storage root already existing.
        // The path is returned even if creation fails.
        String path = getStorageRoot(context) + "/image/";
        File tempFile = new File(path);
        if (!tempFile.exists() && !tempFile.isDirectory()) {
            tempFile.mkdir();
        }

        return path;
    }

    public static String getApkPath(Context context) {
        return getStorageRoot(context) + "/nahaowan.apk";
    }

    public static String getAudioDir(Context context) {
        String path = getStorageRoot(context) + "/audio/";
        File tempFile = new File(path);
        if (!tempFile.exists() && !tempFile.isDirectory()) {
            tempFile.mkdir();
        }

        return path;
    }

    /**
     * Builds a folder directly under external storage rather than in the app's own files folder,
     * and needs no Context. The returned path ends with a slash.
     */
    public static String getAppStorageDir() {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory().getPath());
        sb.append("/nahaowan");
        String path = sb.toString();
        File tempFile = new File(path);
        if (!tempFile.exists() && !tempFile.isDirectory()) {
            tempFile.mkdir();
        }
        path = String.format("%s/", path);

        return path;
    }

    /**
     * Gives a full file path: the app storage folder plus a fresh .jpg name.
     */
    public static String getDefaultMediaDir() {
        return getAppStorageDir() + generateFileName(null);
    }

    /**
     * Only builds the path; unlike the other folder helpers, it creates nothing.
     */
    public static String getSubDir(Context context, String name) {
        StringBuffer sb = new StringBuffer();

        sb.append(getStorageRoot(context));
        sb.append("/");
        sb.append(name);
        sb.append("/");

        return sb.toString();
    }

    /**
     * The name is a millisecond timestamp, a dash and a random non-negative int. The suffix is
     * then appended as given, so its dot must be part of it, or .jpg when it is empty.
     */
    public static String generateFileName(String suffix) {
        StringBuffer sb = new StringBuffer();
        sb.append(System.currentTimeMillis()).append("-")
                .append((int) (Math.random() * Integer.MAX_VALUE));
        if (TextUtils.isEmpty(suffix)) {
            sb.append(".jpg");
        } else {
            sb.append(suffix);
        }

        return sb.toString();
    }

    public static String getStorageRoot(Context context) {
        String path = null;
        // App-specific external storage is used when it is mounted or built in.
        // getExternalFilesDir can still return null, which falls through to internal storage
        // below.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File f = context.getExternalFilesDir(null);
            if (f != null) {
                path = f.getPath();
            }
        } else {
            path = context.getFilesDir().getPath();
        }

        if (TextUtils.isEmpty(path)) {
            path = context.getFilesDir().getPath();
        }

        return path;
    }

    /**
     * Stores the JSON in app-private storage, replacing any earlier content. Returns true only
     * when both writing and closing succeed.
     */
    public static boolean writePoseFile(Context context, String json) {
        boolean success = false;

        OutputStreamWriter osw = null;
        try {
            osw = new OutputStreamWriter(context.openFileOutput("pose.nahaowan",
                    Context.MODE_PRIVATE));
            osw.write(json);
            osw.close();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (osw != null) {
                try {
                    osw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return success;
    }

    public static List<PoseCategoryNewsBean> readPoseFile(Context context) {
        try {
            // An empty file is created on first read, so a missing file is handled like empty
            // content.
            File file = context.getFileStreamPath("pose.nahaowan");
            if (!file.exists()) {
                file.createNewFile();
            }
            InputStream inputStream = context.openFileInput("pose.nahaowan");
            String ret = "";
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(
                        inputStream);
                BufferedReader bufferedReader = new BufferedReader(
                        inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                // Lines are joined without newlines, which does not change what the JSON means.
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }
                inputStream.close();
                ret = stringBuilder.toString();

                Gson gson = new Gson();
                // For empty content Gson returns null, the same result as any read or parse
                // failure.
                return gson.fromJson(ret, new PoseCategoryTypeToken().getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String processImage(Context context, String fpath) throws Exception {
        return ImageCompressor.compressImage(context, fpath);
    }

    /**
     * PNG when the path ends with ".png", JPEG otherwise. Returns whether the bitmap was
     * encoded; a file that cannot be written throws.
     */
    public static boolean saveBitmap(Bitmap b, String fpath, int quality) throws IOException {
        Bitmap.CompressFormat format = fpath.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        File dir = new File(fpath).getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream fos = new FileOutputStream(fpath);
        try {
            return b.compress(format, quality, fos);
        } finally {
            fos.close();
        }
    }

    public static String newFileName(String suffix) {
        return generateFileName(suffix);
    }

    public static String buildFileName(String suffix) {
        return generateFileName(suffix);
    }

    public static String getSaveDir() {
        return getAppStorageDir();
    }

    /**
     * Returns the apk file path, not a folder, as getDownloadDir below also does.
     */
    public static String getSavePath(Context context) {
        return getApkPath(context);
    }

    public static String getDownloadDir(Context context) {
        return getApkPath(context);
    }

    public static String newImagePath() {
        return getDefaultMediaDir();
    }

    public static String getPath(ImageItem item) {
        return pickDisplayPath(item);
    }

    public static String getDisplayPath(ImageItem item) {
        return pickDisplayPath(item);
    }

    public static int readPictureDegree(String fpath) throws IOException {
        return readExifRotation(fpath);
    }

    public static int readDegree(String fpath) throws IOException {
        return readExifRotation(fpath);
    }

    /**
     * Unlike getImageDir(Context), which gives the /image/ subfolder of the storage root, this
     * returns the app storage folder on external storage.
     */
    public static String getImageDir() {
        return getAppStorageDir();
    }

    /**
     * Folder (ending with '/') for files the app can make again, such as filter previews.
     */
    public static String getCacheDir(Context context) {
        // mkdirs also creates any missing parent folders, unlike the single-level mkdir in
        // getImageDir.
        String path = getStorageRoot(context) + "/cache/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /**
     * MD5 of the path; with withExt the file's extension is kept after it.
     */
    public static String getPathHash(String fpath, boolean withExt) {
        String hash = CommonUtils.md5(fpath);
        // The extension is added only when the last dot comes after the last slash. So /a/b.png
        // gives the hash plus .png, and /a.b/c gives the bare hash.
        if (withExt && fpath.lastIndexOf('.') > fpath.lastIndexOf('/')) {
            hash += fpath.substring(fpath.lastIndexOf('.'));
        }
        return hash;
    }
}
