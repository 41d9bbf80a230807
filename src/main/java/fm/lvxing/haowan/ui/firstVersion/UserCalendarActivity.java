/*
 * Shows the user's sale reminders as two tabbed pages in a ViewPager: everyone's current sales and
 * the user's own reminders. onCreate requires a valid stored login, then builds a
 * CalendarPagerAdapter, gives it this activity as the Marker2 listener, and attaches it to the
 * pager and tab strip. The adapter creates one RushBuyListFragment per page. It caches every
 * fragment by position and hands each one the listener, whether the fragment is newly made or
 * supplied by the fragment manager.
 */
package fm.lvxing.haowan.ui.firstVersion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.Marker2;
import fm.lvxing.widget.pageindicator.PagerSlidingTabStrip;

@SuppressLint("SimpleDateFormat")
public class UserCalendarActivity extends BaseActivity implements ViewPager.OnPageChangeListener, Marker2 {
	private static final String LOG_TAG = UserCalendarActivity.class.getSimpleName();
	
	private Context context;
	
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private CalendarPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		getAnalyticsTracker().trackPage("UserCalendar");
		setContentView(R.layout.user_calendar_activity_layout);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		setTitle("抢购提醒");
		// An invalid login shows a toast and calls finish().
		if (!UserPrefs.isLoginStateValid(context)) {
    		Toast.makeText(getApplicationContext(), "您需要先登录！", Toast.LENGTH_SHORT).show();
    		finish();
		}
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.user_calendar_page_tabs);
		viewPager = (ViewPager) findViewById(R.id.user_calendar_page_container);
		pagerAdapter = new CalendarPagerAdapter(getSupportFragmentManager());
		// Set before setAdapter so the first pages created already receive the listener.
		pagerAdapter.setPageListener(this);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		// Page changes are routed to this activity, whose three callbacks below do nothing.
		tabStrip.setOnPageChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
	
	/**
	 * Page count and titles both come from pageTitles, so position is 0 or 1 here.
	 */
	public class CalendarPagerAdapter extends FragmentPagerAdapter {
		private final String [] pageTitles = {"大家都在抢", "我的提醒"};
		/**
		 * Keyed by page position; holds whichever fragment the pager last instantiated for that
		 * slot.
		 */
		private SparseArrayCompat<Marker2> fragmentCache;
		private Marker2 listener;

		public CalendarPagerAdapter(FragmentManager fm) {
			super(fm);
			fragmentCache = new SparseArrayCompat<Marker2>();
		}
		
		public void setPageListener(Marker2 listener) {
			this.listener = listener;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitles[position];
		}

		@Override
		public int getCount() {
			return pageTitles.length;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// FragmentPagerAdapter returns an existing fragment found by tag if there is one and
			// calls getItem only otherwise. Caching here records the instance actually shown,
			// including one restored after recreation.
			AbstractListenerView view = (AbstractListenerView) super.instantiateItem(container, position);
			if (listener != null) {
				view.setListener(listener);
			}
			fragmentCache.put(position, view);
			return view;
		}

		@Override
		public Fragment getItem(int position) {
			// Position 0 builds a list from RUSHING_LIST_URL with type 1; position 1 uses
			// USER_CALENDAR_LIST_URL with type 2. A cached fragment is reused instead.
			AbstractListenerView fragment = (AbstractListenerView) fragmentCache.get(position);
			if (fragment == null) {
				int[] listTypes = {1, 2};
				String[] listUrls = {ApiConfig.RUSHING_LIST_URL, ApiConfig.USER_CALENDAR_LIST_URL};
				fragment = (AbstractListenerView) RushBuyListFragment.newInstance(listUrls[position], listTypes[position]);
				fragmentCache.put(position, fragment);
			}
			if (listener != null) {
				fragment.setListener(listener);
			}
			return fragment;
		}
	}
}
