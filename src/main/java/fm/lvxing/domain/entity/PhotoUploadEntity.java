/*
 * Serializable, read-only result holding an int id, an image address and its width and height as
 * ints, and nothing here assigns these fields.
 */
package fm.lvxing.domain.entity;

import java.io.Serializable;

/**
 * 图片上传结果
 */
public class PhotoUploadEntity implements Serializable {
    private int id;
    private String url;
    private int width;
    private int height;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
