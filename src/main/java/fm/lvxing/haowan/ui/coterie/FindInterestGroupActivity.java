/*
 * Lists interest groups in a paged RecyclerView, either the groups the user follows or an explore
 * feed, chosen by a boolean intent extra. loadGroups builds request options, re-injects the
 * activity component so groupLoader is a new subscriber carrying them, and subscribes. Results
 * come back through onGroupsLoaded, which appends them to the adapter and records the next offset,
 * and onLoadMore repeats loadGroups with that offset. A GroupIdEvent posted on EventBus while the
 * screen is started opens the detail screen for that group.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.InterestGroupBean;
import fm.lvxing.domain.entity.PagingListResult;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.GroupListCallback;
import fm.lvxing.haowan.presenter.InterestGroupListSubscriber;
import fm.lvxing.haowan.ui.adapter.FindInterestGroupAdapter;
import fm.lvxing.haowan.listener.EndlessScrollListener;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FindInterestGroupActivity extends BaseActivity implements GroupListCallback, EndlessScrollListener.OnLoadMoreListener {
    /**
     * Position of the last loaded page as returned by getPos, sent as the explore request's
     * offset.
     */
    int offset;
    private boolean showWatched;
    /**
     * 10 dp converted to whole pixels in onCreate.
     */
    int itemSpacing;

    @InjectView(R.id.list)
    RecyclerView mList;
    @InjectView(R.id.viewflipper)
    ViewFlipper mFlipper;
    @InjectView(R.id.public_default_empty_txt)
    TextView mEmpty;
    @InjectView(com.baidu.lib.R.id.title)
    TextView mTitle;

    @Inject
    InterestGroupListSubscriber groupLoader;
    FindInterestGroupAdapter adapter;
    EndlessScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_interest_group);
        ButterKnife.inject(this);
        // The "BOOL" extra switches to the groups the user already follows
        if (getIntent().hasExtra("BOOL")) {
            if (getIntent().getBooleanExtra("BOOL", false)){
                showWatched = true;
            }
        }
        mTitle.setText(showWatched ? "我的兴趣圈" : "发现兴趣圈");
        adapter = new FindInterestGroupAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        mList.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(manager, this);
        mList.addOnScrollListener(scrollListener);
        itemSpacing = (int)CommonUtils.dipToPx(getResources(), 10);
        mList.addItemDecoration(new FindInterestGroupItemDecoration(this));
        loadGroups();
    }

    private void loadGroups() {
        Map<String, String> options =  new HashMap<>();
        // Followed groups come in one request of up to 100 with the user id and no offset; the
        // explore feed asks for 20 at the current offset, e.g. "0" on the first call.
        if (showWatched) {
            options.put("list", "user_watched");
            options.put("pagesize", "100");
            options.put("location", UserPrefs.getLocationCity(this));
            options.put("user_id", Integer.toString(UserPrefs.getUserId(this)));
        } else {
            options.put("list", "explore");
            options.put("pagesize", "20");
            options.put("offset", Integer.toString(offset));
            options.put("location", UserPrefs.getLocationCity(this));
        }
        ActivityTaskFactory f = new ActivityTaskFactory(this, options);
        // Each call injects again, so groupLoader is replaced by a subscriber built from these
        // options before it is attached and subscribed.
        createActivityComponent(f).inject(this);
        groupLoader.attachView(this);
        groupLoader.subscribe();
    }

    @Override
    public void setRefreshing(boolean complete) {

    }

    @Override
    public void onGroupsLoaded(PagingListResult<InterestGroupBean> list) {
        // A null result is ignored for the explore feed. For followed groups, a null or empty
        // result skips the append and shows flipper child 3 with the no-followed-groups text,
        // while an empty explore page still takes the append branch.
        if (list == null && !showWatched) {
            return;
        }
        if (list != null && list.getList().size() != 0 || !showWatched) {
            // The page's position becomes the new offset and is passed to the adapter with the
            // items; load-more is enabled again only after the append.
            offset = list.getPos();
            adapter.addGroups(list.getList(), offset);
            scrollListener.enableLoadMore();
        } else {
            showPage(3);
            mEmpty.setText("你还没有关注任何兴趣圈。");
        }
    }

    @Override
    public void showPage(int pageId) {
        mFlipper.setDisplayedChild(pageId);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onLoadMore() {
        // A zero position means there is nothing more to page through; the watched list is a single page
        if (offset != 0 && !showWatched) {
            loadGroups();
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    public static class GroupIdEvent {
        int groupId;
        public GroupIdEvent(int id) {
            groupId = id;
        }
    }
    /**
     * EventBus subscriber that opens the detail screen for the posted group id under request code
     * 200.
     */
    public void onEvent(GroupIdEvent e) {
        Intent intent = new Intent(FindInterestGroupActivity.this, InterestGroupDetailActivity.class);
        intent.putExtra("INT", e.groupId);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: 1020 returned by the detail screen is passed up with
        // setResult and this screen finishes as well.
        switch (resultCode) {
            case 1020:
                setResult(resultCode);
                finish();
                break;
        }
    }
    @Override protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so GroupIdEvents reach this screen only
        // while it is started.
        EventBus.getDefault().register(this);
    }
    @Override protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
