/*
 * Serializable counter whose total RecommendEntity.setIsWatched raises or lowers by one when the
 * watch flag changes.
 */
package fm.lvxing.domain.entity;

import java.io.Serializable;

public class CoterieWatchEntity implements Serializable {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
