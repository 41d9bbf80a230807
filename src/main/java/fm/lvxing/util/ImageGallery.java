/*
 * Groups the device's external-storage images into per-folder buckets read from MediaStore. The
 * shared instance comes from getInstance and needs init with a Context before getBuckets, because
 * both queries go through the resolver set there. getBuckets runs scanImages on the first call or
 * when asked to rescan. scanImages first rebuilds the image-id to thumbnail-path map, then walks
 * images newest-modified first and drops rows whose file is missing or empty. Each remaining row
 * becomes an ImageItem in the bucket keyed by its bucket id.
 */
package fm.lvxing.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import fm.lvxing.haowan.model.ImageBucket;
import fm.lvxing.haowan.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImageGallery {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static ImageGallery gallery = null;

    private Context context;
    private ContentResolver resolver;

    //image_id,_data
    private HashMap<String, String> thumbnailPaths = new HashMap<String, String>();

    private List<HashMap<String, String>> itemMaps = new ArrayList<HashMap<String, String>>();

    //bucketId
    private HashMap<String, ImageBucket> buckets = new HashMap<String, ImageBucket>();

    /**
     * Set by the first scanImages and never reset, so getBuckets(false) scans only once.
     */
    boolean scanned = false;

    private ImageGallery() {
    }

    public static ImageGallery getInstance() {
        if (gallery == null) {
            gallery = new ImageGallery();
        }

        return gallery;
    }

    /**
     * Only the first Context is kept, so later calls keep the earlier context and resolver. It
     * returns the static instance so the call can be chained off getInstance().
     */
    public ImageGallery init(Context context) {
        if (this.context == null) {
            this.context = context;
            this.resolver = context.getContentResolver();
        }
        return gallery;
    }

    /**
     * Any exception from the query or the read is swallowed. A null cursor leaves the old map
     * untouched, so scanning carries on with whatever thumbnails are present.
     */
    private void loadThumbnails() {
        try {
            final String[] columns = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
            Cursor cur = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, columns, null, null, null);
            if (cur != null) {
                try {
                    readThumbnails(cur);
                } finally {
                    cur.close();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Maps each image id to its thumbnail file; if one image has several thumbnail rows, the last
     * one read wins.
     */
    private void readThumbnails(Cursor cur) {
        thumbnailPaths.clear();
        if (cur.moveToFirst()) {
            int idCol = cur.getColumnIndex(MediaStore.Images.Thumbnails._ID);
            int imgidCol = cur.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int pathCol = cur.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

            do {
                int id = cur.getInt(idCol);
                int imgId = cur.getInt(imgidCol);
                String path = cur.getString(pathCol);
                // Keyed as a string so it matches the _ID string read in scanImages; image id 42
                // is stored under "42".
                thumbnailPaths.put("" + imgId, path);
            } while (cur.moveToNext());
        }
    }

    void scanImages() {
        final long start = System.currentTimeMillis();

        loadThumbnails();

        // Items are only ever appended to buckets, so clearing here keeps a rescan from listing
        // each image twice.
        buckets.clear();

        final String[] fields = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.DATE_TAKEN};

        // newest images first
        final Cursor cur = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fields,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");

        int dataColIndex = 0, displayNameColIndex = 0, titleColIndex = 0,
                sizeColIndex = 0, bucketDisplayNameColIndex = 0, bucketIdColIndex = 0, picasaIdColIndex = 0;
        int dateAddedColIndex = 0, dateModifiedColIndex = 0, dateTakenColIndex = 0, idColIndex = 0;

        // A null or empty cursor leaves no buckets, but the scan is still marked done below.
        if (cur != null && cur.moveToFirst()) {
            //field -> columnIndex
            idColIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            dataColIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            displayNameColIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            titleColIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
            sizeColIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            bucketDisplayNameColIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            bucketIdColIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            picasaIdColIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID);
            dateAddedColIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
            dateModifiedColIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
            dateTakenColIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN);

            final int count = cur.getCount();
            do {
                final String path = cur.getString(dataColIndex);
                final String itemId = cur.getString(idColIndex);
                final String displayName = cur.getString(displayNameColIndex);
                final String title = cur.getString(titleColIndex);
                final String imgSize = cur.getString(sizeColIndex);
                final String bucketName = cur.getString(bucketDisplayNameColIndex);
                final String bucketId = cur.getString(bucketIdColIndex);
                final String picasaId = cur.getString(picasaIdColIndex);
                final String dateAdded = cur.getString(dateAddedColIndex);
                final String dateModified = cur.getString(dateModifiedColIndex);
                final String dateTaken = cur.getString(dateTakenColIndex);

                // Rows still indexed but with no path, a missing file or a zero-length file are
                // skipped and never reach a bucket.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                if (!file.isFile() || file.length() <= 0) {
                    continue;
                }

                // This is null when MediaStore has no thumbnail for the image.
                final String thumbnailPath = thumbnailPaths.get(itemId);

                // The first image seen for a bucket sets its name and path. Because rows come
                // newest first, the path is the parent folder of that bucket's most recently
                // modified image.
                ImageBucket bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    buckets.put(bucketId, bucket);
                    bucket.setBucketName(bucketName);
                    bucket.setBucketPath(ImageUtils.getParentDirectory(path));
                }

                // increase() is called once for each item added, so it advances in step with the
                // list.
                bucket.increase();
                bucket.add(new ImageItem(itemId, thumbnailPath, path, dateModified));

            } while (cur.moveToNext());
        }

        if (cur != null) {
            cur.close();
        }

        // Set even when the query returned null, so getBuckets(false) will not retry until a
        // rescan is requested.
        scanned = true;

        final long end = System.currentTimeMillis();
    }

    /**
     * The condition reduces to rescan || !scanned. The returned list is new but holds the same
     * bucket objects, in HashMap order rather than by date.
     */
    public List<ImageBucket> getBuckets(boolean rescan) {
        if (rescan || !rescan && !scanned) {
            scanImages();
        }

        List<ImageBucket> lists = new ArrayList<ImageBucket>();

        Iterator iter = buckets.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            ImageBucket bucket = (ImageBucket) entry.getValue();
            lists.add(bucket);
        }
        return lists;
    }

}
