/*
 * One page of Haowan items with the overall total and a pos marker for paging. Both numbers start
 * at 0 and the list starts empty.
 */
package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.Haowan;

import java.util.ArrayList;
import java.util.List;

public class HaowanListResult {
    /**
     * 总数。  init = 0
     */
    private int total = 0;
    /**
     * 分页使用的标记。init = 0
     */
    private long pos = 0;

    private List<Haowan> list = new ArrayList<Haowan>();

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
