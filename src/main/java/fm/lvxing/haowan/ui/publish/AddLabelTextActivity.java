/*
 * Lets the user pick a label by tapping a row of the tag list or by confirming typed text with the
 * keyboard's done action. The label is returned under extra "tag" with result code 1027. On
 * creation a background load through HotTagsOnSubscribe starts. Each text change either cancels
 * the search and shows the inline block (empty text) or starts a tag search for the current text.
 * Both loads run on a new thread and deliver on the main thread. Their Subscriptions are kept in
 * fields so a newer search or onDestroy can cancel them. Closing plays the close animations read
 * from the theme.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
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

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.ui.adapter.TagListAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.StringUtils;
import fm.lvxing.widget.InlineBlockLayout;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddLabelTextActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private ActionBar actionBar;
    private EditText inputEdit;
    private TextView cancelButton;
    public ListView historyList;
    ProgressBar progressBar;
    InlineBlockLayout inlineBlock;
    View.OnClickListener clickListener = new TagClickListener(this);
    TagListAdapter historyAdapter;
    /**
     * Holds "hotTag" after loadHotTags, otherwise the text last passed to searchTag.
     */
    private String currentTag;
    /**
     * Last non-empty input sent to searchTag; package-private, so collaborators in this package
     * can read it.
     */
    String lastInput;
    private Subscription hotTagsSubscription;
    private Subscription searchSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_label_text);

        // Resolve the theme's window animation style, then read its close enter and exit
        // animations for finish to reuse; getResourceId falls back to 0 when an attribute is
        // missing.
        TypedArray a = getTheme().obtainStyledAttributes(
                new int[] {android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = a.getResourceId(0, 0);
        a.recycle();
        a = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[] {
                        android.R.attr.activityCloseEnterAnimation, // 0
                        android.R.attr.activityCloseExitAnimation // 1
                });
        closeEnterAnim = a.getResourceId(0, 0);
        closeExitAnim = a.getResourceId(1, 0);
        a.recycle();

        // The stock home, logo and title are hidden and replaced by a custom view, sized to fill
        // the bar, holding the input field and cancel button.
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setElevation(0);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );
        View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_add_label_text, null);
        inputEdit = (EditText)viewActionBar.findViewById(R.id.actionbar_edittext);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.setHint("输入你的个性标签");
        // Focus goes to the input at once so typing can start immediately.
        inputEdit.requestFocus();
        // This activity is both the text watcher and the editor listener, so typing drives
        // afterTextChanged and the done key drives onEditorAction.
        inputEdit.addTextChangedListener(this);
        inputEdit.setOnEditorActionListener(this);
        cancelButton = (TextView)viewActionBar.findViewById(R.id.actionbar_cancel);
        getSupportActionBar().setCustomView(viewActionBar, params);

        historyList = (ListView) findViewById(R.id.history_list);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        inlineBlock = (InlineBlockLayout) findViewById(R.id.inline_block);

        historyAdapter = new TagListAdapter(this);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);
        cancelButton.setOnClickListener(new AddLabelFinishListener(this));
        // Called last, after progressBar is assigned, since loadHotTags shows it.
        loadHotTags();
    }

    private void loadHotTags() {
        progressBar.setVisibility(View.VISIBLE);
        hotTagsSubscription = Observable.create(new HotTagsOnSubscribe(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddLabelTagsSubscriber(this));
        this.currentTag = "hotTag";
    }

    private void searchTag(String tag) {
        progressBar.setVisibility(View.VISIBLE);

        // Cancelling the earlier search means only the latest text's results are delivered: typing
        // "ab" starts a search for "a" and then one for "ab", and the first stops delivering.
        if (searchSubscription != null) searchSubscription.unsubscribe();
        searchSubscription = Observable.create(new SearchTagsOnSubscribe(this, tag))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddLabelTagsSubscriber2(this));
        this.currentTag = tag;
    }

    /**
     * Filled in onCreate from the theme; 0 if not found.
     */
    protected int closeEnterAnim;
    protected int closeExitAnim;

    @Override
    public void finish() {
        // The transition is overridden right after super.finish, so every exit path, including
        // returnTag, uses the theme's close animation.
        super.finish();
        overridePendingTransition(closeEnterAnim, closeExitAnim);
    }

    @Override
    protected void onDestroy() {
        // Either subscription is still null if its load never started.
        if (hotTagsSubscription != null) hotTagsSubscription.unsubscribe();
        if (searchSubscription != null) searchSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Has the public single-View signature that an XML onClick handler needs.
     */
    public void finishHistoryActivity(View view) {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty input cancels any search in flight, hides the spinner and result list, and shows
        // the inline block instead.
        if (StringUtils.isEmpty(inputEdit.getText().toString())) {
            if (searchSubscription != null) searchSubscription.unsubscribe();
            progressBar.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);
            inlineBlock.setVisibility(View.VISIBLE);
        } else {
            // Every non-empty change starts a new search, so there is one request per keystroke.
            inlineBlock.setVisibility(View.GONE);
            this.lastInput = inputEdit.getText().toString();
            searchTag(lastInput);
        }
    }

    /**
     * The result code is 1027 rather than RESULT_OK, and the label travels under the extra "tag".
     */
    final void returnTag(String tag) {
        Intent intent = new Intent();
        intent.putExtra("tag", tag);
        setResult(1027, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tag text of the tapped row is returned as it stands.
        returnTag(historyAdapter.getTag(i).getTag());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action with non-empty text returns the label; that case falls through to
        // default, which just breaks. Returning true marks every editor action as handled.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                if (!StringUtils.isEmpty(inputEdit.getText().toString()))
                    returnTag(inputEdit.getText().toString());
            default:
                break;
        }
        return true;
    }
}
