/*
 * Shows the saved search history and starts searches from it. Strings loaded through
 * DataBaseHandler feed a HistoryAdapter, and the list gets a "clear all" footer. One click handler
 * serves the adapter rows and that footer. It picks an action from the clicked view's content
 * description: "DELETEALL", "DELETE:<text>" or "ITEM:<text>". Pressing Enter in the action bar
 * field stores the trimmed query in the database and the adapter, then opens SearchActivity. On
 * finish, the close animations read from the theme in onCreate are applied.
 */
package fm.lvxing.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import fm.lvxing.adapter.HistoryAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.DataBaseHandler;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class HistoryActivity extends AppActivity
{
	private Context mCtx;
    private RelativeLayout mFooterView;
    private LayoutInflater mInflater;
    private ActionBar mActionBar;
    private EditText mEditText;
    private HistoryAdapter mHistoryAdapter;
    private List<String> mHistoryString;
    private View.OnClickListener mItemOnClickHandler;
    /**
     * Static, so these are shared by every instance; onDestroy clears them only while they still
     * belong to the instance being destroyed.
     */
    public static ListView mHistoryListView;
    public static DataBaseHandler mDbHandler;
    /**
     * Animation resource ids read from the theme in onCreate and applied in finish.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_activity_layout);

        // Reads the theme's windowAnimationStyle resource id, falling back to 0 when the theme has
        // none.
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{ android.R.attr.windowAnimationStyle });
        int windowAnimationStyleResId = activityStyle.getResourceId( 0, 0 );
        activityStyle.recycle();

        // A second lookup inside that style reads the close-animation pair. A missing entry yields
        // 0, which overridePendingTransition treats as no animation.
        activityStyle = getTheme().obtainStyledAttributes( windowAnimationStyleResId, new int[]
            {
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation
            });
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0 );
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0 );
        activityStyle.recycle();

        mCtx = this;

        mHistoryString = new ArrayList<>();
        mDbHandler = new DataBaseHandler(this);
        // When getHistory returns null, mHistoryString stays the empty list, so the size check
        // further down cannot fail.
        if (mDbHandler.getHistory() != null)
            mHistoryString = mDbHandler.getHistory();


        mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayUseLogoEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
        		ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        View viewTitleBar = getLayoutInflater().inflate(R.layout.actionbar_history, null);
        // The same listener is handed to the adapter and to the footer, so every action is encoded
        // in the clicked view's content description rather than in separate listeners.
        mItemOnClickHandler = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
                if(mHistoryAdapter!= null)
                {
                    String desc = v.getContentDescription().toString();
                    String tag = "HistoryAdapter";
                    Log.d(tag, "ListView item clicked. Desc: " + desc);
                    if (desc.equals("DELETEALL"))
                    {
                        mDbHandler.deleteAllHistory();
                        mHistoryAdapter.clearHistory();
                        // The list is hidden once nothing is left, so the lone "clear all" footer
                        // is not shown.
                        if (mHistoryAdapter.isEmptyHistory())
                            mHistoryListView.setVisibility(View.GONE);
                    } else if (desc.startsWith("DELETE:"))
                    {
                        // Skips the seven-character "DELETE:" prefix, so "DELETE:Tokyo" removes
                        // "Tokyo" from both the database and the adapter.
                        String itemString = desc.substring(7);
                        mDbHandler.deleteCertainHistory(itemString);
                        mHistoryAdapter.removeHistory(itemString);
                        if (mHistoryAdapter.isEmptyHistory())
                            mHistoryListView.setVisibility(View.GONE);
                    } else if (desc.startsWith("ITEM:"))
                    {
                        // Skips the five-character "ITEM:" prefix and reruns that stored query in
                        // SearchActivity.
                        String itemString = desc.substring(5);
                        Intent intent = new Intent();
                        intent.putExtra("keyword", itemString);
                        intent.putExtra("from_search", true);
                        intent.setClass(mCtx, SearchActivity.class);
                        startActivity(intent);
                    }

                }
			}
        };

        mEditText = (EditText) viewTitleBar.findViewById(R.id.actionbar_edittext);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();

        getSupportActionBar().setCustomView(viewTitleBar, lp);

        mHistoryListView = (ListView) findViewById(R.id.history_list);
        mHistoryAdapter = new HistoryAdapter(this, mHistoryString, mItemOnClickHandler);
        mHistoryListView.setAdapter(mHistoryAdapter);

        mInflater = LayoutInflater.from(this);
        View inflateView = mInflater.inflate(R.layout.history_clear_item, null);
        // Gives the footer the "DELETEALL" description that the shared handler checks for.
        inflateView.setContentDescription("DELETEALL");
        inflateView.setOnClickListener(mItemOnClickHandler);
        mHistoryListView.addFooterView(inflateView);

        // With no stored history the whole list, footer included, starts hidden; pressing Enter
        // makes it visible again.
        if (mHistoryString.size() == 0)
        	mHistoryListView.setVisibility(View.GONE);
        
        mEditText.setOnKeyListener(new View.OnKeyListener()
        {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				if (KeyEvent.KEYCODE_ENTER == keyCode)
		        {
		            // The key listener receives both down and up events for Enter; acting only on
		            // ACTION_DOWN saves and searches once per press.
		            if (event.getAction() == KeyEvent.ACTION_DOWN)
		            {
		            	String tempString = mEditText.getText().toString().trim();
		            	// Blank or whitespace-only input returns false, so nothing is stored and
		            	// the key event is not consumed.
		            	if (tempString.length() == 0)
		            		return false;
		            	
		            	mDbHandler.insertHistory(tempString);
		            	mHistoryAdapter.addHistory(tempString);
		            	
		            	mHistoryListView.setVisibility(View.VISIBLE);
		            	mEditText.setFocusableInTouchMode(true);
		        	    mEditText.requestFocus();
                        Intent intent = new Intent();
                        intent.putExtra("keyword", mEditText.getText().toString());
                        intent.putExtra("from_search", true);
                        intent.setClass(mCtx, SearchActivity.class);
                        startActivity(intent);
		            	// Returning true consumes the Enter press.
		            	return true;
		            }
		        }
		        return false;
			}
		});
    }

    @Override
    public void finish()
    {
        super.finish();
        // Must follow super.finish so the theme's close pair replaces the default exit transition.
        overridePendingTransition( activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * Its View parameter matches the signature a layout onClick attribute needs.
     */
    public void finishHistoryActivity(View v) {
        finish();
    }

    @Override
    protected void onDestroy()
    {
        // The static fields are cleared only when they still point at this activity's own list, so
        // a newer instance's references survive this one being destroyed.
        if (mHistoryListView != null && mHistoryListView == findViewById(R.id.history_list))
        {
            mHistoryListView = null;
            mDbHandler = null;
        }
        super.onDestroy();
    }
}
