/*
 * One row in a list, where type picks among the TYPE_ constants and each constructor fills just
 * one payload: a TipEntity, a comment, an image with its id, or nothing. type is never checked
 * against the constructor used, so a row may carry a payload that does not match its type.
 */
package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.TipEntity;

public class ItemTopicBean {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_IMAGE_LEFT = 1;
    public static final int TYPE_IMAGE_CENTER = 2;
    public static final int TYPE_IMAGE_RIGHT = 3;
    public static final int TYPE_LIKE_COMMENT_NUM = 4;
    public static final int TYPE_COMMENT = 5;
    public static final int TYPE_LOADING = 6;
    public static final int TYPE_IMAGE_ONE = 7;

    public int type;
    /**
     * Only the image constructor sets id; every other row leaves it 0.
     */
    public int id;
    public HaowanPhoto.Image image;
    public HaowanComment comment;
    public TipEntity entity;

    public ItemTopicBean(int type, TipEntity entity) {
        this.type = type;
        this.entity = entity;
    }

    public ItemTopicBean(int type, HaowanComment comment) {
        this.type = type;
        this.comment = comment;
    }

    public ItemTopicBean(int type) {
        this.type = type;
    }

    public ItemTopicBean(int type, int id, HaowanPhoto.Image image) {
        this.type = type;
        this.id = id;
        this.image = image;
    }

}
