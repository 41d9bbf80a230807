/*
 * A generic result page carrying a position, a total and a page index. It has one list slot per
 * kind of content (locations, topics, tags, hots, comments, parents, answers, users) and an
 * optional attachment. Every slot shares the element type T. Slots that are never filled stay
 * null, so a caller must null-check the slot it reads.
 */
package fm.lvxing.domain.entity;

import java.util.List;

public class PagingListResult<T> {
	private int pos;
	private int total;
	private int page; // 列表页数索引
	private List<T> list;
	public List<T> locations; // 目的地列表
	public List<T> topics; // 专题列表
	private List<T> tags;
	private List<T> hots; // 热门列表
	private List<T> comments; // 评论列表
	private List<T> parents;// 追问
	private List<T> answers;// 回答
	private List<T> users;// 用户
	private AttachmentBean attachment;

	/**
	 * pos is an int here, unlike the long pos in HaowanListResult.
	 */
	public int getPos() {
		return pos;
	}

	public int getTotal() {
		return total;
	}

	public List<T> getList() {
		return list;
	}

	public List<T> getLocations() {
		return locations;
	}

	public List<T> getTopics() {
		return topics;
	}

	public List<T> getTags() {
		return tags;
	}

	public List<T> getComments() {
		return comments;
	}

	/**
	 * @return the hots
	 */
	public List<T> getHots() {
		return hots;
	}

	/**
	 * @return the parents
	 */
	public List<T> getParents() {
		return parents;
	}

	/**
	 * @return the answers
	 */
	public List<T> getAnswers() {
		return answers;
	}

	public List<T> getUsers() {
		return users;
	}

	public int getPage() {
		return page;
	}

	public AttachmentBean getAttachment() {
		return attachment;
	}

}
