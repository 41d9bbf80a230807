/*
 * Orders CoverViewPager.ItemInfo objects by ascending position; the raw compare casts both
 * arguments, so other types throw ClassCastException.
 */
package fm.lvxing.widget;

import java.util.Comparator;

final class ItemInfoComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareItems((CoverViewPager.ItemInfo) lhs, (CoverViewPager.ItemInfo) rhs);
    }


    public int compareItems(CoverViewPager.ItemInfo item, CoverViewPager.ItemInfo anotherItem) {
        return item.position - anotherItem.position;
    }
}
