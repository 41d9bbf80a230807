/*
 * Mutable holder for one int total, with a getter and a setter only.
 */
package fm.lvxing.domain.entity;

public class HaowanStatistics {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
