/*
 * Bundles one photo's image, tag coordinate width and height, tag list, original datetime string
 * and pose id into a holder that has only a constructor.
 */
package fm.lvxing.entity;

import java.util.ArrayList;

public class PublishPhotoEntity {
    private PublishImageEntity image;
    private int tags_coord_width;
    private int tags_coord_height;
    private ArrayList<PublishTagEntity> tags;
    private String datetime_original;
    private int pose_id;
    /**
     * Stores every argument as given, including the tags list reference. Nothing is checked.
     */
    public PublishPhotoEntity(PublishImageEntity image, int tags_coord_width, int tags_coord_height, ArrayList<PublishTagEntity> tags, String datetime_original, int pose_id) {
        this.image = image;
        this.tags_coord_width = tags_coord_width;
        this.tags_coord_height = tags_coord_height;
        this.tags = tags;

        this.datetime_original = datetime_original;
        this.pose_id = pose_id;
    }




}
