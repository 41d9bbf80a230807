/*
 * Keeps a vote total and the list of voting users. add and sub change the total without touching
 * the list, so the two can differ.
 */
package fm.lvxing.domain.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞信息
 */
public class Vote {
    private int total;
    private List<User> users = new ArrayList<User>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void sub() {
        this.total -= 1;
    }

    public void add() {
        this.total += 1;
    }

    public List<User> getUsers() {
        return users;
    }

    /**
     * @return 获取前若干个点赞用户
     */
    public List<User> getFrontUsers(int count) {

        // Returns the list itself when count exceeds its size, otherwise a subList view of the
        // first count users. Example: count 3 with 5 users gives users 0 to 2.
        return count > users.size() ? getUsers() : users.subList(0, count);
    }

    public boolean hasVoteUser() {
        if (users == null) {
            return false;
        }
        return users.size() > 0;
    }
}
