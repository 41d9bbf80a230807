/*
 * Holds a recommended image's id and stored image reference, and builds its display URL from that
 * reference at 150 by 150 on every read.
 */
package fm.lvxing.domain.entity;

import fm.lvxing.domain.image.ImageUrlBuilder;

public class UserRecommendImageEntity {
    private int id;
    private String image;
    private String imageUrl;

    public String getImageUrl(){
        return ImageUrlBuilder.buildUrl(image, 150, 150);
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
