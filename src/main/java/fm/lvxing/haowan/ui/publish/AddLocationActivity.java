/*
 * Lets the user pick a location from a list passed in by the caller, from Baidu map suggestions
 * for typed text, or by confirming the typed text itself. The choice is returned as a GeoInfo
 * under extra "ENTRY" with RESULT_OK. The caller must supply an ArrayList of GeoInfo under
 * "ENTRY"; entries with an empty address are dropped before display. Each non-empty edit clears
 * the list and requests suggestions, which reach LocationSuggestionListener. Tapping a suggestion
 * other than the first starts a POI detail search answered by LocationPoiSearchListener.
 * showHistory tracks whether the list shows the passed entries or search results, which decides
 * how a tap is handled.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.tool.publish.GeoInfo;
import fm.lvxing.haowan.ui.adapter.LocationSearchAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddLocationActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private ActionBar actionBar;
    private EditText searchEdit;
    private TextView cancelButton;
    public ListView suggestionList;
    private ProgressBar progressBar;
    /**
     * Entries from the intent minus those with empty addresses; shown again whenever the search
     * text becomes empty.
     */
    private ArrayList<GeoInfo> entries;
    private Intent intent;
    LocationSearchAdapter adapter;
    private SuggestionSearch suggestionSearch;
    private PoiSearch poiSearch;
    GeoInfo selected;
    String keyword;
    /**
     * True while the adapter shows the passed entries rather than suggestions; false from the
     * start when no entries remain, and after any non-empty edit.
     */
    private boolean showHistory = true;
    /**
     * Set to "baidu" when a search starts and back to "wgs" when typed text is confirmed.
     */
    private String coordType = "wgs";
    List<GeoInfo> searchResults = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);

        TypedArray a = getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = a.getResourceId(0, 0);
        a.recycle();
        a = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{
                        android.R.attr.activityCloseEnterAnimation, // 0
                        android.R.attr.activityCloseExitAnimation // 1
                });
        a.recycle();

        actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );
        View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_add_label_text, null);
        searchEdit = (EditText) viewActionBar.findViewById(R.id.actionbar_edittext);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.setHint("输入地点");
        searchEdit.requestFocus();
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);
        cancelButton = (TextView) viewActionBar.findViewById(R.id.actionbar_cancel);
        cancelButton.setOnClickListener(new AddLocationCloseListener(this));
        getSupportActionBar().setCustomView(viewActionBar, params);

        // Casts the custom view's parent to the support Toolbar, so the action bar must be backed
        // by one. Its content insets are zeroed so the search field spans the full width.
        Toolbar parent =(Toolbar) actionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0,0);

        intent = getIntent();
        // Must be present: the loop below iterates it directly, so a missing extra throws
        // NullPointerException.
        entries = (ArrayList<GeoInfo>) intent.getSerializableExtra("ENTRY");
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        suggestionList = (ListView) findViewById(R.id.history_list);
        // Matches are collected and removed afterwards with removeAll, because removing during the
        // for-each loop would throw ConcurrentModificationException.
        List<GeoInfo> empties = new ArrayList<>();
        for (GeoInfo info : entries) {
            if (TextUtils.isEmpty(info.getAddress())) {
                empties.add(info);
            }
        }
        entries.removeAll(empties);
        adapter = new LocationSearchAdapter(this, entries);
        suggestionList.setAdapter(adapter);
        suggestionList.setOnItemClickListener(this);
        this.setProgressVisibility(View.GONE);
        // With no saved entries the screen starts outside history mode.
        if (entries.size() == 0)
            showHistory = false;

        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(new LocationSuggestionListener(this));
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new LocationPoiSearchListener(this));
    }

    void setProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    public void finishHistoryActivity(View view) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit hides a spinner left from an earlier request; afterTextChanged may show it
        // again.
        if (progressBar.getVisibility() == View.VISIBLE)
            this.setProgressVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (StringUtils.isEmpty(searchEdit.getText().toString())) {
            showHistory = true;
            // Empty text switches back to the saved entries and history mode.
            adapter.showResults(entries, null);
        } else {
            showHistory = false;
            coordType = "baidu";
            adapter.clear();
            this.setProgressVisibility(View.VISIBLE);
            keyword = searchEdit.getText().toString();
            // One request per edit, with an empty city; results arrive asynchronously in
            // LocationSuggestionListener.
            suggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword(keyword).city(""));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        selected = adapter.getLocation(i);
        // In history mode the tapped entry is returned unchanged.
        if (showHistory) {
            returnSelectedLocation();
        } else {
            // In search mode row 0 is returned at once with longitude and latitude set to 0.0; any
            // other row first needs a POI detail lookup, with the spinner shown meanwhile.
            if (i == 0) {
                selected.setLongitude(0.0);
                selected.setLatitude(0.0);
                returnSelectedLocation();
            } else {
                this.setProgressVisibility(View.VISIBLE);
                PoiDetailSearchOption option = new PoiDetailSearchOption();
                // The POI uid comes from the entry's city field, so suggestion rows must carry the
                // uid there for the lookup to match.
                option.poiUid(selected.getCity());
                poiSearch.searchPoiDetail(option);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // Done with non-empty text returns a new GeoInfo built from the typed text and an
            // empty string, without any search; the case then falls through to default.
            case EditorInfo.IME_ACTION_DONE:
                if (!StringUtils.isEmpty(searchEdit.getText().toString())) {
                    selected = new GeoInfo(searchEdit.getText().toString(), "");
                    coordType = "wgs";
                    returnSelectedLocation();
                }
            default:
                break;
        }
        return true;
    }

    /**
     * Every return path goes through here; the STR extra is the constant "baidu" each time.
     */
    final void returnSelectedLocation() {
        intent = new Intent();
        intent.putExtra("ENTRY", selected);
        intent.putExtra("STR", "baidu");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The two search objects are destroyed after super.onDestroy; both are created in
        // onCreate, so they exist here once creation has finished.
        super.onDestroy();
        suggestionSearch.destroy();
        poiSearch.destroy();
    }
}
