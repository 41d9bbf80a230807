package fm.lvxing.haowan.ui.adapter;

import fm.lvxing.domain.entity.NearByEntity;

import java.util.Comparator;

/**
 * Orders nearby entries through their own compareTo, so the adapter's sorts follow the entity's
 * natural order.
 */
class NearByComparator implements Comparator<NearByEntity> {

    final NearByAdapter adapter;

    NearByComparator(NearByAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(NearByEntity lhs, NearByEntity rhs) {
        return lhs.compareTo(rhs);
    }
}
