/*
 * Bundles the sections of the square page (collections, slides, tags and users) as lists exposed
 * through getters only; any list that is never filled stays null.
 */
package fm.lvxing.domain.entity;

import java.util.List;

/**
 * 广场
 */
public class PiazzaEntity {
	private List<DailyEntity> collections; // 某集
	private List<BannerEntity> slides;// 幻灯片
	private List<TopicEntity> tags;// 单个主题
	private List<User> users; // 分享玩家

	public List<DailyEntity> getCollections() {
		return collections;
	}

	public List<BannerEntity> getSlides() {
		return slides;
	}

	public List<TopicEntity> getTags() {
		return tags;
	}

	public List<User> getUsers() {
		return users;
	}
}
