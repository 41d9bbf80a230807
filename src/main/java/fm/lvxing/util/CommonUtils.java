/*
 * Static helpers used across the app: hashing and hex encoding, recursive directory deletion, size
 * and unit arithmetic, EXIF GPS and date parsing, image-loader option presets, network checks and
 * a device-based version tag. readExifInfo relies on parseDms, on parseExifDate with the shared
 * DATE_FORMAT, and on a base64-encoded JSON user comment. getAppVersionTag builds on getDeviceId,
 * which can fall back to InstallationId; that id is cached in a static field and stored in a
 * private file. The image option methods all start from imageOptionsBuilder and differ only in
 * caching and placeholder images.
 */
package fm.lvxing.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import fm.lvxing.haowan.model.ExifCustomInfo;
import fm.lvxing.haowan.model.ExifInfoEntity;
import fm.lvxing.tejia.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.zip.CRC32;

public class CommonUtils {

    private static final String TAG = CommonUtils.class.getSimpleName();

    /**
     * EXIF date pattern with colons in the date part; shared by parseExifDate.
     */
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");

    /**
     * Icon resource for each of 13 drawer rows; 0 marks a row without an icon.
     */
    public static int[] DRAWER_ICONS = { R.drawable.ic_drawer_remind, 0, R.drawable.drawer_fuli,
            R.drawable.ic_drawer_convert, R.drawable.ic_drawer_setting, 0, 0, 0, 0, 0, 0, 0, 0 };

    public static int[] COLOR_RES = { R.color.actionbar_color, R.color.blue_dark,
            R.color.red_dark, R.color.red_light, R.color.green_dark, R.color.green_light,
            R.color.orange_dark, R.color.orange_light, R.color.purple_dark, R.color.purple_light };

    /**
     * Hex MD5 of the string's bytes in the platform default charset. If MD5 is unavailable, it
     * falls back to the decimal String.hashCode, which is shorter and not hex.
     */
    public static String md5(String string) {
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            result = toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            result = String.valueOf(string.hashCode());
        }
        return result;
    }

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a signed byte into 0-255, so byte -1 becomes "ff" rather
            // than "ffffffff".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            // Single-digit values get a leading zero so every byte takes two characters: byte 10
            // becomes "0a".
            if (hex.length() == 1) {
                builder.append('0');
            }
            builder.append(hex);
        }
        return builder.toString();
    }

    /**
     * Recursively delete everything in {@code dir}.
     */
    public static void deleteDirectory(File dir) throws IOException {
        // Only the contents are deleted; dir itself stays in place. listFiles returns null when
        // dir is not a directory or cannot be read.
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + dir);
        }
        for (File file : files) {
            // A subdirectory is emptied before its own delete, because File.delete fails on a
            // non-empty directory. The first failure aborts and leaves the remaining files in
            // place.
            if (file.isDirectory()) {
                deleteDirectory(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /**
     * Fits a w x h size to the reqWidth:reqHeight ratio, the kept side capped at max.
     */
    public static int[] calculateScaledSize(int max, int w, int h, int reqWidth, int reqHeight) {
        int[] size = new int[] { w, h };
        // Cross-multiplication compares w/h with reqWidth/reqHeight without dividing. A wider
        // source keeps its capped height and derives the width; otherwise it keeps its capped
        // width and derives the height. Example: 400x300 at 1:1 with max 200 gives height min(200,
        // 300) = 200 and width 200. 300x600 at 4:3 with max 1000 gives width 300 and height
        // 300*3/4 = 225, truncated by integer division.
        if (w * reqHeight > h * reqWidth) {
            // 裁剪左右
            size[1] = Math.min(max, h);
            size[0] = size[1] * reqWidth / reqHeight;
        } else {
            // 裁剪上下
            size[0] = Math.min(max, w);
            size[1] = size[0] * reqHeight / reqWidth;
        }
        return size;
    }

    public static String formatCount(int v) {
        // Values of 1000 and above are shown in thousands with one decimal: 1234 becomes "1.2k"
        // and 1000 becomes "1.0k". The k is a literal suffix in the pattern.
        if (v > 999) {
            DecimalFormat df = new DecimalFormat("0.0k");
            return df.format(v / 1000f);
        } else {
            return Integer.toString(v);
        }

    }

    public static Bitmap viewToBitmap(View view, float scale) {
        // UNSPECIFIED specs let the view take its preferred size with no parent limit. The view is
        // then laid out at the origin with that size, so the drawing cache is built at it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int w = view.getMeasuredWidth();
        final int h = view.getMeasuredHeight();

        view.layout(0, 0, w, h);

        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Runs a fresh unconstrained measure pass and returns the preferred width; measureHeight
     * repeats the pass for the height.
     */
    public static int measureWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public static int measureHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public static ExifInfoEntity readExifInfo(String path) throws IOException {

        ExifInterface exif = new ExifInterface(path);

        String latStr = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
        String latRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
        String lngStr = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
        String lngRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
        String dtStr = exif.getAttribute(ExifInterface.TAG_DATETIME);
        String userInfoStr = exif.getAttribute(ExifInterface.TAG_USER_COMMENT);

        ExifInfoEntity exifInfo = new ExifInfoEntity();

        // Coordinates are set only when all four GPS tags exist; otherwise both become 0.
        if (latStr != null && latRef != null && lngStr != null && lngRef != null) {
            // Any reference other than exactly "N" negates the latitude, and any other than "E"
            // negates the longitude, so "S" and "W" give negative degrees.
            if (latRef.equals("N")) {
                exifInfo.setLat(parseDms(latStr));
            } else {
                exifInfo.setLat(0 - parseDms(latStr));
            }
            if (lngRef.equals("E")) {
                exifInfo.setLon(parseDms(lngStr));
            } else {
                exifInfo.setLon(0 - parseDms(lngStr));
            }
        } else {
            exifInfo.setLat(0);
            exifInfo.setLon(0);
        }

        // Becomes -1 when the tag is missing or does not match DATE_FORMAT.
        exifInfo.setDatetime(parseExifDate(dtStr));

        try {
            Gson gson = new Gson();
            // The user comment is read as base64-encoded JSON for ExifCustomInfo. Any exception
            // while decoding or parsing leaves info unset instead of failing the whole read.
            exifInfo.setInfo(gson.<ExifCustomInfo> fromJson(
                    StringUtils.base64Decode(userInfoStr), new ExifCustomInfoTypeToken().getType()));
        } catch (Exception e) {
            // ignore
        }

        return exifInfo;

    }

    private static float parseDms(String dms) {
        // Expects the EXIF rational triple "deg/den,min/den,sec/den". For example,
        // "30/1,15/1,360000/10000" gives 30 + 15/60 + 36/3600 = 30.26. A string without three such
        // parts throws, and readExifInfo does not catch it.
        String[] n = dms.split(",", 3);

        String[] n1 = n[0].split("/", 2);
        Double db = new Double(new Double(n1[0]) / new Double(n1[1]));

        String[] n2 = n[1].split("/", 2);
        db += new Double(n2[0]) / new Double(n2[1]) / 60;

        String[] n3 = n[2].split("/", 2);
        db += new Double(n3[0]) / new Double(n3[1]) / 3600;

        return new Float(db);

    }

    /**
     * decimal转dms的exif格式
     */
    public static String toExifGpsString(double decimal) {
        // Inverse of parseDms. For 30.26: deg is 30, 0.26*60 = 15.6 gives min 15, and 0.6*60*10000
        // = 360000 for sec, so the result is "30/1,15/1,360000/10000". Floating error can make sec
        // one unit lower. Casts truncate toward zero, so a negative input makes all three parts
        // negative.
        int deg = (int) decimal;

        double tmp = (decimal - deg) * 60;
        int min = (int) tmp;
        int sec = (int) ((tmp - min) * 60 * 10000);

        return String.format("%d/1,%d/1,%d/10000", deg, min, sec);
    }

    /**
     * Creates a file with a random UUID in the app's private files dir on first use, and caches
     * its content for the process. The same id comes back on later launches while the file exists.
     * The synchronized getter keeps two first callers from both writing the file.
     */
    public static class InstallationId {
        private static String installationId = null;

        public synchronized static String getInstallationId(Context context) {
            if (installationId == null) {
                final File installationFile = new File(context.getFilesDir(), "INSTALLATION");
                try {
                    if (!installationFile.exists()) {
                        writeInstallationId(installationFile);
                    }

                    installationId = readFile(installationFile);
                } catch (Exception e) {
                    // I/O errors surface as RuntimeException, so callers such as getDeviceId face
                    // no checked exception.
                    throw new RuntimeException(e);
                }

            }
            return installationId;
        }

        private static String readFile(File installationFile) throws IOException {
            RandomAccessFile f = new RandomAccessFile(installationFile, "r");
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            f.close();
            return new String(bytes, "UTF-8");
        }

        private static void writeInstallationId(File installationFile) throws IOException {
            FileOutputStream out = new FileOutputStream(installationFile);
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes("UTF-8"));
            out.close();
        }
    }

    /**
     * 像素转换，dpi
     */
    public static float dipToPx(Resources res, float dpi) {
        // The +0.5 stays in the float result rather than rounding it: 10 dp at density 2 returns
        // 20.5, while dipToPxInt returns 20.
        return (dpi * res.getDisplayMetrics().density + 0.5f);
    }

    /**
     * 像素转换，sp
     */
    public static float spToPx(Resources res, float sp) {
        // Uses scaledDensity, which includes the user's font scale, and returns the raw product.
        return (sp * res.getDisplayMetrics().scaledDensity);
    }

    /**
     * The uri argument is looked up as a package name; NameNotFoundException for a missing package
     * maps to false.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static long parseExifDate(String datetime) {
        if (datetime != null) {
            ParsePosition pos = new ParsePosition(0);
            try {

                // A null result means the text did not match the pattern, so the method falls
                // through to -1.
                Date date = DATE_FORMAT.parse(datetime, pos);
                if (date != null) {
                    return date.getTime();
                }

            } catch (IllegalArgumentException ex) {

            }
        }
        return -1;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatShortDate(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        // The timestamp is seconds since the epoch as text and is scaled to milliseconds;
        // non-numeric text throws NumberFormatException.
        Date date = new Date(Long.parseLong(timestamp) * 1000);
        return sdf.format(date);
    }

    public static int dipToPxInt(Context context, float dpi) {
        Resources res = context.getResources();
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10.3 dp at
        // density 1.5 is 15.45 + 0.5 = 15.95, giving 15.
        return (int) (dpi * res.getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDip(Context c, float px) {
        // Inverse of dipToPxInt with the same round-half-up step: 45 px at density 2 gives 22.5 +
        // 0.5 = 23.
        return (int) (px / c.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPxInt(Context context, float sp) {
        Resources res = context.getResources();
        return (int) (sp * res.getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static ImageLoader getImageLoader(Context context) {
        // ImageLoader is a singleton, so init runs only on the first call. Later calls return the
        // instance as first configured, and the config built here goes unused.
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(config);
        }
        return imageLoader;
    }

    public static DisplayImageOptions.Builder imageOptionsBuilder(boolean inMemory, boolean onDisk) {
        // Common base for all option presets: it keeps the previous image while loading, ignores
        // EXIF orientation, scales exactly to the target, and decodes as RGB_565 at two bytes per
        // pixel without alpha.
        return new DisplayImageOptions.Builder().resetViewBeforeLoading(false)
                .cacheInMemory(inMemory).cacheOnDisk(onDisk).considerExifParams(false)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565);
    }

    public static DisplayImageOptions defaultImageOptions() {
        return imageOptionsBuilder(false, true).build();
    }

    public static DisplayImageOptions imageOptions(int cacheRes) {
        // One resource serves as the placeholder for loading, an empty URI and failure.
        return imageOptionsBuilder(false, true).showImageOnLoading(cacheRes)
                .showImageForEmptyUri(cacheRes).showImageOnFail(cacheRes).build();
    }

    public static DisplayImageOptions imageOptionsWithImage(boolean cacheInMem,
            boolean cacheOnDisk, int cacheRes) {
        return imageOptionsBuilder(cacheInMem, cacheOnDisk).showImageOnLoading(cacheRes)
                .showImageForEmptyUri(cacheRes).showImageOnFail(cacheRes).build();
    }

    public static DisplayImageOptions cachedInMemoryOptions() {
        return imageOptionsBuilder(true, false).build();
    }

    public static DisplayImageOptions noCacheOptions() {
        return imageOptionsBuilder(false, false).build();
    }

    public static int sourceLogoRes(String source) {
        // Returns 0 for null or an unrecognized source. Some names are matched exactly and others
        // by prefix, so longer names that start with those prefixes also get a logo.
        int sourceIconRes = 0;
        if (source != null) {
            if (source.equals("携程")) {
                sourceIconRes = R.drawable.source_logo_ctrip;
            } else if (source.startsWith("同程")) {
                sourceIconRes = R.drawable.source_logo_ly;
            } else if (source.equals("驴妈妈")) {
                sourceIconRes = R.drawable.source_logo_lmm;
            } else if (source.startsWith("途牛")) {
                sourceIconRes = R.drawable.source_logo_tn;
            } else if (source.equals("来来会")) {
                sourceIconRes = R.drawable.source_logo_llh;
            } else if (source.equals("爱旅行")) {
                sourceIconRes = R.drawable.source_logo_ilx;
            } else if (source.equals("淘宝旅行")) {
                sourceIconRes = R.drawable.source_logo_tblx;
            } else if (source.equals("米胖")) {
                sourceIconRes = R.drawable.source_logo_mp;
            }
        }
        return sourceIconRes;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // True only when an active network exists and is connected; a missing
            // ConnectivityManager or no active network gives false.
            if (info != null && info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    // true when the active network is of the mobile type
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Checks only the network type, not the connection state.
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }



    /**
     * Unlike md5, each char is cast to a byte, which keeps only its low 8 bits, so characters
     * above U+00FF hash differently than their UTF-8 bytes would. Returns an empty string when MD5
     * is unavailable.
     */
    public static String md5Chars(String s) {
        String md5s = "";
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            return md5s;
        }
        byte b[];
        char c[] = s.toCharArray();
        b = new byte[c.length];
        for (int i = 0; i < c.length; i++)
            b[i] = (byte) c[i];
        byte md5data[] = digest.digest(b);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < md5data.length; i++) {
            int v = md5data[i] & 0xff;
            // Pads single-digit bytes to two hex characters, so the 16 MD5 bytes give 32
            // characters.
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v));
        }
        md5s = sb.toString();
        return md5s;
    }

    public static long crc32(String s) {
        CRC32 crc32 = new CRC32();
        crc32.update(s.getBytes());
        // The unsigned 32-bit checksum is held in a long, so it ranges from 0 to 4294967295 and is
        // never negative.
        return crc32.getValue();
    }

    @Deprecated
    public static String getDeviceId(Context context) {
        // Falls back in three steps, and each result is tagged with its source: the telephony
        // device id as "IMEI:", then ANDROID_ID as "ANDROID:", then the stored installation id as
        // "UUID:".
        String did = null;
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            did = tm.getDeviceId();
        }
        if (did != null) {
            did = "IMEI:" + did;
        } else {
            did = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (did != null) {
                did = "ANDROID:" + did;
            } else {
                did = "UUID:" + InstallationId.getInstallationId(context);
            }
        }
        return did;
    }

    public static String getAppVersionTag(Context context) {
        // Starts at 0, unlike getVersionCode's 1, and stays 0 if the package lookup fails.
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String deviceId = getDeviceId(context);
        StringBuilder b = new StringBuilder();
        // Tag layout is LxFM/versionCode/md5(deviceId)/md5(versionCode + md5(deviceId) + fixed
        // suffix). The last part is derived from the two before it, so a change in either input
        // changes it too.
        b.append("LxFM/").append(versionCode).append("/").append(md5Chars(deviceId)).append("/")
                .append(md5Chars(versionCode + md5Chars(deviceId) + "YOUR_SIGNATURE_SALT"));
        return b.toString();
    }

}
