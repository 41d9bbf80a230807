/*
 * Screen for searching destinations by keyword and opening one as a group detail. onCreate wires
 * the search box's editor action and a vertical list over the shared destinations list. search
 * checks the text and hides the keyboard, requestSearch injects and starts a presenter, and
 * onItemsLoaded replaces the list contents when results arrive. A row tap starts the detail screen
 * for that result, and a matching result code coming back from it closes this screen too.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.TitleValueBean;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.TitleValueCallback;
import fm.lvxing.haowan.presenter.TitleValuePresenter;
import fm.lvxing.tejia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchDestinationActivity extends BaseActivity implements TitleValueCallback {

    @InjectView(R.id.title_search_value)
    EditText mSearchValue;
    @InjectView(R.id.list)
    RecyclerView mList;

    TitleValuePresenter presenter;

    Adapter adapter;
    /**
     * Backing data for the adapter, owned by the activity; it is only cleared and refilled in
     * place, so the adapter always reads this same list object.
     */
    List<TitleValueBean> destinations = new ArrayList<TitleValueBean>();
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_search_destination);
        ButterKnife.inject(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mSearchValue.setOnEditorActionListener(new SearchEditorActionListener(this));
        mList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter(this);
        mList.setAdapter(adapter);
    }

    @OnClick({R.id.cancel, R.id.linear1})
    void cancel() {
        finish();
    }

    /**
     * Empty or null text only shows a toast and sends no request; otherwise the keyboard is hidden
     * before the request starts.
     */
    final void search(String content) {
        if (TextUtils.isEmpty(content)) {
            showToast("请输入搜索条件");
        } else {
            inputMethodManager.hideSoftInputFromWindow(mSearchValue.getWindowToken(), 0);
            requestSearch(content);
        }
    }

    private void requestSearch(String content) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", content);
        params.put("pagesize", "20");

        // A new component is built for each search from these params and injects this activity
        // before the presenter is attached and asked to load.
        createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
        presenter.attachView(this);
        presenter.load();
    }

    @Override
    public void onItemsLoaded(List<TitleValueBean> list) {
        // A null result is ignored, so the previous results stay on screen; otherwise the list is
        // replaced rather than appended to.
        if (null == list) {
            return;
        }
        destinations.clear();
        destinations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        LayoutInflater inflater;

        public Adapter(Context context) {
            inflater = LayoutInflater.<Adapter>from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindItemView(holder, position);
        }

        public ViewHolder createItemView(ViewGroup parent, int viewType) {
            return new ViewHolder(inflater.inflate(R.layout.item_search_destination, parent, false));
        }

        public void bindItemView(ViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public int getItemCount() {
            return destinations.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @InjectView(R.id.tv1)
            TextView name;

            int position;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.inject(this, view);
            }

            /**
             * The position is stored because toDetail runs later, on a click, and looks the entry
             * up again by that index.
             */
            void bind(int position) {
                this.position = position;
                this.name.setText(destinations.get(position).title);
            }

            @OnClick(R.id.linear1)
            void toDetail() {
                openGroupDetail(destinations.get(position).id);
            }
        }
    }

    private void openGroupDetail(int id) {
        Intent intent = new Intent(this, InterestGroupDetailActivity.class);
        intent.putExtra("INT", id);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // The switch tests the result code, not the request code. Only 1020 is acted on, handing
        // the same code on to this screen's caller and closing it; any other result leaves the
        // screen open.
        switch (resultCode)
        {
            case 1020:
                setResult(resultCode);
                finish();
                break;
        }
    }

}
