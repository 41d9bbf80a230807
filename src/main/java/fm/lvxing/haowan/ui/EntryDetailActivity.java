/*
 * Shows one deal, picked by the id passed in the launching intent, with a cover header, a detail
 * list, votes, comments, share targets and timed rush-buy reminders. The first onStart calls
 * refresh, which starts two loads. Injected presenters fetch the entry, and callbacks such as
 * onText, onPairLoaded, onError, onMessage and onRequestDone update the views and the list
 * adapter. The rush-buy list is fetched by inner helper classes on RxJava threads, and its results
 * land in lists and an id set that the adapter shares. A reminder goes through a calendar insert
 * intent, and on return the rush buy is synced to the server. Comments live in a WebView inside
 * the list, and they are reloaded by running JavaScript in it.
 */
package fm.lvxing.haowan.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fm.lvxing.entity.TejiaEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.ErrorMessageCallback;
import fm.lvxing.haowan.listener.PairCallback;
import fm.lvxing.haowan.listener.PlayerCallback;
import fm.lvxing.haowan.listener.TextCallback;
import fm.lvxing.haowan.listener.ToastCallback;
import fm.lvxing.haowan.model.RushBuy;
import fm.lvxing.haowan.presenter.OtherStringResultSubscriber;
import fm.lvxing.haowan.presenter.ResponseResultPresenter;
import fm.lvxing.haowan.presenter.StringResultSubscriber;
import fm.lvxing.haowan.presenter.StringSubscriber;
import fm.lvxing.haowan.presenter.TextSubscriber;
import fm.lvxing.haowan.ui.adapter.TejiaDetailAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.AnimationFactory;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.CubicBezierInterpolator;
import fm.lvxing.util.TejiaJsonParser;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.AlphaForegroundColorSpan;
import fm.lvxing.widget.KenBurnsView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("InflateParams")
public class EntryDetailActivity extends BaseActivity implements PlayerCallback, PairCallback, TextCallback, ToastCallback, ErrorMessageCallback {
	/**
	 * Tag for every Log.d call in this activity and its inner classes.
	 */
	private static final String logTag = EntryDetailActivity.class.getSimpleName();

	/**
	 * Static handle to the newest live instance, set in onCreate, onStart and initShareWindow. The
	 * image loader, the parsers, the toasts and the browser launch in RushBuyClickListener all use
	 * it. onDestroy hands it back to the application context only if it still points at this
	 * instance.
	 */
	public static Context currentContext;

	/**
	 * Stays null until onText accepts a parsed response. vote, onError and setupList read it, so
	 * they must not run before the first successful load.
	 */
	TejiaEntity entry;
	View rootView;

	private RelativeLayout profileContainer;
	private View bottomBar;
	private TextView upCountView;
	private TextView downCountView;
	private Context context;
	private MenuItem bookmarkMenuItem;
	private RelativeLayout upLayout;
	private RelativeLayout downLayout;

	/**
	 * Read from the "tejiaid" intent extra and defaults to 0. It is used as the request id in
	 * loadEntry and loadRushBuys and in the analytics page paths.
	 */
	public int tejiaId;

	/**
	 * This and the other presenter fields are filled by createActivityComponent(...).inject(this).
	 * Each request builds a new component with its own params and injects it again, so the field
	 * is replaced just before it is used.
	 */
	ResponseResultPresenter deleteCommentPresenter;

	StringSubscriber entryPresenter;

	TextSubscriber votePresenter;

	OtherStringResultSubscriber commentListPresenter;

	StringResultSubscriber commentSubmitPresenter;

	private RelativeLayout loadingView;

	private View refreshView;

	private View refreshButton;

	/**
	 * Only seeds the first listTopOffset; onCreate overwrites that value once the real header
	 * height is known.
	 */
	private int headerHeightNoPic;

	/**
	 * Negative distance the list can scroll before the header sits under the action bar: action
	 * bar height minus header height. For example, a 788 px header and a 240 px bar give -548.
	 */
	int listTopOffset;

	ListView listView;

	// header views
	View headerView;
	private KenBurnsView coverFrame;
	private ImageView headerLogo;
	private View headerPlaceholder;
	// title bar, translucent.
	private int actionBarHeight;

	private AlphaForegroundColorSpan titleColorSpan;
	private SpannableString titleSpan;
	private int titleColor;

	private AccelerateDecelerateInterpolator interpolator;
	private RectF fromRect = new RectF();
	private RectF toRect = new RectF();

	private TypedValue typedValue = new TypedValue();

	// text card up & comment
	int downClicks = 0;
	/**
	 * Holds the token that onError receives and sends with the comment submission.
	 */
	private String commentToken = null;
	View commentButton;
	PopupWindow commentPopup;
	RelativeLayout commentItem;
	EditText commentEditText;
	ImageView commentBg;
	ImageButton cancelTextButton;

	// share
	PopupWindow sharePopup;
	RelativeLayout shareItem;
	private RelativeLayout shareRoot;

	ImageView shareBg;

	TejiaDetailAdapter rushBuyAdapter = null;

	// rush buy adapter
	private List<RushBuy> rushBuys = new ArrayList<RushBuy>();

	List<RushBuy> rushBuyList = new ArrayList<RushBuy>();

	/**
	 * Ids of rush buys that the adapter should show as added. It is shared by reference with
	 * TejiaDetailAdapter and filled by RushBuyAdder and RushBuyFetcher, so adding to it and then
	 * refreshing the list changes the buttons.
	 */
	Set<Integer> rushBuyIds = new HashSet<Integer>();

	/**
	 * Pairs each calendar launch with its result. addToCalendar pushes the rush-buy id just before
	 * startActivityForResult, and onActivityResult pops it for request code 100.
	 */
	private Stack<Integer> pendingRushBuyIds = new Stack<Integer>();

	/**
	 * Reminder dialogs made by createReminderDialog, kept so onDestroy can dismiss any still on
	 * screen before the window goes away.
	 */
	private List<AlertDialog> dialogs = new ArrayList<AlertDialog>();

	/**
	 * Set from the "from_push" extra. When true, the home button also opens MainActivity before
	 * finishing.
	 */
	private boolean fromPush = false;

	/**
	 * Header height in pixels computed in onCreate; setupList gives the list's placeholder row the
	 * same height, so the cover stays visible above the rows.
	 */
	private int headerHeight = 0;

	/**
	 * Guards onStart so the first load runs once per instance, not on every return to the screen.
	 */
	private boolean loaded = false;

	/**
	 * Set by the first successful onText; until then onCreateOptionsMenu inflates no menu.
	 */
	private boolean hasEntry = false;

	/**
	 * The reply target is set by showCommentWindow and cleared by resetReplyTarget. onError turns
	 * floor and replyToUid into text prefixes on the submitted comment.
	 */
	protected int floor = 0;
	protected int replyToUid = 0;
	protected String replyToName = "";
	protected String replyExtra = "";

	/**
	 * a share info cache.
	 */
	private String shareTitle = "";
	/**
	 * Filled by cacheShareInfo after the entry loads and read by the share methods; before that
	 * they are empty strings.
	 */
	private String shareSummary = "";
	private String shareUrl = "";
	private String sharePicUrl = "";

	private String shareThumbUrl = "";

	/**
	 * The second image of the cover view, the one loaded with the blur listener. onDestroy cancels
	 * its pending display before the scripts are destroyed.
	 */
	ImageView secondHeaderImage;
	Bitmap blurBitmap;

	/**
	 * Created only on API 17 and up together with blurScript, and left null on older systems.
	 * onDestroy destroys both when present.
	 */
	RenderScript renderScript;

	Allocation inAllocation;

	Allocation outAllocation;

	ScriptIntrinsicBlur blurScript;

	/**
	 * Picks the layout by isStatusBarTranslucent and binds the views. In the translucent layout
	 * the bottom bar, the vote counters and the vote and comment buttons are not looked up. It
	 * then sizes the header to the screen width, reads the intent extras, creates the blur script
	 * where supported, and builds the action bar, the share popup and the comment popup. No
	 * network load starts here; onStart does that.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		interpolator = new AccelerateDecelerateInterpolator();
		headerHeightNoPic = getResources().getDimensionPixelSize(R.dimen.header_height_no);
		listTopOffset = -headerHeightNoPic + getActionBarHeight();

		currentContext = this;
		context = this;

		getSupportActionBar().setDisplayShowTitleEnabled(true);

		if (isStatusBarTranslucent()) {
			setContentView(R.layout.fly_tejia);
		} else {
			setContentView(R.layout.entry_detail_activity_layout);
		}

		rootView = findViewById(R.id.entry_detail_rootview);
		profileContainer = (RelativeLayout) findViewById(R.id.profile_container);
		loadingView = (RelativeLayout) findViewById(R.id.entry_detail_loading);
		if (!isStatusBarTranslucent()) {
			bottomBar = findViewById(R.id.bottombar);
		}
		listView = (ListView) findViewById(R.id.listview);
		headerView = findViewById(R.id.entry_detail_header);

		refreshView = findViewById(R.id.entry_detail_refresh);
		refreshButton = findViewById(R.id.entry_detail_refresh_btn);
		refreshButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				refresh();
			}

		});

		// header height in pixels.
		boolean useLargePic = getResources().getBoolean(R.bool.card_item_use_large_pic);

		int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
		CommonUtils.dipToPxInt(this, 180.0F);
		int width = 508;
		int oldWidth = 696;
		if (useLargePic) {
			oldWidth = 848;
		}
		int newWidth = widthPixels;
		int headerHeight = (int) ((newWidth * width / oldWidth) + 0.5f);

		this.headerHeight = headerHeight;

		// set the header view's height.
		ViewGroup.LayoutParams params = headerView.getLayoutParams();
		params.height = headerHeight;
		headerView.setLayoutParams(params);

		// listTopOffset is an negative number.
		listTopOffset = -headerHeight + getActionBarHeight();

		addViewLayoutListener(rootView, new EmptyActionCallback(this));

		coverFrame = (KenBurnsView) findViewById(R.id.header_picture);
		if (!isStatusBarTranslucent()) {
			upCountView = (TextView) findViewById(R.id.profile_up_count);
			downCountView = (TextView) findViewById(R.id.profile_down_count);
			upLayout = (RelativeLayout) findViewById(R.id.rl_btn_up);
			downLayout = (RelativeLayout) findViewById(R.id.rl_btn_down);
		}
		Intent intent;
		intent = getIntent();
		tejiaId = intent.getIntExtra("tejiaid", 0);
		fromPush = intent.getBooleanExtra("from_push", false);

		// ScriptIntrinsicBlur exists from API 17 (JELLY_BEAN_MR1), so older devices get no blur
		// objects.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			renderScript = RenderScript.create(context);
			blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
		}

		// setup analytics.
		getAnalyticsTracker().trackPageView("entry/" + tejiaId);

		if (!isStatusBarTranslucent()) {
			// The bottom-bar vote and comment buttons exist only in the non-translucent layout;
			// the translucent layout offers these actions through menu items instead.
			upLayout.setOnClickListener(new UpVoteClickListener(this));

			downLayout.setOnClickListener(new DownVoteClickListener(this));
		}
		headerLogo = (ImageView) findViewById(R.id.header_logo);
		if (!isStatusBarTranslucent()) {
			commentButton = findViewById(R.id.rl_btn_comment);
			commentButton.setOnClickListener(new LoadCommentsClickListener(this));
		}

		titleColor = getResources().getColor(R.color.actionbar_title_color);
		titleSpan = new SpannableString(getString(R.string.noboringactionbar_title));
		titleColorSpan = new AlphaForegroundColorSpan(titleColor);

		// initCommentWindow runs last and assigns commentButton again, to the submit button inside
		// the comment popup. The field no longer refers to the bottom-bar button, although that
		// button keeps its click listener.
		setupActionBar();
		initShareWindow();
		initCommentWindow();
	}

	/**
	 * Sends an up or down vote for the loaded entry. The uid is the CRC32 of the device id, and
	 * address doubles as the "cmd" parameter and the key that onPairLoaded switches on. The caller
	 * must make sure entry is non-null; the menu handler checks this.
	 */
	final void vote(String address) {
		long seedId = CommonUtils.crc32(CommonUtils.getDeviceId(currentContext));
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", Integer.toString(entry.getTejia_Id()));
		params.put("uid", Long.toString(seedId));
		params.put("cmd", address);
		createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
		votePresenter.attachView(this);
		votePresenter.search(address);
	}

	@Override
	public void onPairLoaded(String result, String address) {
		// A list of exactly two numbers means the vote counted: index 0 is the up count and index
		// 1 the down count. Any other size, including an empty list, shows the already-voted toast
		// for that direction.
		List<Integer> pair = TejiaJsonParser.parseVoteCounts(currentContext, result);
		switch (address) {
		case "up":
			if (pair.size() == 2) {
				upCountView.setText("" + pair.get(0));
				Toast.makeText(currentContext.getApplicationContext(), "^_^ 谢啦！喜欢就点右上角分享吧~", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(currentContext.getApplicationContext(), "^ε^ 已经点过了，亲！", Toast.LENGTH_SHORT).show();
			}
			break;
		case "down":
			if (pair.size() == 2) {
				downCountView.setText("" + pair.get(1));
				Toast.makeText(currentContext.getApplicationContext(), ">_< 渣一下！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(currentContext.getApplicationContext(), "-_- 已经点过了，亲！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * Shows the loading view, hides the retry view and starts the entry and rush-buy loads side by
	 * side. The retry button calls this again after a failed load.
	 */
	final void refresh() {
		loadingView.setVisibility(View.VISIBLE);
		refreshView.setVisibility(View.GONE);
		loadEntry();
		loadRushBuys();
	}

	@Override
	public void onStart() {
		super.onStart();
		// A deal opened on top of this one took the static context; it points back here again.
		currentContext = this;
		if (!loaded) {
			loaded = true;
			refresh();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing showing dialogs before the window is torn down avoids a leaked-window error.
		for (AlertDialog d : dialogs) {
			if (d != null && d.isShowing()) {
				d.dismiss();
			}
		}
		// A cover still loading would blur with the destroyed script.
		if (secondHeaderImage != null) {
			CommonUtils.getImageLoader(this).cancelDisplayTask(secondHeaderImage);
		}
		if (blurScript != null) {
			blurScript.destroy();
		}
		if (renderScript != null) {
			renderScript.destroy();
		}
		if (currentContext == this) {
			currentContext = getApplicationContext();
		}
		super.onDestroy();
	}

	/**
	 * Asks for the entry rendered for a WebView at the screen width in dp. If the pixel-to-dp
	 * conversion throws, 500 is sent instead. The response comes back through onText.
	 */
	private void loadEntry() {
		int width = 500;
		try {
			DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
			width = CommonUtils.pxToDip(this, displayMetrics.widthPixels);
		} catch (Exception e) {
			// nothing.
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("id", Integer.toString(tejiaId));
		params.put("webview", "1");
		params.put("screen_width", Integer.toString(width));
		createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
		entryPresenter.setView(this);

		entryPresenter.start();
	}

	@Override
	public void onText(String result) {
		// A null result, or one with no category, is treated as a failed load: the spinner hides
		// and the retry view shows, and entry stays as it was.
		TejiaEntity tejia = TejiaJsonParser.parseTejia(currentContext, tejiaId, result);
		if (tejia == null || tejia.getTejia_CategoryEntity() == null) {
			loadingView.setVisibility(View.GONE);
			refreshView.setVisibility(View.VISIBLE);
			return;
		}
		this.entry = tejia;
		hasEntry = true;
		// Rebuilds the options menu; hasEntry is now true, so onCreateOptionsMenu inflates the
		// real items.
		supportInvalidateOptionsMenu();
		if (!isStatusBarTranslucent()) {
			upCountView.setText("" + entry.getCouterUp());
			downCountView.setText("" + entry.getCounterDown());
		}
		ImageView[] coverArray = coverFrame.getImageViews();
		// Expects the cover view to hold at least two image views. Every view gets the 480
		// picture, and index 1 gets it through the blur listener.
		secondHeaderImage = coverArray[1];
		String reqPic;
		reqPic = entry.getTejia_Pic_480();
		for (int i = 0; i < coverArray.length; i++) {
			if (i != 1) {
				CommonUtils.getImageLoader(currentContext).displayImage(reqPic, coverArray[i]);
			} else {
				CommonUtils.getImageLoader(currentContext).displayImage(reqPic, coverArray[i], new BlurImageLoadingListener(this));
			}
		}

		loadingView.setVisibility(View.GONE);
		if (!isStatusBarTranslucent()) {
			bottomBar.setVisibility(View.VISIBLE);
		}
		// Order matters: setupList needs entry to build the adapter, and cacheShareInfo copies
		// fields from the same entry.
		updateBookmarkIcon();
		setupList();
		profileContainer.setVisibility(View.VISIBLE);
		cacheShareInfo();
	}

	/**
	 * The refresher replaces the contents of rushBuys when its request succeeds, and a destroy
	 * callback is registered with it. The login trigger runs at once if a valid login has a
	 * positive user id. If the login state is invalid, it is queued until login. A valid login
	 * with a user id of 0 or less triggers nothing.
	 */
	private void loadRushBuys() {
		RushBuyRefresher refresher = new RushBuyRefresher(currentContext, this.rushBuys);
		refresher.refresh(Integer.toString(tejiaId));
		addDestroyCallback(new EntryDetailCallbackTrigger(this, refresher));

		LoginListener l = new EntryDetailLoadTrigger(this);
		if (UserPrefs.isLoginStateValid(currentContext)) {
			if (UserPrefs.getUserId(currentContext) > 0) {
				l.onLogin();
			}
		} else {
			addLoginListener(l);
		}
	}

	/**
	 * The delay value is only logged. Before setupList there is no adapter, so nothing is redrawn,
	 * but the adapter later picks up the shared list anyway.
	 */
	private void refreshRushBuyList(int delay) {
		Log.d(logTag, "need update rush buy list , type=" + delay);
		if (rushBuyAdapter != null) {
			rushBuyAdapter.refreshRushBuyList();
		}
	}

	/**
	 * Linear scan of rushBuys; returns the first entry with a matching id, or null when none
	 * matches.
	 */
	private RushBuy findRushBuy(int id) {
		for (RushBuy r : rushBuys) {
			if (r.getId() == id) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Every dialog made here is added to dialogs so onDestroy can dismiss it; the list is never
	 * pruned, so it grows with each call.
	 */
	private AlertDialog createReminderDialog(DialogInterface.OnClickListener addListener) {
		AlertDialog d = new AlertDialog.Builder(context).setTitle("提醒").setMessage("您已经添加过该条提醒，要重新添加吗？").setPositiveButton("继续", addListener)
				.setNegativeButton("取消", new DismissDialogClickListener(this)).create();
		dialogs.add(d);
		return d;
	}

	/**
	 * Runs the listener through requireLogin so the reminder flow goes on only for a logged-in
	 * user.
	 */
	void addRushBuy(RushBuy rb) {
		RushBuyListener l = new RushBuyListener(this, rb);
		requireLogin(l);
	}

	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	void addToCalendar(RushBuy riu) {

		Timestamp rushTimestamp = Timestamp.valueOf(riu.getRushTimestamp());
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		SimpleDateFormat dfl = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String timing = df.format(rushTimestamp);
		String timingAll = dfl.format(rushTimestamp);
		String t = riu.getTitle();
		if (t == null) {
			t = "";
		}
		if (t.length() > 20) {
			t = t.substring(0, 20) + "...";
		}
		t = timing + " " + t;
		String d = riu.getTitle() + "\n" + "时间：" + timingAll + "\n" + getString(R.string.user_add_rushbuy_to_calendar_footer);
		// The calendar insert intent and its extras need API 14; older systems only get a toast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			Calendar calendarStart = Calendar.getInstance();
			calendarStart.setTimeInMillis(rushTimestamp.getTime());
			Calendar calendarEnd = Calendar.getInstance();
			long mill = rushTimestamp.getTime() + 1000 * 60 * 60;
			calendarEnd.setTimeInMillis(mill);
			Intent intent = new Intent(Intent.ACTION_INSERT).setData(Events.CONTENT_URI).putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarStart.getTimeInMillis())
					.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendarEnd.getTimeInMillis()).putExtra(Events.TITLE, t).putExtra(Events.DESCRIPTION, d)
					.putExtra(Events.EVENT_LOCATION, "添加自『" + getString(R.string.app_name) + "』").putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				intent.putExtra(Events.ALLOWED_REMINDERS, 4);
			}
			try {
				// Pushed before the launch so the id is already on the stack when onActivityResult
				// pops it.
				this.pendingRushBuyIds.push(riu.getId());
				startActivityForResult(intent, 100);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
				Toast.makeText(context.getApplicationContext(), "您的设备没有安装日历APP！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(context.getApplicationContext(), "该功能需要Android 4.0以上的系统！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.d(logTag, "requestCode:" + requestCode + " resultCode:" + resultCode + " Intent:" + (data == null ? "null" : data.toUri(0)));

		if (requestCode == 100) {
			try {
				int id = this.pendingRushBuyIds.pop();
				submitRushBuy(id);
			} catch (EmptyStackException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts the server sync for one rush buy. On success RushBuyAdder adds the id to rushBuyIds
	 * and refreshes the list.
	 */
	private void submitRushBuy(int rushbuyId) {
		// do actual rush buy [add] submit.
		RushBuyAdder addrb = new RushBuyAdder(context, rushbuyId);
		addrb.sync();
		addDestroyCallback(new CompletionCallbackListener(this, addrb));
	}

	/**
	 * Injects a component with no extra params and subscribes the comment-list presenter with this
	 * activity as its view.
	 */
	final void loadComments() {
		createActivityComponent(new ActivityTaskFactory(this)).inject(this);
		commentListPresenter.setView(this);
		commentListPresenter.subscribe();
	}

	@Override
	public void onError(String commentToken) {
		// submit the content to server.
		this.commentToken = commentToken;
		String comment = "";
		if (floor > 0) {
			comment = "#" + floor + "楼 ";
		}
		if (replyToUid > 0) {
			comment += "@u" + replyToUid + " ";
		}
		comment = comment + commentEditText.getText().toString();
		Map<String, String> params = new HashMap<String, String>();
		params.put("content", comment);
		params.put("ent_id", entry.getTejia_Id() + "");
		params.put("token", this.commentToken);
		createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
		commentSubmitPresenter.setView(this);
		commentSubmitPresenter.subscribe();
	}

	@Override
	public void onMessage(String Message) {
		String message = TejiaJsonParser.parseMessage(currentContext, Message);
		if (message.equals("OK")) {
			Toast.makeText(getApplicationContext(), "发送成功", Toast.LENGTH_LONG).show();
			Animation animation = AnimationFactory.fadeInAnimation(this);
			commentItem.startAnimation(animation);
			Animation animationBg = AnimationFactory.fadeBgAnimation(this);
			commentBg.startAnimation(animationBg);
			commentEditText.setText("");
			runCommentScript("reloadComments");
			new Handler().postDelayed(new DialogDismissRunnable(this), animation.getDuration());
		}
	}

	/************************ comment window **************************/

	private void initCommentWindow() {
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupWindow = mLayoutInflater.inflate(R.layout.comment_window_layout, null, false);

		commentItem = (RelativeLayout) popupWindow.findViewById(R.id.comment_item);
		commentButton = (Button) popupWindow.findViewById(R.id.btn_comment_sub);
		commentButton.setOnClickListener(new RefreshClickListener(this));
		commentEditText = (EditText) popupWindow.findViewById(R.id.comment_content);
		commentBg = (ImageView) popupWindow.findViewById(R.id.comment_bg);
		commentBg.setOnClickListener(new InputOpenClickListener(this));
		commentEditText.setFocusable(true);
		commentEditText.setFocusableInTouchMode(true);
		commentEditText.setOnKeyListener(new InputBackKeyListener(this));
		commentEditText.addTextChangedListener(new SearchTextWatcher(this));

		cancelTextButton = (ImageButton) popupWindow.findViewById(R.id.comment_btn_cancel_text);
		cancelTextButton.setOnClickListener(new ClearTextClickListener(this));

		commentPopup = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

	}

	public void showCommentWindow(int visible, int floor, int replyToUid, String replyToName, String replyExtra) {

		if (!commentPopup.isShowing()) {
			this.floor = floor;
			this.replyToUid = replyToUid;
			this.replyToName = replyToName;
			this.replyExtra = replyExtra;
			if (!TextUtils.isEmpty(this.replyToName) && this.replyToUid > 0) {
				commentEditText.setHint("正在@" + this.replyToName + " ...");
			}
			requireLogin(new ReplyCommentAction(this));
		}
	}

	/**
	 * Clears the reply target so the next submission in onError gets no floor or @ prefix, and
	 * restores the default hint.
	 */
	protected void resetReplyTarget() {
		this.floor = 0;
		this.replyToUid = 0;
		this.replyToName = "";
		this.replyExtra = "";
		commentEditText.setHint("评论或咨询小编");

	}

	/**
	 * The confirm button hands the comment id to DeleteConfirmListener; the cancel button passes
	 * null, so it only closes the dialog.
	 */
	public void confirmDeleteComment(final int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("删除评论").setMessage("你确定要删除这条评论吗?").setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this, id)).setNegativeButton(android.R.string.no, null).show();

	}

	/**
	 * Injects a component carrying the comment id and runs the delete presenter. The outcome
	 * arrives in onRequestDone or onRequestFailed.
	 */
	void deleteComment(int id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", Integer.toString(id));
		createActivityComponent(new ActivityTaskFactory(this, params)).inject(this);
		deleteCommentPresenter.attachView(this);
		deleteCommentPresenter.execute();
	}

	@Override
	public void onRequestDone() {
		showToast("删除成功，正在刷新...");
		runCommentScript("reloadComments");
	}

	@Override
	public void onRequestFailed() {
		showToast("删除失败！");
	}

	/*********************** share window ******************************/

	private void initShareWindow() {

		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupWindow = mLayoutInflater.inflate(R.layout.sharewindow_layout, null, false);

		shareItem = (RelativeLayout) popupWindow.findViewById(R.id.share_item);
		shareRoot = (RelativeLayout) popupWindow.findViewById(R.id.root_share);
		shareBg = (ImageView) popupWindow.findViewById(R.id.share_bg);
		shareBg.setOnClickListener(new ShareWindowDismissClickListener(this));
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		int width = mDisplayMetrics.widthPixels;
		int height = mDisplayMetrics.heightPixels;
		sharePopup = new PopupWindow(popupWindow, width, height, true);
		shareItem.setFocusable(true);
		shareItem.setFocusableInTouchMode(true);
		shareItem.setOnKeyListener(new ShareBackKeyListener(this));

		currentContext = this;

		popupWindow.findViewById(R.id.friend_item).setOnClickListener(new WeixinTimelineShareClickListener(this));
		popupWindow.findViewById(R.id.wechat_item).setOnClickListener(new WeixinShareClickListener(this));
		popupWindow.findViewById(R.id.weibo_item).setOnClickListener(new WeiboShareClickListener(this));
		popupWindow.findViewById(R.id.space_item).setOnClickListener(new QzoneShareClickListener(this));
		popupWindow.findViewById(R.id.qq_item).setOnClickListener(new QqShareClickListener(this));

	}

	/**
	 * Turns off background clicks first so a second tap cannot start another dismissal during the
	 * fade. The popup itself is dismissed only after the animation's duration.
	 */
	public void SetShareWindowDimiss(View view) {

		shareBg.setClickable(false);

		Animation animation = AnimationFactory.fadeInAnimation(this);
		shareItem.startAnimation(animation);
		Animation animationBg = AnimationFactory.fadeBgAnimation(this);
		shareBg.startAnimation(animationBg);
		new Handler().postDelayed(new ShareDialogDismissRunnable(this), animation.getDuration());
	}

	@SuppressLint("NewApi")
	private void setupList() {
		headerPlaceholder = getLayoutInflater().inflate(R.layout.view_header_placeholder, listView, false);

		ViewGroup.LayoutParams params = headerPlaceholder.getLayoutParams();
		params.height = headerHeight;
		headerPlaceholder.setLayoutParams(params);

		listView.addHeaderView(headerPlaceholder);

		// setOverScrollMode exists from API 9, the first level above 8.
		if (Build.VERSION.SDK_INT > 8) {
			listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		}
		Boolean haveTraffic = false;
		if (!entry.getTejia_LocFromArr().isEmpty()) {
			haveTraffic = true;
		}
		if (!entry.getTejia_LocToArr().isEmpty()) {
			haveTraffic = true;
		}
		if (!entry.getTejia_TermDaysAll().isEmpty()) {
			haveTraffic = true;
		}
		rushBuyAdapter = new TejiaDetailAdapter(this, entry, rootView, rushBuys, rushBuyIds, new RushBuyClickListener(), haveTraffic);
		listView.setAdapter(rushBuyAdapter);
		listView.setOnScrollListener(new CommentListScrollListener(this));

	}

	@SuppressLint("NewApi")
	public void runCommentScript(String script) {
		WebView view = rushBuyAdapter.getWebView();
		if (view == null) {
			return;
		}
		if (!TextUtils.isEmpty(script)) {
			if (script.equals("loadMoreComments")) {
				if (Build.VERSION.SDK_INT < 19) {
					view.loadUrl("javascript:" + "(function(){if(typeof loadMoreComments != 'undefined') loadMoreComments();})();", null);
				} else {
					view.evaluateJavascript("(function(){if(typeof loadMoreComments != 'undefined') loadMoreComments();})();", null);
				}
			}
			if (script.equals("reloadComments")) {
				if (Build.VERSION.SDK_INT < 19) {
					view.loadUrl("javascript:" + "(function(){if(typeof reloadComments != 'undefined') reloadComments();})();", null);
				} else {
					view.evaluateJavascript("(function(){if(typeof reloadComments != 'undefined') reloadComments();})();", null);
				}
			}
		}
	}

	/**
	 * This estimates scroll distance and assumes every row past the header is as tall as the first
	 * visible child. For example, position 0 with top -120 gives 120. Position 3 with a 788 px
	 * placeholder, 200 px rows and top -50 gives 788 + 50 + 400 = 1238.
	 */
	public int getScrollOffset() {
		View c = listView.getChildAt(0); // this is the first visible row
		// An empty list, or one not yet laid out, has no children; this counts as no scroll.
		if (c == null) {
			return 0;
		}

		int scrollY = 0;

		int firstVisiblePosition = listView.getFirstVisiblePosition();
		int top = c.getTop();

		if (firstVisiblePosition >= 1) {
			// added the height of the header placeholder in place of one row height.
			scrollY = headerPlaceholder.getHeight() - c.getHeight();
		}

		scrollY += -top + firstVisiblePosition * c.getHeight();

		return scrollY;

	}

	/****************************** options menu ***********************************/

	private void setupActionBar() {
		android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
		supportActionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_gradient));
		supportActionBar.setIcon(R.drawable.ic_transparent);

		if (Build.VERSION.SDK_INT >= 19) {
			View statusBarBg = (View) findViewById(R.id.fix_systembar_bg);
			if (statusBarBg != null) {
				int statusBarHeight = getStatusBarHeight();
				if (statusBarHeight > 0) {
					ViewGroup.LayoutParams params = statusBarBg.getLayoutParams();
					params.height = statusBarHeight;
					statusBarBg.setLayoutParams(params);
					statusBarBg.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * update the bookmark item icon after the data have been loaded.
	 * 
	 */
	private void updateBookmarkIcon() {
		// Returns without change until a menu item is held and the entry has a non-empty creation
		// time. It then picks the collected or uncollected icon from getIsBookmarked.
		if (bookmarkMenuItem == null) {
			return;
		}
		if (entry == null || entry.getTejia_Ctime().equals("")) {
			return;
		}
		bookmarkMenuItem.setIcon(entry.getIsBookmarked() ? R.drawable.ic_menu_collected : R.drawable.ic_menu_collection);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// No items are inflated before the entry loads; onText calls supportInvalidateOptionsMenu
		// so this runs again with hasEntry true.
		if (!hasEntry) {
			return super.onCreateOptionsMenu(menu);
		}

		if (isStatusBarTranslucent()) {
			getMenuInflater().inflate(R.menu.fly_menu_profile, menu);
		} else {
			getMenuInflater().inflate(R.menu.menu_profile, menu);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			if (fromPush) {
				Intent intent = new Intent();
				intent.setClass(this, MainActivity.class);
				startActivity(intent);
			}
			finish(); // action bar logo tapped, do back to previous
			break;
		case R.id.m_btn_comment:
			requireLogin(new PostCommentAction(this));
			break;
		case R.id.menu_share:
			showShareWindow();
			break;
		case R.id.m_btn_up:
			if (entry != null) {
				vote("up");
			}
			break;
		case R.id.m_btn_down:
			if (entry != null) {
				downClicks++;
				vote("down");
			}
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	/**
	 * Logs a share page view, then shows the popup at the top of rootView. The panel slides in
	 * over 500 ms on a cubic Bezier curve. fillAfter keeps the background animation's final state
	 * after it ends.
	 */
	protected void showShareWindow() {
		getAnalyticsTracker().trackPageView("entry/" + tejiaId + "/share");
		sharePopup.setFocusable(true);
		CubicBezierInterpolator cubic_bezier_interpolator = new CubicBezierInterpolator(0.23, 0.18, 0.01, 0.99);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.filter_out);
		animation.setInterpolator(cubic_bezier_interpolator);
		animation.setDuration(500);

		sharePopup.showAtLocation(rootView, Gravity.TOP, 0, 0);
		sharePopup.update();
		shareItem.startAnimation(animation);
		Animation animationBG = AnimationUtils.loadAnimation(this, R.anim.filter_hide);
		animationBG.setFillAfter(true);
		shareBg.startAnimation(animationBG);

	}

	/**
	 * Copies share fields from the loaded entry. The QQ path uses the 800 px picture and the other
	 * targets use the thumbnail.
	 */
	private void cacheShareInfo() {
		// cache share info by readying the data
		shareTitle = entry.getTejia_Title();
		shareSummary = entry.getSummary();
		shareUrl = entry.getTejia_Url();
		sharePicUrl = entry.getTejia_Pic_800();
		shareThumbUrl = entry.getTejia_Pic_ThumbImage();
	}

	/*********************** title bar *********************************/

	public int getActionBarHeight() {
		if (actionBarHeight != 0)
			return actionBarHeight;

		this.getTheme().resolveAttribute(com.baidu.lib.R.attr.actionBarSize, typedValue, true);
		actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			actionBarHeight += getStatusBarHeight();
		}

		return actionBarHeight;
	}

	/**
	 * "timeline" picks the timeline app key, and any other channel picks the default key. The
	 * cached share fields go into an ACTION_VIEW URI, and the method returns true once
	 * startActivity returns.
	 */
	private Boolean shareTo(String channel) {
		String app = "weixin";

		if (channel.equals("timeline")) {
			app = "weixin_timeline";
		}

		Uri uri = Uri.parse("travelapp://share.example/share").buildUpon().appendQueryParameter("app", app).appendQueryParameter("type", "webpage")
				.appendQueryParameter("title", shareTitle).appendQueryParameter("desc", shareSummary).appendQueryParameter("url", shareUrl)
				.appendQueryParameter("imgurl", shareThumbUrl).build();

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		startActivity(intent);
		return true;
	}

	final Boolean shareToTimeline() {
		return shareTo("timeline");
	}

	final Boolean shareToSession() {
		return shareTo("session");
	}

	/**
	 * Same URI shape as shareTo but with its own app key; it sends the thumbnail as the image.
	 */
	final Boolean shareToWeibo() {
		Uri uri = Uri.parse("travelapp://share.example/share").buildUpon().appendQueryParameter("app", "weibo").appendQueryParameter("type", "webpage")
				.appendQueryParameter("title", shareTitle).appendQueryParameter("desc", shareSummary).appendQueryParameter("url", shareUrl)
				.appendQueryParameter("imgurl", shareThumbUrl).build();

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		startActivity(intent);
		return true;
	}

	/**
	 * Same as shareToWeibo except for the app key.
	 */
	final Boolean shareToQzone() {
		Uri uri = Uri.parse("travelapp://share.example/share").buildUpon().appendQueryParameter("app", "qzone").appendQueryParameter("type", "webpage")
				.appendQueryParameter("title", shareTitle).appendQueryParameter("desc", shareSummary).appendQueryParameter("url", shareUrl)
				.appendQueryParameter("imgurl", shareThumbUrl).build();

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		startActivity(intent);
		return true;

	}

	/**
	 * Unlike the other targets, this one sends the large 800 px picture URL as the image.
	 */
	final Boolean shareToQq() {
		Uri uri = Uri.parse("travelapp://share.example/share").buildUpon().appendQueryParameter("app", "qq").appendQueryParameter("type", "webpage")
				.appendQueryParameter("title", shareTitle).appendQueryParameter("desc", shareSummary).appendQueryParameter("url", shareUrl)
				.appendQueryParameter("imgurl", sharePicUrl).build();

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		startActivity(intent);
		return true;
	}

	/**
	 * Syncs one added rush buy to the server. sync runs the request on a new thread and delivers
	 * the result on the main thread to onAddedRushBuy.
	 */
	class RushBuyAdder {
		private String className = RushBuyAdder.class.getName();
		final EntryDetailActivity activity = EntryDetailActivity.this;

		private Context context;
		int rushBuyId;

		public RushBuyAdder(Context context, int rushBuyId) {
			this.context = context;
			this.rushBuyId = rushBuyId;
		}

		public void onSyncDone(boolean result) {
		}

		public void sync(String... params) {
			Observable.create(new EntryRushOnSubscribe(this))
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new EntryRushSubscriber(this));
		}

		/**
		 * Success means the raw body contains the exact text "ret":0, with the comma. Other
		 * spacing, or ret as the last key, counts as failure.
		 */
		boolean parseSyncResponse(String response) {
			if (!response.contains("\"ret\":0,")) {
				Log.d(logTag, "got result:" + response);
				return false;
			}
			return true;
		}

		/**
		 * The set ignores an id that is already present, so adding the same rush buy again only
		 * refreshes the list.
		 */
		void onAddedRushBuy(Boolean success) {
			if (success) {
				rushBuyIds.add(rushBuyId);
				refreshRushBuyList(1);
				Log.d(logTag, "rush buy added, sync to server done, notify list update.");
			}
		}
	}

	/**
	 * Fetches rush buys and appends them to the given list and id set without clearing either, so
	 * fetching twice can duplicate list entries while the set stays unique. fetch reads the entry
	 * id from params[0].
	 */
	class RushBuyFetcher {
		private String className = RushBuyFetcher.class.getName();
		final EntryDetailActivity activity = EntryDetailActivity.this;

		private Context context;
		List<RushBuy> rushBuys;
		Set<Integer> rushBuyIds;

		public RushBuyFetcher(Context c, List<RushBuy> rushBuys, Set<Integer> rushBuyIds) {
			this.context = c;
			this.rushBuys = rushBuys;
			this.rushBuyIds = rushBuyIds;
		}

		public void onFetchDone(boolean result) {
		}

		public void fetch(String... params) {
			String entryId = params[0];
			Observable.create(new EntryBuyOnSubscribe(this, entryId))
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new EntryBuySubscriber(this));
		}

		/**
		 * Each data item needs Id, EntryId, RushTimestamp, Title and Url. A missing key throws
		 * JSONException and the method returns false, but items parsed before it stay added.
		 */
		boolean parseRushBuys(String c) {
			try {
				if (!c.contains("\"ret\":0,")) {
					Log.d(logTag, "got result:" + c);
					return false;
				}
				JSONObject httpResponse = new JSONObject(c);
				JSONArray jsonArray = httpResponse.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject item = jsonArray.getJSONObject(i);

					int id = item.getInt("Id");
					int entryId = item.getInt("EntryId");
					String rushTimestamp = item.getString("RushTimestamp");
					String title = item.getString("Title");
					String url = item.getString("Url");
					RushBuy b = new RushBuy();
					b.setId(id);
					b.setEntryId(entryId);
					b.setRushTimestamp(rushTimestamp);
					b.setTitle(title);
					b.setUrl(url);
					rushBuys.add(b);
					rushBuyIds.add(id);
				}
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
		}

		void onFetched(Boolean result) {
			if (result) {
				refreshRushBuyList(1);
			}
		}
	}

	/**
	 * Loads rush buys into pendingBuys and swaps them into the shared list only when the whole
	 * parse succeeds, so a failed load keeps the old list. The list is changed in place, so the
	 * adapter's reference to it stays valid.
	 */
	class RushBuyRefresher {
		/**
		 * BuyRefresher refresh rushbuys to UI
		 */
		List<RushBuy> pendingBuys = new ArrayList<RushBuy>();
		private String className = RushBuyRefresher.class.getName();
		final EntryDetailActivity activity = EntryDetailActivity.this;

		private Context context;
		List<RushBuy> rushBuys;

		public RushBuyRefresher(Context c, List<RushBuy> rushBuys) {
			this.context = c;
			this.rushBuys = rushBuys;
		}

		public void onRefreshDone(boolean result) {
		}

		public void refresh(String... params) {
			String entryId = params[0];
			Observable.create(new EntryDetailOnSubscribe(this, entryId))
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new EntryDetailSubscriber(this));
		}

		/**
		 * Parses the same item layout as RushBuyFetcher, but into pendingBuys instead of the
		 * shared list.
		 */
		boolean parseBuys(String c) {
			try {
				if (!c.contains("\"ret\":0,")) {
					Log.d(logTag, "got result:" + c);
					return false;
				}
				JSONObject httpResponse = new JSONObject(c);
				JSONArray jsonArray = httpResponse.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject item = jsonArray.getJSONObject(i);

					int id = item.getInt("Id");
					int entryId = item.getInt("EntryId");
					String rushTimestamp = item.getString("RushTimestamp");
					String title = item.getString("Title");
					String url = item.getString("Url");
					RushBuy b = new RushBuy();
					b.setId(id);
					b.setEntryId(entryId);
					b.setRushTimestamp(rushTimestamp);
					b.setTitle(title);
					b.setUrl(url);
					pendingBuys.add(b);
				}
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
		}

		/**
		 * pendingBuys is cleared on both paths so the next refresh starts empty. An empty data
		 * array with a successful result empties the shared list.
		 */
		void replaceRushBuys(Boolean result) {
			if (!result) {
				pendingBuys.clear();
				return;
			}
			rushBuys.clear();
			rushBuys.addAll(pendingBuys);
			pendingBuys.clear();
			refreshRushBuyList(0);
		}

	}

	/**
	 * Dispatches list clicks by view id. Each clickable row view carries the rush-buy id as an
	 * Integer tag, and ids missing from rushBuys are ignored.
	 */
	class RushBuyClickListener implements View.OnClickListener {
		final EntryDetailActivity activity = EntryDetailActivity.this;

		private RushBuyClickListener() {
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			Log.d(logTag, "view_id=" + id);
			if (id == R.id.entry_detail_rush_buy_item_btn_add) {
				int rushBuyId = (Integer) v.getTag();
				RushBuy rb = findRushBuy(rushBuyId);
				if (rb != null) {
					Log.d(logTag, "add rush buy: " + rb.getId());
					addRushBuy(rb);
				}
			} else if (id == R.id.entry_detail_rush_buy_item_btn_added) {
				int rushBuyId = (Integer) v.getTag();
				RushBuy rb = findRushBuy(rushBuyId);
				if (rb != null) {
					Log.d(logTag, "readd rush buy: " + rb.getId());
					// The added button asks before re-adding; the confirm listener receives this
					// rush buy.
					createReminderDialog(new ConfirmRushBuyClickListener(this, rb)).show();
				}
			} else if (id == R.id.entry_detail_rush_buy_item_text_wrap) {
				int rushBuyId = (Integer) v.getTag();
				RushBuy rb = findRushBuy(rushBuyId);
				if (rb != null) {
					String url = rb.getUrl();
					// Rows with a null or empty URL do not open the in-app browser.
					if (url != null && url.length() != 0) {
						Log.d(logTag, "open url: " + url);
						Intent intent = new Intent(currentContext, InAppBrowserActivity.class);
						intent.putExtra("Url", url);
						currentContext.startActivity(intent);
					}
				}
			}
		}
	}

}
