/*
 * Searches questions as the user types. Each non-empty edit cancels the running search and starts
 * a new one, which runs on a new thread and is delivered to SearchQuestionSubscriber on the main
 * thread; meanwhile the cancel button gives way to a spinner. The prefix shown before the input is
 * built from the city saved in UserPrefs. onPause and onResume together stop and restart an
 * unfinished search, and the add button passes the typed text to AddRecommendActivity.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.RecommendEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.ui.adapter.SearchQuestionAdapter;
import fm.lvxing.haowan.ui.callback.SingleIntCallback;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchQuestionActivity extends BaseActivity implements TextWatcher, SingleIntCallback {
    SearchQuestionAdapter resultAdapter;
    String locationName;
    /**
     * Format for the prefix label; onCreate puts the city name from UserPrefs in place of %s.
     */
    private String prefixFormat = "求推荐%s";
    private String prefixText;

    @InjectView(R.id.title_cancel)
    TextView mCancel;
    @InjectView(R.id.title_clear)
    ImageView mClear;
    @InjectView(R.id.tv1)
    TextView mError;
    @InjectView(R.id.title_search_value)
    EditText mInput;
    @InjectView(R.id.title_input_prefix)
    TextView mInputPrefix;
    @InjectView(R.id.list)
    RecyclerView mList;
    @InjectView(R.id.title_loading)
    ProgressBar mLoading;

    private Observable<List<RecommendEntity>> searchObservable;
    private Subscriber<List<RecommendEntity>> searchSubscriber;
    /**
     * Set in onPause only when a search was still subscribed; onResume reads it and clears it.
     */
    private boolean searchInterrupted;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_question);
        ButterKnife.inject(this);

        locationName = UserPrefs.getRequireRecommendCity(this);
        prefixText = String.format(prefixFormat, locationName);
        mInputPrefix.setText(prefixText);
        resultAdapter = new SearchQuestionAdapter(this, this);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(resultAdapter);

        mInput.addTextChangedListener(this);
    }

    @OnClick(R.id.title_cancel)
    void back() {
        finish();
    }

    @OnClick(R.id.title_clear)
    void clear() {
        // Setting null text fires afterTextChanged with empty input, which hides this clear
        // button.
        mInput.setText(null);
    }

    @OnClick(R.id.linear1)
    void addQuestion() {
        Intent intent = new Intent(this, AddRecommendActivity.class);
        // The trimmed input goes in "STR" only when it is non-empty, so a blank box starts
        // AddRecommendActivity without that extra.
        String input = mInput.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            intent.putExtra("STR", input);
        }
        startActivityForResult(intent, 200);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The input is trimmed, so whitespace-only input counts as empty: it hides the clear
        // button and starts no search.
        String input = s.toString().trim();
        if (TextUtils.isEmpty(input)) {
            mClear.setVisibility(View.GONE);
        } else {
            mClear.setVisibility(View.VISIBLE);
            searchQuestions(input);
        }
    }

    private void searchQuestions(String word) {
        mCancel.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        // drop a search that is still running before starting the next one
        if (searchSubscriber != null && !searchSubscriber.isUnsubscribed()) {
            searchSubscriber.unsubscribe();
            HttpUtils.setUserAgent("SearchQuestion");
        }
        // A new Observable and subscriber are built for each word. Keeping the subscriber in a
        // field is what lets the next call, or onPause, unsubscribe it.
        searchObservable = Observable.create(new SearchQuestionOnSubscribe(this, word));
        searchSubscriber = new SearchQuestionSubscriber(this);
        searchObservable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchSubscriber);
    }

    @Override
    public void openQuestion(int questionId) {
        // The question id is sent in "INT".
        Intent intent = new Intent(this, QuestionDetailActivity.class);
        intent.putExtra("INT", questionId);
        // Request code 200 is also used by addQuestion; this activity does not override
        // onActivityResult.
        startActivityForResult(intent, 200);
    }

    /**
     * Stops delivering results once the activity leaves the foreground. A search that was
     * still running is started again on resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (searchSubscriber != null) {
            // isUnsubscribed is read before unsubscribing, so the flag records whether a search
            // was still running at pause.
            searchInterrupted = !searchSubscriber.isUnsubscribed();
            searchSubscriber.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (searchInterrupted) {
            searchInterrupted = false;
            // The text is read again at resume. If it was cleared, the spinner is hidden and
            // cancel is shown instead of searching.
            String input = mInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                mLoading.setVisibility(View.GONE);
                mCancel.setVisibility(View.VISIBLE);
            } else {
                searchQuestions(input);
            }
        }
    }

}
