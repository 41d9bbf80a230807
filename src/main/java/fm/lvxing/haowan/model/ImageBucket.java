package fm.lvxing.haowan.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An album of the device's gallery: its name, its folder and its pictures.
 */
public class ImageBucket {
    private String bucketName;
    private String bucketPath;
    private int count;
    private final List<ImageItem> imageList = new ArrayList<ImageItem>();

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketPath() {
        return bucketPath;
    }

    public void setBucketPath(String bucketPath) {
        this.bucketPath = bucketPath;
    }

    public int getCount() {
        return count;
    }

    public void increase() {
        count++;
    }

    public void add(ImageItem item) {
        imageList.add(item);
    }

    public List<ImageItem> getImageList() {
        return imageList;
    }
}
