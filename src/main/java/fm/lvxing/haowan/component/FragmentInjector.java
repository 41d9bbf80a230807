/*
 * Declares fragment-level injection: one inject overload for each fragment type from the ui
 * package and its coterie and recommend subpackages. It adds these to the activity overloads it
 * inherits.
 */
package fm.lvxing.haowan.component;

import fm.lvxing.haowan.ui.HaowanEntryFragment;
import fm.lvxing.haowan.ui.HaowanListFragment;
import fm.lvxing.haowan.ui.NearByFragment;
import fm.lvxing.haowan.ui.PiazzaFragment;
import fm.lvxing.haowan.ui.SearchLocationFragment;
import fm.lvxing.haowan.ui.SimilNearAddrFragment;
import fm.lvxing.haowan.ui.UserListFragment;
import fm.lvxing.haowan.ui.coterie.CoterieDetailFragment;
import fm.lvxing.haowan.ui.coterie.CoterieFragment;
import fm.lvxing.haowan.ui.coterie.InterestShareFragment;
import fm.lvxing.haowan.ui.recommend.MyRecommendListFragment;
import fm.lvxing.haowan.ui.recommend.RequireRecommendFragment;

/**
 * Extends ActivityInjector, so an implementation must supply all of that interface's activity
 * overloads plus these fragment ones, and one object can inject both.
 */
public interface FragmentInjector extends ActivityInjector {
  void inject(HaowanEntryFragment haowanEntryFragment);

  void inject(HaowanListFragment haowanListFragment);

  void inject(NearByFragment nearByFragment);

  void inject(PiazzaFragment piazzaFragment);

  void inject(SearchLocationFragment searchLocationFragment);

  void inject(SimilNearAddrFragment similNearAddrFragment);

  void inject(UserListFragment userListFragment);

  void inject(CoterieDetailFragment coterieDetailFragment);

  void inject(CoterieFragment coterieFragment);

  void inject(InterestShareFragment interestShareFragment);

  void inject(MyRecommendListFragment myRecommendListFragment);

  void inject(RequireRecommendFragment requireRecommendFragment);
}
