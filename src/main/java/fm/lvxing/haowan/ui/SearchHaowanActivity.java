/*
 * Search screen that takes a query from an edit box placed in the action bar and fills one list
 * through SearchRelatedAdapter. Submitting clears the list and starts a user search and a
 * tag/location search, each built from observable and subscriber classes that receive this
 * activity; both run on new threads and report on the main thread. Clicks in the list come back as
 * SearchEvent objects on the EventBus, and onEvent turns the event type into the next screen. The
 * activity is registered on the bus only between onStart and onStop. finish plays the close
 * animations read from the theme in onCreate.
 */
package fm.lvxing.haowan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.ResponseResult;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.UserListResult;
import fm.lvxing.haowan.model.search.TagLocationSearchResult;
import fm.lvxing.haowan.ui.adapter.SearchRelatedAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.StringUtils;
import fm.lvxing.widget.DividerItemDecoration;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The custom action bar view is inflated with a null root; the action bar applies layoutParams to
 * it afterwards.
 */
@SuppressLint("InflateParams")
public class SearchHaowanActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private RecyclerView recyclerView;
    /**
     * Hidden at setup and shown each time a search is submitted.
     */
    ProgressBar progressBar;
    SearchRelatedAdapter adapter;
    private TextView cancelButton;
    private EditText searchEdit;
    private ActionBar actionBar;
    /**
     * Resource ids of the theme's close animations, or 0 when the theme does not define them; used
     * only by finish.
     */
    protected int closeEnterAnim;
    protected int closeExitAnim;
    /**
     * Reused by every onEvent branch for the next screen's intent.
     */
    private Intent intent;
    /**
     * Last submitted query, kept so a "more users" event (type 2) reopens the full list for the
     * same query.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.search_haowan);
        // Two-step lookup: the theme's windowAnimationStyle gives a style id, and only that style
        // holds the close animations, so the second query depends on the first.
        TypedArray a = getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowAnimationStyle });
        int activityStyleId = a.getResourceId(0, 0);
        // A TypedArray must be recycled and not used after; the variable is then reused for the
        // second query.
        a.recycle();
        a = getTheme().obtainStyledAttributes(activityStyleId, new int[] { android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation });
        closeEnterAnim= a.getResourceId(0, 0);
        closeExitAnim= a.getResourceId(1, 0);
        a.recycle();
        initActionBar();
        
        initResultList();
        
    }

    /**
     * Vertical list with dividers; the spinner stays hidden until a search starts.
     */
    private void initResultList() {
        recyclerView = (RecyclerView) findViewById(R.id.list);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        adapter = new SearchRelatedAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
    }
 
    /**
     * Replaces the action bar's title, logo and home items with a custom view holding the search
     * box and a cancel button. The search IME action makes the keyboard's action key reach
     * onEditorAction, and focus is requested so typing can start at once.
     */
    private void initActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDefaultDisplayHomeAsUpEnabled(false);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        LayoutInflater inflator = getLayoutInflater();
        View customView = inflator.inflate(R.layout.actionbar_add_label_text, null);
        searchEdit = ((EditText) customView.findViewById(R.id.actionbar_edittext));
        searchEdit.setHint("搜索标签"+"/"+"地点"+"/"+"用户昵称"+"或"+"ID");
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.requestFocus();
        SearchHaowanCloseListener closeListener=new SearchHaowanCloseListener(this);
        cancelButton=(TextView) customView.findViewById(R.id.actionbar_cancel);
        cancelButton.setOnClickListener(closeListener);
        actionBar.setCustomView(customView, layoutParams);
        // The support action bar hosts the custom view inside a Toolbar; clearing its content
        // insets lets the view span the full width.
        Toolbar parent = (Toolbar) customView.getParent();
        parent.setContentInsetsRelative(0, 0);
    }
  
    /**
     * Each call starts work on a new thread and delivers to the subscriber on the main thread, so
     * adapter updates happen on the UI thread; no subscription is kept, so nothing cancels it.
     */
    private void loadTags(final String tag) {
        Observable.create(new TagLocationSearchObservable(this, tag)).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TagLocationSearchSubscriber(this));
    }
    
    private void loadUsers(final String user) {
        Observable.create(new UserListObservable(this, user)).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UserListSubscriber(this));
    }
   
    /**
     * Returns true for every action, so editor actions are always consumed; only the search action
     * does work.
     */
    @Override
    public boolean onEditorAction(TextView v, int action, KeyEvent event) {
        switch (action) {
            case EditorInfo.IME_ACTION_SEARCH:
                keyword = searchEdit.getText().toString();
                // An empty query leaves the previous results, spinner and keyboard as they are.
                if (StringUtils.isEmpty(keyword))
                    return true;
                progressBar.setVisibility(View.VISIBLE);
                // The list is cleared once before both loads, because the two searches run
                // concurrently and their results arrive in no fixed order.
                adapter.clear();
                InputMethodManager imd = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imd.hideSoftInputFromWindow(searchEdit.getWindowToken(),0);
                loadUsers(keyword);
                loadTags(keyword);
                return true;
        }
        return true;
    }
    
    /**
     * EventBus delivers here by the onEvent name and parameter type. Type 0 uses itemId as an
     * index into the adapter's tag/location entries. Type 1 passes itemId as a user id. Type 2
     * ignores event data and uses the stored keyword. Type 3 uses the name, geo and poi from the
     * second constructor and starts without a result request. Any other type is ignored.
     */
    public void onEvent(SearchEvent event) {
        switch (event.type) {
            case 0:
                intent = new Intent(this, HaowanTagActivity.class);
                intent.putExtra("tag", adapter.getTagLocation(event.itemId).getName());
                startActivityForResult(intent, 200);
                break;
            case 1:
                intent = new Intent(this, PersonalHomePageActivity.class);
                intent.putExtra("INT", event.itemId);
                startActivityForResult(intent, 200);
                break;
            case 2:
                intent = new Intent(this, UserListActivity.class);
                intent.putExtra("ACTION", UiAction.SEARCH_USER_LIST);
                intent.putExtra("STR", keyword);
                startActivityForResult(intent, 200);
                break;
            case 3:
                intent = new Intent(this, LocationActivity.class);
                intent.putExtra("location", event.name);
                intent.putExtra("geo", event.geo);
                intent.putExtra("poi", event.poi);
                startActivity(intent);
                break;
        }
    }
    
    /**
     * The transition override must follow super.finish to replace the default close animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(closeEnterAnim, closeExitAnim);
    }
    
    /**
     * Takes a View so it matches the signature of a click handler declared in a layout.
     */
    public void finishHistoryActivity(View view){
        finish();
    }
    
    /**
     * Registration is paired with unregister in onStop, so list clicks are handled only while the
     * activity is visible.
     */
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
    
    /**
     * Named subclasses fix the type argument of ResponseResult for the two result types.
     */
    class TagLocationResponse extends ResponseResult<TagLocationSearchResult> { }
    class UserListResponse extends ResponseResult<UserListResult> { }
    
    /**
     * The first constructor serves types 0 to 2 and leaves name, geo and poi at null/0; the second
     * serves type 3 and leaves itemId at 0. The private fields are read directly by the enclosing
     * activity.
     */
    public static class SearchEvent {
        private int type;   //0: tag page; 1: user home page; 2: more users; 3: location page
        private String name;
        private Geo geo;
        private int poi;
        private int itemId;

        public SearchEvent(int type, int itemId) {
            this.type = type;
            this.itemId = itemId;
        }

        public SearchEvent(int type, String name, Geo geo, int poi) {
            this.type = type;
            this.name = name;
            this.geo = geo;
            this.poi = poi;
        }

    }
    
}
