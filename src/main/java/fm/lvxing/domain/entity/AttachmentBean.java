/*
 * Wraps one AttTagHeaderBean that Gson reads from the tag_header key, with plain getter and setter
 * access.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 下有 "tag_header" 元素
 *
 */
public class AttachmentBean {

    @SerializedName("tag_header")
    private AttTagHeaderBean tagHeader;

    public AttTagHeaderBean getTagHeader() {
        return tagHeader;
    }

    public void setTagHeader(AttTagHeaderBean tagHeader) {
        this.tagHeader = tagHeader;
    }

}
