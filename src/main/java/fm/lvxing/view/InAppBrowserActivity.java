/*
 * Shows a web page inside the app, picking one of two layouts by hasSmartBarSupport(): a built-in
 * bottom navigation bar, or options-menu items for back, forward, refresh and external browser.
 * onCreate configures the WebView, reads the URL, source and mode from the intent, and reveals the
 * page in one of three ways by the "istejia" value. The InAppWebChromeClient and
 * InAppWebViewClient it installs receive this activity, and its public setters for title, icon,
 * progress and navigation state are there for them to call. A QQ web-login path chains two
 * background tasks, ticket login then user-info fetch, and onDestroy broadcasts a failure if that
 * chain did not finish successfully.
 */
package fm.lvxing.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fm.lvxing.util.CommonUtils;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.AnimationFactory;
import fm.lvxing.utils.CopyCookieToWebView;
import fm.lvxing.utils.HttpConnector;
import fm.lvxing.utils.InAppWebChromeClient;
import fm.lvxing.utils.InAppWebViewClient;
import fm.lvxing.utils.SpProvider;
import fm.lvxing.utils.Utils;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBrowserActivity extends AppActivity {
	protected static final String TAG = InAppBrowserActivity.class.getSimpleName();

	/**
	 * Cached action bar height in pixels, shared by all instances; 0 means not yet resolved, so
	 * getActionBarHeight computes it once and reuses it.
	 */
	private static int mActionBarHeight = 0;
	private MenuItem mItemBack;
	private MenuItem mItemNext;
	public WebView webview;
	private String mUrl;
	private String mSource;
	private TextView SourceText;
	private TextView JumpOpenTxt;
	private RelativeLayout NavBar;
	private RelativeLayout HintItem;
	private TextView HintSource;
	private ImageView SourceLogo;
	private ImageButton NavBtnBack;
	private ImageButton NavBtnNext;
	private ImageView NavBtnBackImg;
	private ImageView NavBtnNextImg;
	private ImageButton NavBtnSysBrowser;
	private ImageButton NavBtnRefresh;
	private ImageButton ToolbarBtnClose;
	private TextView ToolbarTitle;
	private ProgressBar ToolbarProgress;
	/**
	 * Reveal mode from the "istejia" extra: 1 waits 3000 ms or a tap on the jump text, 2 loads at
	 * once with the nav bar hidden until there is back history, any other value loads at once and
	 * animates the nav bar in.
	 */
	private int isTejiaDetail;
	private boolean goHomeOnBack = false;
	protected Context mCtx;
	private boolean isQQWebLogin = false;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getGaTracker().sendScreenView("inAppBrowser");
		
		mCtx = this;
		// On API levels below 18 the icon database is opened in a private app directory so the
		// WebView can store page favicons.
		if (Build.VERSION.SDK_INT < 18) {
			WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());
		}

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(true);

		if (!hasSmartBarSupport()) {
			setContentView(R.layout.inapp_browser_layout);
		} else {
			setContentView(R.layout.fly_inapp_browser);
		}

		// Must run before the intent extras are read, so isTejiaDetail is still 0 while it runs
		// and attampToShowNavbar leaves the still-null webview alone.
		initCtrlWidgets();
		SourceLogo = (ImageView)findViewById(R.id.jump_source_logo);
		SourceText = (TextView)findViewById(R.id.jump_source);
		webview = (WebView)findViewById(R.id.webview);
		WebSettings wSet = webview.getSettings();
		
		// Runs before any loadUrl call so the first request already carries the copied cookies.
		new CopyCookieToWebView(this).copy();
       
		wSet.setJavaScriptEnabled(true);
		wSet.setJavaScriptCanOpenWindowsAutomatically(true);
		wSet.setBuiltInZoomControls(true);
		if (Build.VERSION.SDK_INT >= 11) {
			wSet.setDisplayZoomControls(false);
		}
		
		wSet.setDomStorageEnabled(true);
		wSet.setLoadWithOverviewMode(true);
		wSet.setUseWideViewPort(true);

		webview.requestFocus();
		webview.requestFocusFromTouch();

		webview.setWebChromeClient(new InAppWebChromeClient(this));
		webview.setWebViewClient(new InAppWebViewClient(this));
		
		initActionBar();
		Intent reqIntent = getIntent();
		mUrl = reqIntent.getStringExtra("Url");
		mSource = reqIntent.getStringExtra("source");
		isTejiaDetail = reqIntent.getIntExtra("istejia", 0);
		goHomeOnBack = reqIntent.getBooleanExtra("from_push", false);
		isQQWebLogin = reqIntent.getBooleanExtra("isQQWebLogin", false);
		
		HintSource.setText(" " + mSource);
		// A result of 0 means no logo resource for this source, so the source name is shown as
		// text instead.
		int logo_id = CommonUtils.sourceLogoRes(mSource);
		if (logo_id != 0) {
			SourceText.setVisibility(View.INVISIBLE);
			SourceLogo.setImageResource(CommonUtils.sourceLogoRes(mSource));
		} else {
			SourceText.setVisibility(View.VISIBLE);
			SourceText.setText(mSource);
			SourceLogo.setVisibility(View.INVISIBLE);
		}
		
		if (isTejiaDetail == 1) {
			// Mode 1 holds the hint screen for 3 seconds, then shows the progress view, loads the
			// URL and slides the nav bar in.
			new Handler().postDelayed(new Runnable(){
				public void run() {
					getSupportActionBar().getCustomView().setVisibility(View.VISIBLE);
					
					if (mUrl != null) {
						openUrl(mUrl);
					}
					webview.setVisibility(View.VISIBLE);
					if (!hasSmartBarSupport()) {
						NavBar.setVisibility(View.VISIBLE);	
					}
					HintItem.setVisibility(View.INVISIBLE);
					if (!hasSmartBarSupport()) {
						NavBar.startAnimation (AnimationFactory.getFilterItemInAnimation(InAppBrowserActivity.this));
					}
				}
			}, 3000);
		} else if (isTejiaDetail == 2) {
			if (mUrl != null) {
				openUrl(mUrl);
			}
			webview.setVisibility(View.VISIBLE);
			if (!hasSmartBarSupport()) {
				NavBar.setVisibility(View.VISIBLE);	
			}
			HintItem.setVisibility(View.INVISIBLE);
			if (!hasSmartBarSupport()) {
				NavBar.setVisibility(View.GONE);
			}
		} else {
			if (mUrl != null) {
				openUrl(mUrl);
			}
			webview.setVisibility(View.VISIBLE);
			if (!hasSmartBarSupport()) {
				NavBar.setVisibility(View.VISIBLE);	
			}
			HintItem.setVisibility(View.INVISIBLE);
			if (!hasSmartBarSupport()) {
				NavBar.startAnimation (AnimationFactory.getFilterItemInAnimation(InAppBrowserActivity.this));
			}
		}
	}
	
	/**
	 * A QQ login that has not reached notifyUserLoginSuccess counts as failed and is broadcast,
	 * including when the user backs out. The progress dialog is dismissed so it does not outlive
	 * its window.
	 */
	@Override
	protected void onDestroy() {
		if (isQQWebLogin && !isLoginSuccess) {
			sendUserLoginFailedBroadcast();
		}
		super.onDestroy();
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	private void initActionBar() {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.actionbar_progress_item);
		getSupportActionBar().getCustomView().setVisibility(View.INVISIBLE);

		this.setTitle("旅行FM");
		// A BitmapDrawable built from a null bitmap gives the action bar an empty icon until a
		// page favicon arrives.
		getSupportActionBar().setIcon(new BitmapDrawable(getResources(), (Bitmap) null));
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The back and forward items are captured only in the smart-bar layout; until this runs
		// they stay null and the nav setters skip them.
		if (hasSmartBarSupport()) {
			super.onPrepareOptionsMenu(menu);

			mItemBack = menu.findItem(R.id.fly_ic_back);
			mItemNext = menu.findItem(R.id.fly_ic_forward);
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (hasSmartBarSupport()) {
			getMenuInflater().inflate(R.menu.inapp_browser, menu);
			return super.onCreateOptionsMenu(menu);
		}
		// Returning false leaves the plain layout without an options menu, since its controls live
		// in the layout's nav bar.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// When opened from a push, the main screen is started before finishing so the user
			// lands in the app rather than leaving it.
			if (goHomeOnBack) {
				Intent mIt = new Intent();
				mIt.setClass(this, MainActivity.class);
				startActivity(mIt);
			}
			finish();
			break;
			
		case R.id.fly_ic_back:
			if (this.webview.canGoBack()) {
				this.webview.goBack();
			}
			break;

		case R.id.fly_ic_forward:
			if (this.webview.canGoForward()) {
				this.webview.goForward();
			}
			break;
			
		case R.id.fly_sys_browser:
			openExternalBrowser(webview.getUrl());
			break;

		case R.id.fly_ic_refresh:
			webview.reload();
			break;

		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}
		return ret;
	}

	public void openUrl(String url) {
		webview.loadUrl(url);
	}
	
	/**
	 * Looks up the widgets shared by both layouts and, only in the plain layout, the nav bar and
	 * its buttons. It then wires their clicks to the WebView and starts with back and forward
	 * disabled.
	 */
	private void initCtrlWidgets() {

		JumpOpenTxt = (TextView)findViewById(R.id.jump_open);
		if (!hasSmartBarSupport()) {
			NavBar = (RelativeLayout)findViewById(R.id.navbarwrap);
		}
		HintItem = (RelativeLayout)findViewById(R.id.hint_item);
		HintSource = (TextView)findViewById(R.id.hint_shource);
		
		if (!hasSmartBarSupport()) {
			NavBtnBackImg = (ImageView)findViewById(R.id.nav_btn_back_img);
			NavBtnNextImg = (ImageView)findViewById(R.id.nav_btn_next_img);
			NavBtnBack = (ImageButton)findViewById(R.id.nav_btn_back);
			NavBtnNext = (ImageButton)findViewById(R.id.nav_btn_next);
			NavBtnSysBrowser = (ImageButton)findViewById(R.id.nav_btn_sys_browser);
			NavBtnRefresh = (ImageButton)findViewById(R.id.nav_btn_refresh);
		}
		ToolbarBtnClose = (ImageButton)findViewById(R.id.toolbar_btn_close);
		ToolbarTitle = (TextView)findViewById(R.id.toolbar_title);
		ToolbarProgress = (ProgressBar)findViewById(R.id.toolbar_progressbar);

		ToolbarBtnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Stops the current load and swaps in a blank page before the activity closes.
				webview.stopLoading();
				webview.loadUrl("about:blank");
				finish();
			}
		});
		
		if (!hasSmartBarSupport()) {
			NavBtnSysBrowser.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openExternalBrowser(webview.getUrl());
				}
			});
	
			NavBtnRefresh.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					webview.reload();
				}
			});
	
			NavBtnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (webview.canGoBack()) {
						webview.goBack();
					}
				}
			});
	
			NavBtnNext.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (webview.canGoForward()) {
						webview.goForward();
					}
				}
			});
		}
		
		JumpOpenTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only mode 1 reacts, letting the user skip the 3-second wait; the other modes
				// have already loaded the page.
				if (isTejiaDetail == 1) {
					getSupportActionBar().getCustomView().setVisibility(View.VISIBLE);
					
					if (mUrl != null) {
						openUrl(mUrl);
					}
					webview.setVisibility(View.VISIBLE);
					if (!hasSmartBarSupport()) {
						NavBar.setVisibility(View.VISIBLE);	
					}
					HintItem.setVisibility(View.INVISIBLE);
					if (!hasSmartBarSupport()) {
						NavBar.startAnimation (AnimationFactory.getFilterItemInAnimation(InAppBrowserActivity.this));
					}
				}
			}
		});
		setNavBtnBackEnable(false);
		setNavBtnNextEnable(false);
	}

	/**
	 * In the plain layout an enabled state shows the tappable button and hides the greyed image,
	 * and a disabled state does the reverse. In the smart-bar layout it swaps the menu icon and
	 * enabled flag, doing nothing if the menu has not been prepared yet.
	 */
	public void setNavBtnBackEnable (Boolean enable) {
		attampToShowNavbar();
		if (!hasSmartBarSupport()) {
			NavBtnBack.setVisibility(enable?View.VISIBLE:View.GONE);
			NavBtnBackImg.setVisibility(!enable?View.VISIBLE:View.GONE);
		} else {
			if (mItemBack != null) {
				mItemBack.setIcon(enable?R.drawable.ic_browser_back:R.drawable.ic_browser_back_nouse);
				mItemBack.setEnabled(enable);
			}
		}
	}

	public void setNavBtnNextEnable (Boolean enable) {
		attampToShowNavbar();
		if (!hasSmartBarSupport()) {
			NavBtnNext.setVisibility(enable?View.VISIBLE:View.GONE);
			NavBtnNextImg.setVisibility(!enable?View.VISIBLE:View.GONE);
		} else {
			if (mItemNext != null) {
				mItemNext.setIcon(enable?R.drawable.ic_browser_forward:R.drawable.ic_browser_forward_nouse);
				mItemNext.setEnabled(enable);
			}
		}
	}

	/**
	 * Only mode 2 is affected: its nav bar is shown while the WebView has back history and hidden
	 * otherwise. This runs on every back/forward state update.
	 */
	public void attampToShowNavbar () {
		if (isTejiaDetail == 2) {
			if (webview.canGoBack()) {
				if (!hasSmartBarSupport()) {
					NavBar.setVisibility(View.VISIBLE);
				}
			}else {
				if (!hasSmartBarSupport()) {
					NavBar.setVisibility(View.GONE);
				}
			}
		}
	}

	public void setToolbarTitle (String title) {
		setTitle(title);
		ToolbarTitle.setText(title);
	}

	/**
	 * Resets the title to "..." and clears the icon.
	 */
	public void clearToolbarTitle () {
		setToolbarTitle("...");
		setToolbarIcon(null);
	}

	/**
	 * Scales a favicon to a square a third of the action bar height; for example a 168 px bar
	 * gives round(56.0) = 56, so a 16x16 icon is scaled by 3.5 to 56x56. A null icon, or a page of
	 * the app's own site, yields an empty icon.
	 */
	@SuppressLint("NewApi")
	public void setToolbarIcon (Bitmap icon) {
		Drawable d1;

		if (icon != null) {
			Log.d(TAG, "icon: w=" + icon.getWidth());
			Log.d(TAG, "icon: h=" + icon.getHeight());
		}
		int actionBarHeight = getActionBarHeight();
		Log.d(TAG, "actionBarHeight: " + actionBarHeight);

		int newHpx = Math.round(actionBarHeight / 3.0F);
		int newWpx = newHpx;

		// pages of the app's own site show no favicon
		String url = webview.getUrl();
		if (url != null && url != "") {
			Uri uri = Uri.parse(url); 
			String host = uri.getHost();
			if (host != null && host.endsWith("app.example")) {
				icon = null;
			}
		}

		if (icon == null) {
			d1 = new BitmapDrawable(getResources(), icon);
		} else {
			Bitmap newIcon = get_Resized_Bitmap(icon, newWpx, newHpx);
			d1 = new BitmapDrawable(getResources(), newIcon);
		}
		getSupportActionBar().setIcon(d1);
	}

	/**
	 * Above API 11 the framework actionBarSize attribute is resolved, otherwise the app's own
	 * attribute, then converted to pixels for the current display metrics and cached.
	 */
	@TargetApi(11)
	public int getActionBarHeight () {
		int actionBarHeight;
		if (mActionBarHeight != 0) {
			actionBarHeight = mActionBarHeight;
		} else {
			TypedValue mTypedValue = new TypedValue();

			if (Build.VERSION.SDK_INT > 11) {
				getTheme().resolveAttribute(android.R.attr.actionBarSize, mTypedValue, true);
			} else {
				getTheme().resolveAttribute(R.attr.actionBarSize, mTypedValue, true);
			}
			mActionBarHeight = TypedValue.complexToDimensionPixelSize(mTypedValue.data, getResources().getDisplayMetrics());
			actionBarHeight = mActionBarHeight;
		}
		return actionBarHeight;
	}

	/**
	 * Stretches bmp with a scale matrix to the requested size, without filtering; returns null if
	 * the source has zero width or height.
	 */
	public Bitmap get_Resized_Bitmap(Bitmap bmp, int newHeight, int newWidth) {
		int width = bmp.getWidth();
		int height = bmp.getHeight();
		Bitmap resizedBitmap = null;
		if (width > 0 && height > 0) {
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;

			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);

			resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix,
					false);
		}
		return resizedBitmap;
	}

	/**
	 * showProgress and hideProgress toggle the custom action bar view together with the progress
	 * bar inside it.
	 */
	public void showProgress() {
		getSupportActionBar().getCustomView().setVisibility(View.VISIBLE);
		ToolbarProgress.setVisibility(View.VISIBLE);
	}

	public void hideProgress() {
		getSupportActionBar().getCustomView().setVisibility(View.INVISIBLE);
		ToolbarProgress.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * A null or empty URL is ignored, and so is the case where no installed app handles
	 * ACTION_VIEW for it.
	 */
	private void openExternalBrowser(String url) {
		if (url == null || url.length() == 0) {
			return;
		}
		try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
	}
	
	/**
	 * Starts the ticket login in the background and shows a modal dialog over it. Pressing back in
	 * the dialog dismisses it, cancels the task and closes the activity, which leads onDestroy to
	 * broadcast a failed login.
	 */
	public void onQQWebLogin(int user_id, String ticket) {
		final AsyncTaskLoginByTicket task = new AsyncTaskLoginByTicket(user_id, ticket);
		task.execute();
		mProgressDialog = new ProgressDialog(this) {
			@Override  
	        public void onBackPressed() {
				Log.d("qq-web-login", "cancel progress dialog by back key.");
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				task.cancel(true);
				finish();
	        }	
		};
		mProgressDialog.setTitle("正在登录");
		mProgressDialog.setMessage("QQ已授权，正在登录...");
		mProgressDialog.setCancelable(true);
		mProgressDialog.setCanceledOnTouchOutside(false); 
		mProgressDialog.show();
	}
	
	/**
	 * First step of the QQ login: sends the user id and ticket to the login endpoint with the
	 * stored cookies. On success it hands over to getUserInfo; on failure it shows a toast and
	 * closes.
	 */
	private class AsyncTaskLoginByTicket extends AsyncTask <String, Void, Boolean> {

		private int user_id = 0;
		private String ticket = "";

		public AsyncTaskLoginByTicket(int user_id, String ticket) {
			super();
			this.user_id = user_id;
			this.ticket = ticket;
		}

		/**
		 * Posts the toast to the UI thread so it can be called from any thread.
		 */
		public void showTip (final String msg) {
			runOnUiThread (new Runnable() {
				public void run() {
					Toast.makeText(mCtx.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
				}
			});
		}

		@Override
		protected Boolean doInBackground(String... args) {
			HttpConnector http = new HttpConnector(InAppBrowserActivity.this);
			try {
				// The ticket is URL-encoded so characters such as & or + cannot break the query
				// string.
				String loginUrl = "http://app.example/api/v1/login-by-ticket?user_id=" + user_id + "&ticket=" + URLEncoder.encode(ticket, "UTF-8");
				String loginRet = http.GetData_WithCookie(loginUrl);
				// Success is judged by a text match on the response, not a JSON parse: the body
				// must contain "ret":0 followed by a comma.
				if (loginRet.contains("\"ret\":0,")) {
					return true;
				} else {
					return false;
				}					
			} catch (JSONException | IOException e) {
				return false;
			}
		}

		@Override  
		protected void onPostExecute(Boolean result) {
			// Runs on the UI thread; finishing here leaves isLoginSuccess false, so onDestroy
			// sends the failure broadcast.
			if (!result) {
				showTip("登录失败！");
				finish();
			} else {
				getUserInfo();
			}
		}
	}
	
	private void getUserInfo() {
		AsyncTaskGetUserInfo task = new AsyncTaskGetUserInfo();
		task.execute();
	}
	
	/**
	 * Second step of the QQ login: fetches the signed-in user's profile and keeps id, name and
	 * avatar in fields for onPostExecute. These fields are set only when the response carries
	 * "ret":0, and a missing key raises JSONException, which ends in failure.
	 */
	private class AsyncTaskGetUserInfo extends AsyncTask <String, Void, Boolean> {

		private int UserId;
		private String Username;
		private String Headimg;

		public AsyncTaskGetUserInfo() {
			super();
		}

		public void showTip (final String msg) {
			runOnUiThread (new Runnable() {
				public void run() {
					Toast.makeText(mCtx.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
				}
			});
		}

		@Override
		protected Boolean doInBackground(String... args) {
			HttpConnector http = new HttpConnector(InAppBrowserActivity.this);
			try {
				String url = "http://app.example/api/v1/user/info";
				String result = http.accessFunctionAPI(url);
				if (result.contains("\"ret\":0,")) {
					JSONObject obj = new JSONObject(result);
					JSONObject data = obj.getJSONObject("data");
					UserId = data.getInt("Id");
					Username = data.getString("Username");
					Headimg = data.getString("Headimg");
					return true;
				} else {
					return false;
				}					
			} catch (JSONException | IOException e) {
				return false;
			}
		}

		@Override  
		protected void onPostExecute(Boolean result) {
			if (!result) {
				showTip("获取用户信息失败！");
				finish();
			} else {
				// The profile is saved before success is announced, so broadcast receivers can
				// read it.
				SpProvider.setQQUserInfo(mCtx, UserId, Headimg, Username);
				notifyUserLoginSuccess();
			}
		}
	}
	
	private ProgressDialog mProgressDialog = null;
	private boolean isLoginSuccess = false;
	/**
	 * Sends the success broadcast and marks the login done before finish(), so onDestroy does not
	 * also send the failure broadcast.
	 */
	private void notifyUserLoginSuccess() {
		sendUserLoginBroadcast();
		isLoginSuccess = true;
		Toast.makeText(getApplicationContext(), "登录成功！", Toast.LENGTH_SHORT).show();
		finish();
	}
}
