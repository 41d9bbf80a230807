// Stand-in for the TuSDK image SDK's filter manager: process applies the colour transform of the
// named filter code (saturation, contrast, brightness, then a red/green/blue tint) to every pixel
// and gives a new bitmap. "Original" and unknown codes give the picture unchanged.
package org.lasque.tusdk.core.gpuimage.extend;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class FilterManager {
    private static final FilterManager SHARED = new FilterManager();

    /** code -> {saturation, contrast, brightness (-255..255), red, green, blue tint} */
    private final Map<String, float[]> filters = new HashMap<String, float[]>();

    private FilterManager() {
        add("Leica", 0.9f, 1.15f, 0f, 1.05f, 1.0f, 0.95f);
        add("Noir", 0f, 1.2f, 0f, 1f, 1f, 1f);
        add("Newborn", 0.8f, 1.0f, 20f, 1.05f, 1.0f, 1.02f);
        add("Artistic", 1.4f, 1.1f, 0f, 1f, 1f, 1f);
        add("Abao", 1.0f, 1.0f, 5f, 1.1f, 0.95f, 1.05f);
        add("Thick", 1.5f, 1.2f, -10f, 1f, 1f, 1f);
        add("Nostalgic", 0f, 1.0f, 0f, 1.2f, 1.0f, 0.8f);
        add("Forest", 1.1f, 1.0f, 0f, 0.9f, 1.1f, 0.9f);
        add("Cheerful", 1.2f, 1.0f, 15f, 1.05f, 1.0f, 0.95f);
        add("Lightup", 1.0f, 1.0f, 30f, 1f, 1f, 1f);
        add("Relaxed", 0.7f, 1.0f, 10f, 0.95f, 1.0f, 1.05f);
        add("Wintersunshine", 1.0f, 1.0f, 10f, 0.95f, 1.0f, 1.1f);
        add("Freshmorning", 0.9f, 1.0f, 15f, 0.95f, 1.05f, 1.05f);
        add("Summersunshine", 1.2f, 1.0f, 10f, 1.1f, 1.05f, 0.9f);
    }

    private void add(String code, float saturation, float contrast, float brightness, float r, float g, float b) {
        filters.put(code, new float[]{saturation, contrast, brightness, r, g, b});
    }

    public static FilterManager shared() {
        return SHARED;
    }

    public Bitmap process(Bitmap bitmap, String code) {
        float[] f = filters.get(code);
        if (bitmap == null || f == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            float r = (c >> 16) & 0xff;
            float g = (c >> 8) & 0xff;
            float b = c & 0xff;
            float luma = 0.299f * r + 0.587f * g + 0.114f * b;
            r = luma + (r - luma) * f[0];
            g = luma + (g - luma) * f[0];
            b = luma + (b - luma) * f[0];
            r = ((r - 128) * f[1] + 128 + f[2]) * f[3];
            g = ((g - 128) * f[1] + 128 + f[2]) * f[4];
            b = ((b - 128) * f[1] + 128 + f[2]) * f[5];
            pixels[i] = (c & 0xff000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
