/*
 * Shows a user's recommendation lists as tabs over a ViewPager, titled for either the signed-in
 * user or the named user from the intent. Initial tab counts come from the "ints" extra and are
 * handed to TabPagerAdapter. A RefreshEvent with REFRESH received over EventBus reloads the
 * counters; onCounterLoaded then rebinds every tab view and broadcasts the new counts. Events
 * arrive only between onStart and onStop, while the activity is registered.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.Counter;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.CounterCallback;
import fm.lvxing.haowan.presenter.RecommendStatisticsPresenter;
import fm.lvxing.haowan.ui.adapter.TabPagerAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class MyRecommendActivity extends BaseActivity implements CounterCallback {

	@InjectView(R.id.toolbar) Toolbar mToolbar;
	@InjectView(com.baidu.lib.R.id.title) TextView mTitle;
	@InjectView(R.id.tablayout) TabLayout mTabLayout;
	@InjectView(R.id.viewPager) ViewPager mViewPager;

	@Inject RecommendStatisticsPresenter recommendRequest;

	TabPagerAdapter pagerAdapter;
	/**
	 * Read from the "ints" extra; null if the extra is absent.
	 */
	int[] tabCounts;
	Intent intent;
	int userId;
	String userName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_recommend);
		ButterKnife.inject(this);
		setSupportActionBar(mToolbar);
		intent = getIntent();
		userId = intent.getIntExtra("INT", 0);
		userName = intent.getStringExtra("STR");
		tabCounts = intent.getIntArrayExtra("ints");
		// The title depends on whether the shown user id matches the stored user id.
		if (userId == UserPrefs.getUserId(this).intValue()) {
			mTitle.setText("我的求推荐");
		}
		else {
			mTitle.setText(userName + "的求推荐");
		}
		setupTabs();
	}

	private void setupTabs() {
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), PageType.MY_RECOMMEND, this, userId, tabCounts);
		mViewPager.setAdapter(pagerAdapter);
		// Keeps up to four pages on each side of the current one alive instead of recreating them.
		mViewPager.setOffscreenPageLimit(4);
		mTabLayout.setupWithViewPager(mViewPager);
		// Each tab gets a custom view from the adapter; tab 0 is built as selected because it is
		// selected after setup.
		for (int i = 0; i < mTabLayout.getTabCount(); i ++) {
			TabLayout.Tab tab = mTabLayout.getTabAt(i);
			if (tab != null)
				tab.setCustomView(pagerAdapter.createTabView(i, i == 0));
		}
		mTabLayout.setOnTabSelectedListener(new MyRecommendTabSelectListener(this));
	}

	private void loadCounter() {
		Map<String, String> params = new HashMap<>();
		params.put("user_id", Integer.toString(userId));
		// As in the other screens, inject sets recommendRequest, so attachView and load must
		// follow it.
		runTask(new ActivityTaskFactory(this, params)).inject(this);

		recommendRequest.attachView(this);
		recommendRequest.load();
	}

	@Override
	public void onCounterLoaded(Counter counter) {
		// The array order sets which count goes with which index; the loop below passes the same
		// index i to the adapter for tab i.
		int[] result = new int[]{
				counter.answeredQuestions,
				counter.askedQuestions,
				counter.bookmarkedAnswers,
				counter.watchedQuestions};
		pagerAdapter.setCounts(result);
		int current = mTabLayout.getSelectedTabPosition();
		for (int i = 0; i < mTabLayout.getTabCount(); i ++) {
			TabLayout.Tab tab = mTabLayout.getTabAt(i);
			// Stops at the first missing tab, so later tabs are not updated.
			if (tab == null) break;
			// An existing custom view is rebound in place; a new one is created only when the tab
			// has none.
			View view = tab.getCustomView();
			if (view == null)
				tab.setCustomView(pagerAdapter.createTabView(i, i == current));
			else
				tab.setCustomView(pagerAdapter.bindTabView(view, i, i == current));
		}

		// The same four-count array is broadcast under "INTLIST" with the "MODIFY_RECOMMEND_COUNT"
		// action.
		Intent intent = new Intent("MODIFY_RECOMMEND_COUNT");
		intent.putExtra("INTLIST", result);
		sendBroadcast(intent);
	}

	@OnClick(R.id.back)
	void back() {
		finish();
	}

	@Override
	public void showPage(int page) {

	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}

	/**
	 * Carries a UiAction; onEvent acts only on REFRESH and ignores the rest.
	 */
	public static class RefreshEvent {
		public UiAction action;
		public RefreshEvent(UiAction action) {
			this.action = action;
		}
	}

	/**
	 * EventBus delivers RefreshEvent to this method by its onEvent name while the activity is
	 * registered.
	 */
	public void onEvent(RefreshEvent event) {
		switch (event.action) {
			case REFRESH:
				loadCounter();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
}
