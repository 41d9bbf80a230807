/*
 * One page of haowan results with a position and a total; the list starts as an empty ArrayList,
 * not null.
 */
package fm.lvxing.domain.entity;

import java.util.ArrayList;
import java.util.List;

public class HaowanListResult {
    private long pos = 0;
    private int total = 0;
    private List<Haowan> list = new ArrayList<Haowan>(); //好玩列表

    public long getPos() {
        return pos;
    }

    public int getTotal() {
        return total;
    }

    public List<Haowan> getList() {
        return list;
    }
}
