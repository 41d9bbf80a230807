/*
 * Public-field holder for a list of InterestGroupBean collections and a total count.
 */
package fm.lvxing.domain.entity;

import java.util.List;

public class WatchedCollectionsBean {

	public List<InterestGroupBean> collections;
    public int total;
}
