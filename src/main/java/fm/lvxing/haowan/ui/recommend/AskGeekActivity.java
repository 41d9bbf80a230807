/*
 * Screen for choosing users to invite to a question. By default it lists users in the stored fly
 * city, paged by offset; once a keyword is set it lists search results, paged by page number. A
 * null keyword selects nearby mode in every branch that picks a request. Typing is debounced
 * through a Handler, while the keyboard search action runs at once. Each request builds its
 * parameters, runs runTask(...).inject(this), then attaches and executes a subscriber, which calls
 * back into onUserEntitiesLoaded or onUsersLoaded. Those callbacks choose the ViewFlipper page.
 * Tapping users toggles their ids in a selection, and the top button either closes the screen or
 * sends the invites.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.UserEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.EmptyCallback;
import fm.lvxing.haowan.listener.UserListCallback;
import fm.lvxing.haowan.listener.UserPageCallback;
import fm.lvxing.haowan.presenter.InviteSubscriber;
import fm.lvxing.haowan.presenter.UserEntityListSubscriber;
import fm.lvxing.haowan.presenter.UserListSubscriber;
import fm.lvxing.haowan.ui.PersonalHomePageActivity;
import fm.lvxing.haowan.ui.adapter.AskGeekAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;

public class AskGeekActivity extends BaseActivity
		implements TextWatcher, TextView.OnEditorActionListener, UserListCallback, EmptyCallback, UserPageCallback, AskGeekAdapter.AskGeekListener, ListLayoutView.OnLoadMoreListener, LoadingView.LoadingListener {

	@InjectView(R.id.edit)EditText mSearch;
	@InjectView(R.id.clearBtn)ImageButton mClearBtn;
	@InjectView(R.id.tv2)TextView mButton;
	@InjectView(R.id.tv1)TextView mLocation;

	@InjectView(R.id.public_default_empty_txt)TextView mEmpty;
	@InjectView(R.id.viewflipper)ViewFlipper mFlipper;

	@InjectView(R.id.listLayoutView)ListLayoutView mListLayoutView;
	@InjectView(R.id.loadingview)LoadingView mLoadingView;

	/**
	 * These fields are filled by the inject(this) call each request method makes after runTask,
	 * which is why onDestroy checks them for null.
	 */
	@Inject UserEntityListSubscriber nearbyRequest;
	@Inject InviteSubscriber inviteRequest;
	@Inject UserListSubscriber searchRequest;

	private AskGeekAdapter adapter;
	/**
	 * Ids of users currently toggled on; joined into the invite's user_ids and cleared on every
	 * refresh.
	 */
	private ArrayList<Integer> selectedUserIds = new ArrayList<>();
	private Handler handler = new Handler();
	private int questionId;
	/**
	 * Offset of the next nearby page. Zero means the next result replaces the list rather than
	 * appending to it.
	 */
	private int offset;
	private InputMethodManager inputMethodManager;
	/**
	 * Null means nearby mode; onEditorAction turns an empty query into null.
	 */
	String keyword;
	private Runnable searchRunnable;
	/**
	 * Next search page to request; onRefresh resets it to 1.
	 */
	private long page = 1l;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_geek);
		ButterKnife.inject(this);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		mSearch.setOnEditorActionListener(this);
		mSearch.addTextChangedListener(this);
		mLocation.setText(String.format("%s城会玩", UserPrefs.getFlyCity(this)));

		Intent intent = getIntent();
		// Question the invites are for; 0 if the "INT" extra is absent.
		questionId = intent.getIntExtra("INT", 0);

		adapter = new AskGeekAdapter(this);
		adapter.setListener(this);
		mListLayoutView.setBackgroundColor(Color.parseColor("#ffffff"));
		mListLayoutView.setRecyclerPadding(30, 0, 30, 0);
		mListLayoutView.setLayoutManager(new LinearLayoutManager(this));
		mListLayoutView.setAdapter(adapter);
		mListLayoutView.setListener(this);
		mLoadingView.setOnLoadingListener(this);
		// First nearby load runs with offset 0, so its result replaces the list.
		loadNearbyUsers();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (nearbyRequest != null)
			nearbyRequest.release();
		if (inviteRequest != null)
			inviteRequest.finish();
		if (searchRequest != null)
			searchRequest.cancelRequest();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the search action is handled, yet true is returned for every action, so none reach
		// default handling.
		switch (actionId) {
			case EditorInfo.IME_ACTION_SEARCH:
				keyword = v.getText().toString();
				if (StringUtils.isEmpty(keyword))
					keyword = null;
				// Drops the pending debounced search so the same query does not run again a second
				// later.
				if (searchRunnable != null) {
					handler.removeCallbacks(searchRunnable);
				}
				inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
				onRefresh();
				break;
		}
		return true;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The clear button is visible only while the field holds text.
		mClearBtn.setVisibility(mSearch.length() > 0 ? View.VISIBLE : View.GONE);
		if (searchRunnable != null) {
			handler.removeCallbacks(searchRunnable);
		}
		// Any earlier runnable was removed above, so rapid typing leaves only one
		// SearchTextRunnable pending, due 1000 ms after the last change.
		searchRunnable = new SearchTextRunnable(this);
		handler.postDelayed(searchRunnable, 1000);
	}

	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public void onLoadMore(int x, int y, int lastVisibleItemPosition) {
		if (keyword != null) {
			searchUsers();
		} else {
			loadNearbyUsers();
		}
	}

	@Override
	public void onRefresh() {
		// The selection is cleared, so the button label goes back to the cancel text. Load-more
		// stays off until a result turns it back on.
		mButton.setText("取消");
		selectedUserIds.clear();
		mListLayoutView.setEnableLoadMore(false);
		if (keyword != null) {
			page = 1;
			mLocation.setVisibility(View.INVISIBLE);
			mListLayoutView.scrollToPosition(0);
			searchUsers();
		} else {
			offset = 0;
			loadNearbyUsers();
		}
	}

	private void loadNearbyUsers() {
		HashMap<String, String> params = new HashMap<>();
		params.put("location", UserPrefs.getFlyCity(this));
		params.put("offset", Integer.toString(offset));
		// The subscriber fields are assigned by this inject call, so attachView and execute must
		// come after it.
		runTask(new ActivityTaskFactory(this, params)).inject(this);

		nearbyRequest.attachView(this);
		nearbyRequest.execute();
	}

	private void searchUsers() {
		HashMap<String, String> params = new HashMap<>();
		params.put("pagesize", "30");
		params.put("page", Long.toString(page));
		params.put("keyword", keyword);
		runTask(new ActivityTaskFactory(this, params)).inject(this);
		searchRequest.attachView(this);
		searchRequest.execute();
	}

	private void inviteUsers() {
		HashMap<String, String> params = new HashMap<>();
		// Ids are joined with a comma and space, e.g. [12, 7] becomes "12, 7".
		params.put("user_ids", TextUtils.join(", ", selectedUserIds));
		params.put("question_id", Integer.toString(questionId));
		runTask(new ActivityTaskFactory(this, params)).inject(this);

		inviteRequest.attachView(this);
		inviteRequest.subscribe();
	}

	@OnClick(R.id.tv2)
	void oper() {
		// With nothing selected, the button just closes the screen and sends no request.
		if (selectedUserIds.size() == 0) {
			finish();
		} else
			inviteUsers();
	}

	@OnClick(R.id.clearBtn)
	void clear() {
		// setText fires onTextChanged at once, which posts a new SearchTextRunnable; the removal
		// below cancels that runnable, so clearing does not start a delayed search.
		mSearch.setText(null);
		if (searchRunnable != null) {
			handler.removeCallbacks(searchRunnable);
		}
		keyword = null;
		mClearBtn.setVisibility(View.GONE);
		inputMethodManager.showSoftInput(mSearch, InputMethodManager.SHOW_FORCED);
		onRefresh();
	}

	@OnClick(R.id.btnload)
	void reload() {
		if (keyword != null) {
			searchUsers();
		} else {
			loadNearbyUsers();
		}
		mLoadingView.retry();
		showPage(0);
	}

	@Override
	public void onUserEntitiesLoaded(PagingListResult<UserEntity> result) {
		// Offset 0 marks a first page: it ends the pull-to-refresh and, when the list is not
		// empty, restores the city label and scrolls to the top.
		if (offset == 0) {
			mListLayoutView.setRefreshing(false);
			if (result.getList().size() > 0) {
				mLocation.setVisibility(View.VISIBLE);
				mLocation.setText(String.format("%s城会玩", UserPrefs.getFlyCity(this)));
				mListLayoutView.scrollToPosition(0);
			}
		}
		adapter.updateUsers(result.getList(), offset == 0);
		// The server's position becomes the next offset. For example, pos 20 makes the next load
		// send offset=20, while pos 0 disables load-more.
		offset = result.getPos();
		mListLayoutView.setLoading(false);
		mListLayoutView.setEnableLoadMore(offset > 0);
		// Whether the list or the empty page shows depends on the adapter's total count, not on
		// this batch alone.
		if (adapter.getItemCount() > 0) {
			showPage(1);
		} else {
			showEmptyView();
		}
	}

	public void showEmptyView() {
		mLocation.setVisibility(View.INVISIBLE);
		mEmpty.setText("没有找到相关用户，试试直接搜索用户ID");
		showPage(3);
	}

	@Override
	public void onUsersLoaded(PagingListResult<User> result) {
		// Page 1 means a new search, so updateUserList replaces the list instead of appending.
		if (page == 1) {
			mListLayoutView.setRefreshing(false);
		}
		adapter.updateUserList(result.getUsers(), page == 1);
		// The next page is the server's page plus one, so a reply for page 2 makes the next
		// request ask for page 3. Load-more stays on while a batch returns any users.
		page = result.getPage();
		mListLayoutView.setEnableLoadMore(result.getUsers().size() > 0);
		mListLayoutView.setLoading(false);
		page += 1;
		if (adapter.getItemCount() > 0) {
			showPage(1);
		} else {
			showEmptyView();
		}
	}

	/**
	 * Shows a toast saying the invite succeeded, then closes the screen.
	 */
	@Override
	public void onRetry() {
		showToast("邀请成功");
		finish();
	}

	/**
	 * Children as used here: 0 loading, 1 list, 2 reload page, 3 empty text. Any index above 0
	 * hides the loading view.
	 */
	@Override
	public void showPage(int index) {
		mFlipper.setDisplayedChild(index);
		if (index > 0) {
			mLoadingView.hide();
		}
	}

	@Override
	public void onLoadingTimeout() {
		showPage(2);
	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}

	@Override
	public void onInvite(Button view, User user) {
		// The id is boxed, so remove(Object) removes the matching value rather than the element at
		// index userId.
		Integer userId = user.getId();
		// The user's selected flag decides the branch, so an id is added only when not already
		// present and removed only when present.
		if (user.isSelected()) {
			selectedUserIds.remove(userId);
			view.setTextColor(Color.parseColor("#ff5b53"));
			view.setBackgroundResource(R.drawable.follow_round_border);
			user.setSelected(false);
		} else {
			selectedUserIds.add(userId);
			view.setTextColor(Color.parseColor("#cccccc"));
			view.setBackgroundResource(R.drawable.followed_round_border);
			user.setSelected(true);
		}
		// The label shows the done text while any user is selected and the cancel text otherwise.
		mButton.setText(selectedUserIds.size() > 0 ? "完成" : "取消");
	}

	@Override
	public void onUserCenter(int userId) {
		Intent i = new Intent(this, PersonalHomePageActivity.class);
		// The user id goes under the same "INT" key this screen reads its question id from.
		i.putExtra("INT", userId);
		startActivity(i);
	}
}
