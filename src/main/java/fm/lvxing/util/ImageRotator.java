package fm.lvxing.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.TypedValue;

public class ImageRotator {

    /**
     * Returns the bitmap turned clockwise by degrees (an EXIF orientation: 90, 180, 270).
     */
    public static Bitmap rotate(int degrees, Bitmap bmp) {
        if (degrees == 0 || bmp == null) {
            return bmp;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        if (rotated != bmp) {
            bmp.recycle();
        }
        return rotated;
    }

    /**
     * The round icon of a notification: the centre square of the bitmap cut to a circle.
     */
    public static Bitmap rotate(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        int size = Math.min(bmp.getWidth(), bmp.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(bmp.getWidth() - size) / 2f, -(bmp.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * Writes the author's name and id in the bottom-left corner of an image of the given height,
     * white with a dark shadow so it reads on any photo.
     */
    public static void drawWatermark(Canvas canvas, Resources res, String userName, String userId, int height) {
        float textSize = Math.max(height / 40f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, res.getDisplayMetrics()));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setShadowLayer(textSize / 8f, 0, 0, Color.argb(160, 0, 0, 0));
        float margin = textSize / 2f;
        canvas.drawText("ID:" + userId, margin, height - margin, paint);
        canvas.drawText("@" + userName, margin, height - margin - textSize * 1.2f, paint);
    }
}
