/*
 * Holds a page of talks with a total, a position and a sort string. total and pos start at 0, and
 * there are getters but no setters.
 */
package fm.lvxing.domain.entity;

import java.util.List;

public class TalkList {
    private List<TalkItemEntity> talks;
    private int total =0;
    private long pos=0;
    private String sort;
    public List<TalkItemEntity> getTalks() {
        return talks;
    }

    public int getTotal() {
        return total;
    }

    public long getPos() {
        return pos;
    }


    public String getSort() {
        return sort;
    }

}
