/*
 * Exposes an id and an image. getImageUrl builds a 150 by 150 URL from image and does not read the
 * stored imageUrl field.
 */
package fm.lvxing.domain.entity;

import fm.lvxing.domain.image.ImageUrlBuilder;

public class HaowanBaseEntity {
	private int id;
	private String image;
	private String imageUrl;


	public String getImageUrl() {
		 return ImageUrlBuilder.buildUrl(this.image, 150, 150);
	}

	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

}
