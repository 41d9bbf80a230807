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
 * Extends ActivityInjector, so one object that implements this can inject every listed activity as
 * well as these fragments. As with activities, each fragment class has its own method, so the
 * fields declared on that class can be filled.
 */
public interface FragmentInjector extends ActivityInjector {
  void injectHaowanEntryFragment(HaowanEntryFragment haowanEntryFragment);

  void injectHaowanListFragment(HaowanListFragment haowanListFragment);

  void injectNearByFragment(NearByFragment nearByFragment);

  void injectPiazzaFragment(PiazzaFragment piazzaFragment);

  void injectSearchLocationFragment(SearchLocationFragment searchLocationFragment);

  void injectSimilNearAddrFragment(SimilNearAddrFragment similNearAddrFragment);

  void injectUserListFragment(UserListFragment userListFragment);

  /**
   * Fragments from the coterie and recommend packages follow the top-level ui ones.
   */
  void injectCoterieDetailFragment(CoterieDetailFragment coterieDetailFragment);

  void injectCoterieFragment(CoterieFragment coterieFragment);

  void injectInterestShareFragment(InterestShareFragment interestShareFragment);

  void injectMyRecommendListFragment(MyRecommendListFragment myRecommendListFragment);

  void injectRequireRecommendFragment(RequireRecommendFragment requireRecommendFragment);
}
