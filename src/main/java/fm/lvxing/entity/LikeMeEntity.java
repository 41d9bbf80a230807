/*
 * Holds one like on a haowan: the liking User, the like time as text, the haowan id and its
 * thumbnail. It also turns that time into a relative description.
 */
package fm.lvxing.entity;

import fm.lvxing.domain.entity.User;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@Deprecated
public class LikeMeEntity {
	
    private User likerer;   //点赞用户
    private String likeTime;  //点赞时间
    private int haowanId;   //haowanid
    private String haowanThumb;
    
	public User getLikerer() {
		return likerer;
	}
	public void setLikerer(User likerer) {
		this.likerer = likerer;
	}
	public String getLikeTime() {
		return likeTime;
	}
	public void setLikeTime(String likeTime) {
		this.likeTime = likeTime;
	}
	public int getHaowanId() {
		return haowanId;
	}
	public void setHaowanId(int haowanId) {
		this.haowanId = haowanId;
	}
	public String getHaowanThumb() {
		return haowanThumb;
	}
	public void setHaowanThumb(String haowanThumb) {
		this.haowanThumb = haowanThumb;
	}
	
	/**
	 * Parses likeTime as yyyy-MM-dd HH:mm:ss in the default time zone and buckets the elapsed
	 * whole seconds, each count truncated: under 60 gives 刚刚, under an hour gives minutes, under a
	 * day gives hours, and anything longer gives days. For example, 7,500 s gives 2小时前. A time in
	 * the future makes the interval negative and so also gives 刚刚.
	 */
	public String getLikeTimeDescription() {
		
		if (likeTime != null) {
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date t = df.parse(likeTime);
				Date now = new Date();
				long interval = (now.getTime()-t.getTime())/1000;
				if (interval<60) {
					return "刚刚";
				}else if (interval<60*60){
					int mins = (int) (interval/60);
					return mins + "分钟前";
				}else if (interval<24*60*60){
					int hours = (int) (interval/3600);
					return hours + "小时前";
				}else {
					int days = (int) (interval/(24*60*60));
					return days + "天前";
				}
				
			} catch (ParseException e) {
				// unparsable time: fall through to an empty description
			}
		}
		
		// Reached when likeTime is null or cannot be parsed.
		return "";
	}
	public LikeMeEntity() {}
	
	public LikeMeEntity(User user, String created_at, int id, String thumb) {
		this.likerer = user;
		this.likeTime = created_at;
		this.haowanId = id;
		this.haowanThumb = thumb;
	}
}
