/*
 * Public-field user record for vote tags. Its avatar getters pass the stored headimg path to
 * ImageUrlBuilder at two sizes.
 */
package fm.lvxing.domain.entity;

import fm.lvxing.domain.image.ImageUrlBuilder;

public class VoteTagUserBean {
	public int id;
	public String username;
	public String headimg;
	
	public VoteTagUserBean(){
		
	}

	public VoteTagUserBean(int id, String username, String headimg) {
		super();
		this.id = id;
		this.username = username;
		this.headimg = headimg;
	}
	
	/**
	 * @return 获取用户头像
	 */
	public String getHeadImgUrl() {
		return ImageUrlBuilder.buildUrl(this.headimg, 120, 120);
	}
	
	/**
	 * Builds an 80x80 URL, smaller than the 120x120 one from getHeadImgUrl.
	 */
	public String getSmallHeadImgUrl() {
		return ImageUrlBuilder.buildUrl(this.headimg, 80, 80);
	}
}
