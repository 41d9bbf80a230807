/*
 * Checks the app's small utilities against fixed inputs and expected outputs: geohash encoding,
 * Baidu conversion of a point built without a type, relative and server time formatting, the cubic
 * Bézier easing curve, and the disk cache's miss, edit, commit and abort cycle. Each test builds
 * its own inputs, including a fresh cache directory, so the tests share no state.
 */
package fm.lvxing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.util.cache.DiskCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;

public class UtilRulesTest {

    @Test
    public void geoHashOfKnownPoints() {
        // The last argument is the hash length in characters, as the third check shows with 7.
        assertEquals("u4pruydqqvj", GeoHashEncoder.fromLocation(57.64911, 10.40744, 11).toHashString());
        assertEquals("ezs42", GeoHashEncoder.fromLocation(42.6, -5.6, 5).toHashString());
        assertEquals(7, GeoHashEncoder.fromLocation(39.9, 116.4, 7).toHashString().length());
    }

    /** A point made from two doubles has no type; it converts to Baidu as the WGS point it is. */
    @Test
    public void geoWithoutTypeConvertsAsWgs() {
        float[] wgs = new Geo(31.2f, 121.5f, Geo.Type.WGS).convertToBaidu();
        Geo geo = new Geo(31.2, 121.5);
        assertEquals(wgs[0], geo.convertToBaidu()[0], 0f);
        // The conversion happens in place: the type becomes BAIDU and the longitude equals index 1
        // of the typed result, so index 0 is latitude.
        geo.changeToBaidu();
        assertEquals(Geo.Type.BAIDU, geo.getType());
        assertEquals(wgs[1], geo.getLng(), 0f);
    }

    @Test
    public void relativeTimes() {
        // A fixed now keeps the results off the real clock. 59 s ago and 60 s ahead both give 刚刚;
        // 125 s gives 2 minutes, 5,400 s (1.5 h) gives 1 hour and 90,000 s (25 h) gives 1 day, so
        // each unit rounds down.
        long now = 1_000_000_000_000L;
        assertEquals("刚刚", TimeUtil.formatRelativeTime(now - 59_000L, now));
        assertEquals("刚刚", TimeUtil.formatRelativeTime(now + 60_000L, now));
        assertEquals("2分钟前", TimeUtil.formatRelativeTime(now - 125_000L, now));
        assertEquals("1小时前", TimeUtil.formatRelativeTime(now - 5_400_000L, now));
        assertEquals("1天前", TimeUtil.formatRelativeTime(now - 90_000_000L, now));
    }

    @Test
    public void serverTimes() {
        // Timestamps are in seconds (86400 is one day) and print eight hours ahead of UTC, so 0
        // shows 08:00; text that does not parse, or null, gives an empty string.
        assertEquals("1970-01-01 08:00:00", TimeUtil.formatTimestamp(0L));
        assertEquals("1970-01-02 08:00:00", TimeUtil.formatTimestamp("86400"));
        assertEquals("", TimeUtil.formatTimestamp("soon"));
        assertEquals("6月1日", TimeUtil.formatMonthDay("2015-06-01 12:00:00"));
        assertEquals("", TimeUtil.formatMonthDay(null));
        assertEquals("", TimeUtil.formatRelativeTime("yesterday"));
    }

    @Test
    public void bezierCurveEndsAndShape() {
        // Both ends must map exactly to 0 and 1, and the value must never drop across 99 even
        // steps.
        CubicBezierInterpolator ease = new CubicBezierInterpolator(0.23, 0.18, 0.01, 0.99);
        assertEquals(0f, ease.getInterpolation(0f), 0f);
        assertEquals(1f, ease.getInterpolation(1f), 0f);
        float previous = 0f;
        for (int i = 1; i < 100; i++) {
            float v = ease.getInterpolation(i / 100f);
            assertTrue(v >= previous);
            previous = v;
        }
        // Control points on the diagonal give the identity curve.
        CubicBezierInterpolator linear = new CubicBezierInterpolator(0, 0, 1, 1);
        assertEquals(0.3f, linear.getInterpolation(0.3f), 1e-4f);
    }

    @Test
    public void cacheMissEditCommitHit() throws Exception {
        // A fresh temporary directory makes the first checks a true miss.
        File dir = Files.createTempDirectory("cache").toFile();
        DiskCache cache = new DiskCache(dir);
        String key = "http://file.example/a.aac";
        assertFalse(cache.contains(key));
        assertNull(cache.getFilePath(key));

        DiskCache.CacheEditor editor = cache.edit(key);
        assertNull("a key is edited once at a time", cache.edit(key));
        OutputStream out = editor.newOutputStream(0);
        out.write("abc".getBytes("UTF-8"));
        assertFalse("not visible before commit", cache.contains(key));
        editor.commit();
        cache.flush();

        assertTrue(cache.contains(key));
        BufferedReader reader = new BufferedReader(new FileReader(cache.getFilePath(key)));
        assertEquals("abc", reader.readLine());
        reader.close();
        // With the first edit committed, the key can be edited again.
        DiskCache.CacheEditor again = cache.edit(key);
        assertTrue(again != null);
        again.abort();
        assertTrue("an aborted edit keeps the committed entry", cache.contains(key));
    }
}
