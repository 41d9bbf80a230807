/*
 * Shows the clue list fetched from the GetMyClue API under a scrolling tab header, with a summary
 * header and a footer that serves as both spinner and empty message. onCreateView builds the
 * headers and footer, and onActivityCreated then calls bindDate, which needs those views already
 * in place. Deleting goes through startDeleteClue, which shows a progress dialog and runs
 * AsyncTaskDeleteMyClue. On success that task removes the row from mMyCluelist and lowers the
 * stored count. A "refresh_my_clues" broadcast raises the count and reloads the whole list.
 */
package fm.lvxing.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fm.lvxing.adapter.ClueAdapter;
import fm.lvxing.config.APIConfig;
import fm.lvxing.entity.ClueEntity;
import fm.lvxing.entity.MyClueEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.AsyncTaskProvider;
import fm.lvxing.utils.HttpConnector;
import fm.lvxing.view.ClueActivity;
import fm.lvxing.haowan.ui.EntryDetailActivity;
import fm.lvxing.haowan.ui.InAppBrowserActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

@SuppressLint("InflateParams")
public class UserClueListFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener {

    private static final String LOG_TAG = "UserClueListFragment";
    private static final String ARG_POSITION = "position";

    /**
     * Tab index read from the arguments and passed with every scroll event so the holder can tell
     * which tab scrolled.
     */
    private int mPosition;
    private ArrayList<String> mListItems;
    private ClueAdapter mAdapter;
    private ListView mListView;
    private RelativeLayout clue_head_split;
    private TextView total;
    private TextView eLink;
    
    /**
     * Stores the position in the arguments so it survives recreation. onCreate reads it back
     * without a null check, so create the fragment through this method.
     */
    public static Fragment newInstance(int position) {
        UserClueListFragment f = new UserClueListFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }
    
    /**
     * Backing list shared with the adapter. bindDate replaces it on each call, and deletion looks
     * up rows here by clue id.
     */
    private List<ClueEntity> mMyCluelist;
    private View loadingView;
    private ProgressBar mProgressBar;
    private TextView mEmptyText;
    private TextView aLink;
    private ProgressDialog mProgressDialog;
    /**
     * Registered against the activity in onCreateView and unregistered in onDestroy.
     */
    private MyBroadcastReciver mBR1;
    
    /**
     * Counts from the last load, kept so the header text can be rebuilt after a delete or a
     * broadcast without a new request.
     */
    private int clue_total;
    private int clue_checked_total;
    private int integral;
    private View listTitle;
    private RelativeLayout my_clue_head;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPosition = getArguments().getInt(ARG_POSITION);

        mListItems = new ArrayList<String>();
        for (int i = 1; i <= 100; i++) {
            mListItems.add(i + ". item - currnet page: " + (mPosition + 1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, null);

        mListView = (ListView) v.findViewById(R.id.listView);
        
        // The placeholder is header position 0 and the summary header becomes position 1, which is
        // the row adjustScroll aligns.
        final View placeHolderView = inflater.inflate(R.layout.user_view_header_placeholder, mListView, false);
        mListView.addHeaderView(placeHolderView);
        
        loadingView = inflater.inflate(R.layout.user_clue_loading_view, mListView, false);
        mProgressBar = (ProgressBar) loadingView.findViewById(R.id.user_clue_loading);
        mEmptyText = (TextView) loadingView.findViewById(R.id.user_clue_empty);
        aLink = (TextView) loadingView.findViewById(R.id.user_clue_a);
        aLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        
        // The footer is added before any adapter is set, which older ListView versions require for
        // header and footer views.
        mListView.addFooterView(loadingView);

        listTitle = inflater.inflate(R.layout.clue_total_layout, null);
        mListView.addHeaderView(listTitle);
        
        eLink = (TextView) listTitle.findViewById(R.id.user_exchange);
		eLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		eLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "http://user.deals.example/exchange";
	    		Intent intent = new Intent(getActivity(), InAppBrowserActivity.class);
	    		intent.putExtra("Url", url);
	    		getActivity().startActivity(intent);
			}
		});
        
        my_clue_head = (RelativeLayout) listTitle.findViewById(R.id.my_clue_head);
        
        clue_head_split = (RelativeLayout) listTitle.findViewById(R.id.clue_head_split);
        total = (TextView) listTitle.findViewById(R.id.user_clue_total);
        
        // The first child of the activity's content frame, used only to measure the full available
        // height.
        final ViewGroup rootView = (ViewGroup) ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        if (rootView != null) {
	        ViewTreeObserver vto = rootView.getViewTreeObserver();
	        // The listener removes itself on its first call, so the footer is sized only once.
	        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {				
				@SuppressWarnings("deprecation")
				@Override
				public void onGlobalLayout() {
					// remove the global layout listener
		            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					// Posting defers the measuring until the current layout pass has finished and
					// measured heights are valid.
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							int h = rootView.getMeasuredHeight();
							int h2 = placeHolderView.getMeasuredHeight();
							// The footer fills the space below the placeholder, e.g. root 1200 px
							// and placeholder 400 px give an 800 px footer. If the placeholder is
							// as tall as the root or taller, the footer keeps its layout height.
							if (h - h2 > 0) {
								ViewGroup.LayoutParams params = loadingView.getLayoutParams();
								params.height = h - h2;
								loadingView.setLayoutParams(params);
							}
						}
					});
				}
			});
        }
        
        
        final Activity act = getActivity();
		aLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent fbIntent = new Intent(act, ClueActivity.class);
				startActivity(fbIntent);
			}
		});
        
        // A receiver from an earlier view is unregistered first; this one is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();  
        intentFilter.addAction("refresh_my_clues");

        if (mBR1 != null) {
            act.unregisterReceiver(mBR1);
        }
        mBR1 = new MyBroadcastReciver();
        // The receiver is registered on the activity, so it keeps receiving until unregistered,
        // even while this view is gone.
        act.registerReceiver(mBR1, intentFilter);

        return v;
    }
    
    /**
     * Starts from a new empty list and adapter, so a reload replaces rows rather than appending
     * them. If the task returns a null entity or a null list, nothing changes and the spinner
     * footer stays.
     */
    private void bindDate() {
    	mMyCluelist = new ArrayList<ClueEntity>();
		mAdapter = new ClueAdapter(getActivity(), mMyCluelist, mListView, new ClueOnClickListener(), new ClueOnLongClickListener());
		mListView.setAdapter(mAdapter);
		
		AsyncTaskProvider.GetMyClueTask task = new AsyncTaskProvider.GetMyClueTask(getActivity());
		task.setCallBack(new AsyncTaskProvider.ICallBackClue() {

			@Override
			public void completeTaskMethod(MyClueEntity myClueEntity) {
				if (myClueEntity != null && myClueEntity.getList() != null) {
					if (myClueEntity.getList().size() == 0) {
						// The non-empty branch may have removed the footer on an earlier load, so
						// it is re-added only when absent.
						if (mListView.getFooterViewsCount() == 0)
							mListView.addFooterView(loadingView);
						mProgressBar.setVisibility(View.GONE);
						mEmptyText.setVisibility(View.VISIBLE);
						aLink.setVisibility(View.VISIBLE);
					} else {
						mListView.removeFooterView(loadingView);
						mMyCluelist.addAll(myClueEntity.getList());
						mAdapter.notifyDataSetChanged();
					}
					
					my_clue_head.setVisibility(View.VISIBLE);
					clue_total = myClueEntity.getTotal();
					clue_checked_total = myClueEntity.getCheckedTotal();
					integral = myClueEntity.getIntegral();
					// With a total of zero the summary views keep whatever visibility they already
					// had.
					if (clue_total > 0) {
						setHead(clue_total, clue_checked_total, integral);
						clue_head_split.setVisibility(View.VISIBLE);
						total.setVisibility(View.VISIBLE);
						eLink.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		task.execute(new String[] {APIConfig.API_Function_GetMyClue + "?pagesize=100"});
    }
    
    private void setHead(int clue_total, int clue_checked_total, int integral) {
    	// The method can be reached from async callbacks and broadcasts after the fragment is
    	// detached, when getResources would throw.
    	if (!isAdded())
    		return;
    	
    	String label = "提交爆料";
		// label always mirrors the text already in spannable, so its length gives the start of the
		// next number. For total 12, checked 5 and points 30, the colored ranges are [4,6),
		// [10,11) and [18,20).
		int start = label.length();
    	String span = Integer.toString(clue_total);
		SpannableStringBuilder spannable = new SpannableStringBuilder(label + span);
    	int end = start + span.length();
    	spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clue_exchange)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    	
    	label = label + span + "条，通过";
    	span = Integer.toString(clue_checked_total);
    	spannable.append("条，通过" + span);
    	start = label.length();
    	end = start + span.length();
    	spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clue_exchange)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    	
    	label = label + span + "条，当前积分：";
    	span = Integer.toString(integral);
    	spannable.append("条，当前积分：" + span);
    	start = label.length();
    	end = start + span.length();
    	spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.clue_exchange)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		total.setText(spannable);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	// bindDate runs here because it needs both the activity and the views built in
    	// onCreateView.
    	mListView.setOnScrollListener(this);
    	bindDate();
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // When the header is fully collapsed and the list is already past the placeholder, the
        // list is left alone. Otherwise the summary header at position 1 is placed scrollHeight
        // pixels from the top.
        if (scrollHeight == 0 && mListView.getFirstVisiblePosition() >= 1) {
            return;
        }
        mListView.setSelectionFromTop(1, scrollHeight);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollTabHolder != null)
            mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, mPosition);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    
    /**
     * Returning true consumes the long press, so no click is delivered for it.
     */
    public class ClueOnLongClickListener implements View.OnLongClickListener
	{
		@Override
		public boolean onLongClick(final View v)
		{
			return true;
		}

		// Gives the dialog listeners access to the enclosing fragment.
		UserClueListFragment getFragment()
		{
			return UserClueListFragment.this;
		}
	}
    
    public class ClueOnClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// The content description is expected as three comma-separated fields, e.g. "123,x,3".
			// The first is the entry id and the third is the status, and the middle field is
			// ignored. Only status 3 with a positive id opens the entry, and an unparsable field
			// stays 0, which fails one of those checks.
			if (v.getId() == R.id.clue_root) {
				String[] ecp = v.getContentDescription().toString().split(",");
				if (ecp.length != 3)
					return;
				
				int entry_id = 0;
				int status = 0;
				
				try {
					entry_id = Integer.parseInt(ecp[0]);
				} catch(NumberFormatException e) {
					e.printStackTrace();
				}
				try {
					status = Integer.parseInt(ecp[2]);
				} catch(NumberFormatException e) {
					e.printStackTrace();
				}
				
				if (status != 3)
					return;
				
				if (entry_id > 0) {
					int id = entry_id;
					Context mContext = getActivity();
					Intent fbIntent = new Intent(mContext, EntryDetailActivity.class);
					fbIntent.putExtra("tejiaid", id);
					startActivity(fbIntent);
				}
			}
		}
	}
    
    /**
     * Shows a cancellable progress dialog while AsyncTaskDeleteMyClue runs. Pressing back
     * dismisses the dialog and runs callback at once, while the request keeps going in the
     * background.
     */
    final void startDeleteClue(int clue_id, final Runnable callback)
	{
		mProgressDialog = new ProgressDialog(getActivity())
		{
			@Override
			public void onBackPressed()
			{
				if (mProgressDialog.isShowing())
				{
					mProgressDialog.dismiss();
					getActivity().runOnUiThread(callback);
				}
			}
		};
		mProgressDialog.setTitle("删除");
		mProgressDialog.setMessage("正在删除爆料...");
		mProgressDialog.setCancelable(true);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.show();

		// callback2 runs the caller's callback first and only then dismisses the dialog if it is
		// still showing.
		final Runnable callback2 = new Runnable()
		{
			@Override
			public void run()
			{
				callback.run();
				if (mProgressDialog != null && mProgressDialog.isShowing())
					mProgressDialog.dismiss();
			}
		};

		AsyncTaskDeleteMyClue task = new AsyncTaskDeleteMyClue(getActivity(), clue_id, callback2);
		task.execute();
	}
    
    /**
     * Sends the delete request off the main thread. The result is true only for a recognised
     * success response.
     */
    private class AsyncTaskDeleteMyClue extends AsyncTask<String, Void, Boolean>
	{
		private Context mContext;
		private int clue_id;
        private Runnable callback;

		public AsyncTaskDeleteMyClue(Context context, int clue_id, Runnable callback)
		{
			mContext = context;
			this.clue_id = clue_id;
			this.callback = callback;
		}

		/**
		 * Posts to the main looper, so the toast can be shown from any thread, and it uses the
		 * application context.
		 */
		public void showTip(final String msg)
		{
			Handler uiHandler = new Handler(Looper.getMainLooper());
			uiHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
				}
			});
		}

		@Override
		protected Boolean doInBackground(String... args)
		{
			boolean b = false;
			HttpConnector http = new HttpConnector(mContext);
			try
			{
				String url = APIConfig.API_Function_DeleteMyClue + "?id=" + clue_id;
				String result = http.accessFunctionAPI(url);
				// Success is a plain substring match on "ret":0 followed by a comma. Any other
				// body is logged and treated as failure, and so is any caught exception, since b
				// stays false.
				if (result.contains("\"ret\":0,"))
				{
					b = true;
				}
				else
					Log.d(LOG_TAG, result);
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			return b;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
            // The callback runs before the result is checked, so the row color and the dialog are
            // handled on success and failure alike.
            if (callback != null)
                callback.run();
			if (result) {
				int pos = -1;
				int len = mMyCluelist.size();
				// Finds the row by clue id. If the list was replaced by a reload and no longer
				// holds the id, no row is removed, but the count below still drops.
				for (int i = 0; i < len; ++i) {
					if (mMyCluelist.get(i).getClueId() == clue_id) {
						pos = i;
						break;
					}
				}
				if (pos >= 0) {
					mMyCluelist.remove(pos);
					mAdapter.notifyDataSetChanged();
					if (mMyCluelist.size() == 0) {
						// Removing the last row brings back the footer as the empty message.
						mListView.addFooterView(loadingView);
						mProgressBar.setVisibility(View.GONE);
						mEmptyText.setVisibility(View.VISIBLE);
						aLink.setVisibility(View.VISIBLE);
					}
				}
				// For example, a count of 1 drops to 0: the text is rebuilt with 0 and then the
				// summary views are hidden.
				clue_total--;
				setHead(clue_total, clue_checked_total, integral);
				if (clue_total <= 0) {
		    		clue_head_split.setVisibility(View.GONE);
		    		total.setVisibility(View.GONE);
		    		eLink.setVisibility(View.GONE);
				}
			} else
				showTip("删除失败！");
		}
	}
	
    @Override
    public void onDestroy() {
    	// Dismissing here stops the delete dialog from outliving the fragment.
    	if (mProgressDialog != null && mProgressDialog.isShowing())
			mProgressDialog.dismiss();
    	
    	if (mBR1 != null) {
    		getActivity().unregisterReceiver(mBR1);
    	}
    	
    	super.onDestroy();
    }
    
    private class MyBroadcastReciver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("refresh_my_clues")) {
				// The count is raised at once, e.g. 4 becomes 5. bindDate then replaces it with
				// the server's total when its task completes.
				clue_total++;
				setHead(clue_total, clue_checked_total, integral);
				bindDate();
			}
		}

    }
}
