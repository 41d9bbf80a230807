/*
 * Topic data with a tag and a raw image path. getImageUrl builds a sized URL from image through
 * ImageUrlBuilder at 288x100, while getImage returns the raw path.
 */
package fm.lvxing.domain.entity;

import fm.lvxing.domain.image.ImageUrlBuilder;

/**
 * 专题数据
 */
public class TopicEntity {
    private String tag;
    private String imageUrl;
    //原始图片地址
    private String image;

    /**
     * @return 获取专题图片，指定宽高
     */
    public String getImageUrl(){
        return ImageUrlBuilder.buildUrl(this.image, 288, 100);
    }


    public String getImage() {
        return image;
    }
    public String getTag() {
        return tag;
    }
}
