/*
 * Extends HaowanBaseEntity with a url, a ctime string and a User, all read-only here.
 */
package fm.lvxing.domain.entity;

/**
 * 广场合集
 */
public class DailyEntity extends HaowanBaseEntity {
    private String url;
    private String ctime;
    private User user;

    public String getUrl() {
        return url;
    }

    public String getCtime() {
        return ctime;
    }

    public User getUser() {
        return user;
    }
}
