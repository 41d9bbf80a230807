/*
 * Lets the user pick a place, either from a list passed in the launching intent or from
 * map-service suggestions for typed text, and returns the choice as the activity result. Non-empty
 * text clears the list and sends a suggestion request, and onGetSuggestionResult refills the
 * adapter. A tap on a local entry returns it directly, while a tap in suggestion mode first
 * geocodes the entry's name and city and fills its address and coordinates in onGetGeoCodeResult
 * before returning. The keyboard's done action returns an entry built from the raw text.
 * useLocalEntries carries the current mode between these callbacks.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.R;
import fm.lvxing.haowan.model.location.LocationEntry;
import fm.lvxing.haowan.ui.adapter.LocationSearchAdapter;
import fm.lvxing.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, TextView.OnEditorActionListener, OnGetGeoCoderResultListener, OnGetSuggestionResultListener {
    /**
     * Close animations read from the theme in onCreate and applied in finish; they stay 0 when the
     * theme defines none.
     */
    protected int enterAnimation;
    protected int exitAnimation;
    public ListView listView;
    private EditText searchInput;
    private TextView cancelButton;
    private ProgressBar progressBar;
    private Intent intent;
    private ArrayList<LocationEntry> entries;
    private LocationSearchAdapter adapter;
    private LocationEntry selectedEntry;
    private SuggestionSearch suggestionSearch;
    private GeoCoder geoCoder;
    /**
     * Starts true, is cleared when the passed list is empty or once any text is typed, and is
     * never set back to true here.
     */
    private boolean useLocalEntries = true;
    private String coordType  = "wgs";
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        // The map SDK is initialized with the application context before the suggestion and
        // geocoding clients are created at the end of onCreate.
        SDKInitializer.initialize(getApplicationContext());
        // Two-step lookup: first the theme's window animation style, then the activity close enter
        // and exit animations defined inside that style.
        TypedArray typedArray = this.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int resId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        TypedArray a = getTheme().obtainStyledAttributes(resId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        enterAnimation = a.getResourceId(0, 0);
        exitAnimation = a.getResourceId(1, 0);
        a.recycle();

        actionBar = getSupportActionBar();
        actionBar.setElevation(0f);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        View mCustomView = getLayoutInflater().inflate(R.layout.search_comment_custom_actionbar, null);
        searchInput = (EditText) mCustomView.findViewById(R.id.input);
        searchInput.setFocusableInTouchMode(true);
        searchInput.setHint("输入地点");
        searchInput.requestFocus();
        searchInput.addTextChangedListener(this);
        searchInput.setOnEditorActionListener(this);
        cancelButton = (TextView) mCustomView.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        getSupportActionBar().setCustomView(mCustomView, params);
        // The custom view's parent is cast to Toolbar; zeroing its content insets lets the search
        // bar span the full width.
        Toolbar parent = (Toolbar)actionBar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);

        intent = getIntent();
        // The caller must put a list under "ENTRY"; it may be empty, but it is dereferenced below
        // without a null check.
        entries = (ArrayList<LocationEntry>) intent.getSerializableExtra("ENTRY");
        progressBar = (ProgressBar) findViewById(R.id.progress);
        listView = (ListView) findViewById(R.id.location_list);

        adapter = new LocationSearchAdapter(this, entries);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        setProgressVisibility(View.GONE);
        // An empty list leaves nothing local to choose, so taps go through geocoding from the
        // start.
        if(entries.size() == 0){
            useLocalEntries = false;
        }
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    private void setProgressVisibility(int code){
        progressBar.setVisibility(code);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(enterAnimation, exitAnimation);
    }

    public void finishHistoryActivity(View view) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit hides a spinner left over from an earlier request; afterTextChanged shows it
        // again when it sends a new one.
        if(progressBar.getVisibility() == View.VISIBLE){
            setProgressVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the text restores the passed list, but useLocalEntries stays false, so taps on
        // those rows are geocoded as well.
        if (StringUtils.isEmpty(searchInput.getText().toString())) {
            adapter.setEntries(entries);
        } else {
            useLocalEntries = false;
            coordType = "baidu";
            adapter.clear();
            setProgressVisibility(View.VISIBLE);
            // Every change sends a new request with an empty city; replies arrive later in
            // onGetSuggestionResult.
            suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(searchInput.getText().toString()).city(""));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's current rows, which are either the passed list or the
        // latest suggestions.
        selectedEntry = adapter.getEntry(position);
        if (useLocalEntries) {
            returnResult();
        }else{
            setProgressVisibility(View.VISIBLE);
            // The entry is returned from onGetGeoCodeResult once the geocoder replies, not here.
            GeoCodeOption codeOption = new GeoCodeOption();
            codeOption.city(selectedEntry.getCity());
            codeOption.address(selectedEntry.getName());
            geoCoder.geocode(codeOption);

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                // Done with non-empty text returns a name-only entry with no coordinates and no
                // geocode; empty text does nothing. Returning true consumes every editor action,
                // handled or not.
                if (!StringUtils.isEmpty(searchInput.getText().toString())) {
                    selectedEntry = new LocationEntry(searchInput.getText().toString(), "");
                    coordType = "wgs";
                    returnResult();
                }
               break;
        }
        return true;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // 8 is the value of View.GONE.
        setProgressVisibility(8);
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        // A reply that arrives after the field was cleared is dropped so it does not replace the
        // restored local list.
        if (StringUtils.isEmpty(searchInput.getText().toString())) {
            return;
        }
        List<SuggestionResult.SuggestionInfo> allSuggestions = res.getAllSuggestions();
        Log.e("aa", gson.toJson(allSuggestions));
        adapter.clear();
        // Each suggestion becomes an entry with its key as the name plus its city, the two values
        // onItemClick later geocodes.
        for (SuggestionResult.SuggestionInfo info: allSuggestions) {
            adapter.addEntry(new LocationEntry(info.key, info.city));
        }

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult res) {
        setProgressVisibility(8);
        // On a null or failed reply the entry is still returned, only without the address and
        // coordinates.
        if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
            returnResult();
        }else{
            selectedEntry.setAddress(res.getAddress());
            selectedEntry.setLatitude(res.getLocation().latitude);
            selectedEntry.setLongitude(res.getLocation().longitude);
            returnResult();
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    private void returnResult() {
        // The result holds the selected entry under "ENTRY" and the string "baidu" under "STR";
        // finish then plays the close animation.
        intent = new Intent();
        intent.putExtra("ENTRY", selectedEntry);
        intent.putExtra("STR", "baidu");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the two search clients created in onCreate.
        suggestionSearch.destroy();
        geoCoder.destroy();
    }
}
