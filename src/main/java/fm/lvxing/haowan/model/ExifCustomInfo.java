package fm.lvxing.haowan.model;

import java.io.Serializable;

/**
 * What the camera writes as JSON into a photo's EXIF user comment: the pose it was taken with
 * and the tags to start its post with.
 */
public class ExifCustomInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private int poseId;
    private String[] initTags;

    public int getPoseId() {
        return poseId;
    }

    public void setPoseId(int poseId) {
        this.poseId = poseId;
    }

    public void setInitTags(String[] initTags) {
        this.initTags = initTags;
    }
}
