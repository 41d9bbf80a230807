/*
 * Lists recommended apps. onCreate shows a progress bar and starts AsyncTaskLoadAppRecommend,
 * which sends a Volley GET to the recommendation API tagged with LOG_TAG. The response text is
 * parsed into rows of four strings: icon, title, description and download URL. onPostExecute hides
 * the progress bar and then either hands the rows to setupList or shows a failure toast. Tapping a
 * row opens its download URL, and onDestroy cancels any request still pending under the tag.
 */
package fm.lvxing.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import fm.lvxing.adapter.AppRecommendAdapter;
import fm.lvxing.config.APIConfig;
import fm.lvxing.haowan.App;
import fm.lvxing.tejia.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRecommendActivity extends AppActivity
{
	protected static final String LOG_TAG = AppRecommendActivity.class.getSimpleName();

	private Context mContext;
	private ProgressBar mProgressBar;
	private ListView mListView;

	private AppRecommendAdapter mListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mContext = this;

		getGaTracker().sendScreenView("AppRecommend");

		setContentView(R.layout.app_recommend_activity_layout);

		/* Action Bar */
		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayUseLogoEnabled(false);
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayShowHomeEnabled(false);
		setTitle("应用推荐");
		/* End of Action Bar */

    mProgressBar = (ProgressBar)findViewById(R.id.app_rec_loading);

		mTask = new AsyncTaskLoadAppRecommend(this);
		mTask.execute();
	}
	/**
	 * A plain inner class driving a Volley request, not an android.os.AsyncTask; only execute and
	 * cancel are called from the activity.
	 */
	AsyncTaskLoadAppRecommend mTask;

	@Override
	public void onDestroy()
	{
		if (mTask != null)
		{
			// cancel ignores its flag and cancels every pending request tagged LOG_TAG, so a late
			// response never reaches setupList after the activity is gone.
			mTask.cancel(true);
		}

		super.onDestroy();
	}

	private
	void setupList(List<String[]> Items)
	{
		mListView = (ListView) findViewById(R.id.app_rec_item_list);

		mListAdapter = new AppRecommendAdapter(this, Items);

		mListView.setAdapter(mListAdapter);

		// Captured for the click listener; the click position indexes straight into this list,
		// which is the same list the adapter was built from.
		final List<String[]> fitems = Items;

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Index 3 is the download_url slot that callback fills for each row.
				String download_url = fitems.get(position)[3];

				// Rows with a null or empty URL do nothing when tapped.
				if (download_url != null && download_url.length() != 0)
				{
					try
					{
						Intent intent = new Intent(Intent.ACTION_VIEW);
						Uri uri = Uri.parse(download_url);
						intent.setData(uri);
						startActivity(intent);
					}
					catch (ActivityNotFoundException ignored)
					{
						// When no installed app can open the URL, the tap is silently ignored.
						;
					}
				}
			}
		});
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				this.finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private class AsyncTaskLoadAppRecommend
	{
		private Context mContext;

		/**
		 * Accumulates parsed rows; execute runs once per activity, so it holds the items of a
		 * single response.
		 */
		List<String[]> out;

		public AsyncTaskLoadAppRecommend(Context context)
		{
			this.mContext = context;
			out = new LinkedList<>();
		}

		public void showTip(final String msg)
		{
			// The toast is posted to the main looper, so showTip can be called from any thread.
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run()
				{
					Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
				}
			});
		}

		public void cancel(boolean force)
		{
			App.getInstance().cancelPendingRequests(AppRecommendActivity.LOG_TAG);
		}

		public void cancel()
		{
			cancel(true);
		}

		public void execute()
		{
			String api_url;
			try
			{
				// The channel is URL-encoded as UTF-8; if that encoding were unsupported, the URL
				// would be sent without the channel parameter.
				api_url = APIConfig.API_App_Recommend + "?channel=" + URLEncoder.encode(App.getInstance().getChannel(), "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				api_url = APIConfig.API_App_Recommend;
			}
			StringRequest strReq = new StringRequest(Request.Method.GET,
				api_url,
				new Response.Listener<String>()
				{
					@Override
					public void onResponse(String response)
					{
						onPostExecute(callback(response));
					}
				}, new Response.ErrorListener()
			{
				@Override
				public void onErrorResponse(VolleyError error)
				{
					if (!(error instanceof TimeoutError)
						&& !(error instanceof NoConnectionError)) {
					}

					Log.d(LOG_TAG, "Error: " + error.getMessage());
					// Every error, timeouts and lost connections included, becomes an empty
					// result, so the same path hides the spinner and shows the failure toast.
					onPostExecute(callback(""));
				}
			});

			// Adding request to volley request queue
			App.getInstance().addToRequestQueue(strReq, AppRecommendActivity.LOG_TAG);
		}

		private boolean callback(String result)
		{
			boolean ok = false;

			try
			{
				// A plain text test, not a JSON lookup: only text containing exactly "ret":0, with
				// no spaces is parsed, and anything else, "" included, returns false. For example,
				// {"ret":0,"data":[["i","t","d","u"]]} yields one row {"i","t","d","u"}.
				if(result.contains("\"ret\":0,"))
				{
					JSONObject data = new JSONObject(result);
					JSONArray list = data.getJSONArray("data");
					for(int i=0; i < list.length(); i++)
					{
						JSONArray item = list.getJSONArray(i);

						String icon = item.getString(0);
						String title = item.getString(1);
						String description = item.getString(2);
						String download_url = item.getString(3);

						out.add(new String[]{icon, title, description, download_url});
					}
					ok = true;
				}
			}
			catch (JSONException e)
			{
				// A malformed item stops the loop; rows already added stay in out, but ok remains
				// false, so no list is shown.
				e.printStackTrace();
			}

			return ok;
		}

		private void onPostExecute(Boolean result)
		{
			// Hidden on both outcomes, so the spinner never outlives the request.
			mProgressBar.setVisibility(View.GONE);

			if (!result)
			{
				this.showTip("数据加载失败，请检查网络！");
			}
			else
			{
				setupList(out);
			}

			return;
		}
	}
}
