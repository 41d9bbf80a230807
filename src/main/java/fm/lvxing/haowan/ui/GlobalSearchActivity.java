/*
 * A search screen with a keyword box, a list of past searches and explore tags, and tabbed results
 * held in a `ViewFlipper`. At startup the list adapter gets the stored search history. Tags are
 * loaded through a `TagListSubscriber` obtained from the activity component. They arrive in
 * `onTagsLoaded`, where only type-0 tags are kept. A search starts from the keyboard's search
 * action or a history tap. It hides the keyboard, records the keyword and flips to the results.
 * The first search builds the tab pager. Later ones broadcast the keyword over EventBus to the
 * location and user result fragments. Tapping a tag opens `ExploreTagActivity` with the tag as its
 * "STR" extra.
 */
package fm.lvxing.haowan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.ExploreTagEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.ExploreTagCallback;
import fm.lvxing.haowan.presenter.TagListSubscriber;
import fm.lvxing.haowan.ui.adapter.GlobalSearchAdapter;
import fm.lvxing.haowan.ui.adapter.TabPagerAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.StringUtils;
import fm.lvxing.util.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GlobalSearchActivity extends BaseActivity implements
        TextView.OnEditorActionListener, ExploreTagCallback, GlobalSearchAdapter.SearchCallback {

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.editView)
    EditText mKeyWordView;
    @InjectView(R.id.button)
    Button mSearchBtn;
    @InjectView(R.id.viewflipper)
    ViewFlipper mViewFlipper;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.tabLayout)
    TabLayout mTabLayout;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;

    private TabPagerAdapter pagerAdapter;

    GlobalSearchAdapter resultAdapter;
    TagListSubscriber tagListSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
        // Views must be injected before initSearchBar, which uses mToolbar and
        // mKeyWordView.
        ButterKnife.inject(this);
        initSearchBar();

        // 8 dp is converted to pixels for the spacing between list items.
        int padding = CommonUtils.dipToPxInt(this, 8F);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SearchResultSpacingDecoration(this, padding));
        // History is read once here; later removals update both the preferences and the adapter in
        // `onHistoryRemove`.
        resultAdapter = new GlobalSearchAdapter(this, UserPrefs.getGlobalSearchHistory(this));
        resultAdapter.setListener(this);
        mRecyclerView.setAdapter(resultAdapter);

        loadExploreTags();
        mKeyWordView.addTextChangedListener(new KeywordWatcher(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only if injection produced a subscriber.
        if(tagListSubscriber != null) {
            tagListSubscriber.release();
        }
    }

    private void initSearchBar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        // The keyboard shows a search action, which `onEditorAction` handles.
        mKeyWordView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mKeyWordView.setFocusableInTouchMode(true);
        mKeyWordView.setOnEditorActionListener(this);
        mKeyWordView.requestFocus();
    }


    /**
     * Every call saves the keyword to history, so repeating a search records it again through
     * `UserPrefs`.
     */
    private void search(String keyword) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mKeyWordView.getWindowToken(), 0);
        UserPrefs.addGlobalSearchHistory(this, keyword);
        // Switches the flipper to its second child, leaving the history and tag list behind.
        mViewFlipper.setDisplayedChild(1);
        // The pager adapter is built once with the first keyword. After that the existing
        // fragments learn of new keywords only through the EventBus events posted below.
        if(pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, keyword);
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
            mTabLayout.setOnTabSelectedListener(new SearchTabSelectedListener(this));
        } else {
            EventBus.getDefault().post(new SearchLocationFragment.KeywordEvent(keyword));
            EventBus.getDefault().post(new UserListFragment.KeywordEvent(keyword));
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String keyWord = mKeyWordView.getText().toString();
                if(!StringUtils.isEmpty(keyWord)) {
                    search(keyWord);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Although the bound view is stored as `mSearchBtn`, clicking it closes the screen.
     */
    @OnClick(R.id.button)
    void close() {
        finish();
    }

    @Override
    public void onHistoryClick(String keyword) {
        mKeyWordView.setText(keyword);
        // Places the cursor at the end of the filled-in keyword.
        mKeyWordView.setSelection(keyword.length());
        search(keyword);
    }

    @Override
    public void onHistoryRemove(String keyword) {
        UserPrefs.removeGlobalSearchHistory(this, keyword);
        resultAdapter.removeHistory(keyword);
    }

    @Override
    public void onTagClick(String tag) {
        Intent intent = new Intent(this, ExploreTagActivity.class);
        intent.putExtra("STR", tag);
        startActivity(intent);
    }


    /**
     * The geo and location values from preferences go to the task factory. The component's
     * `inject` must set `tagListSubscriber`, which is used immediately afterwards.
     */
    private void loadExploreTags() {
        HashMap<String, String> param = new HashMap<>();
        param.put("geo", UserPrefs.getGeoLastLocation(this));
        param.put("location", UserPrefs.getFlyCity(this));
        createActivityComponent(new ActivityTaskFactory(this, param)).inject(this);
        tagListSubscriber.attachView(this);
        tagListSubscriber.execute();
    }

    /**
     * Keeps only tags whose type is 0, in their original order. For example, types [0, 2, 0] leave
     * two tags, which go to the adapter with the fly city.
     */
    @Override
    public void onTagsLoaded(List<ExploreTagEntity> tags) {
        List<ExploreTagEntity> result = new ArrayList<>();
        for(ExploreTagEntity tag : tags) {
            if(tag.getType() == 0) {
                result.add(tag);
            }
        }
        resultAdapter.setTags(result, UserPrefs.getFlyCity(this));
    }
}
