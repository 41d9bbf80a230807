/*
 * Builds and shows this app's full-screen popup windows: a login chooser, a four-column filter
 * panel for the current entry list, and a comment action sheet. Each window inflates a layout,
 * wires click and back-key listeners, shows a PopupWindow, then plays an in animation. Every close
 * path plays an out animation first and dismisses only after a Handler delay equal to that
 * animation's duration. Filter choices are saved per tab through SpProvider, and the current
 * EntryListFragment is asked to refilter when the panel's button is pressed. Comment deletion
 * results go to the listener registered with setCallBack.
 */
package fm.lvxing.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.CubicBezierInterpolator;
import fm.lvxing.adapter.FiltersGridAdapter;
import fm.lvxing.config.APIConfig;
import fm.lvxing.entity.CommentEntity;
import fm.lvxing.fragments.EntryListFragment;
import fm.lvxing.fragments.EntryListFragment.IEntryListFragment;
import fm.lvxing.haowan.App;
import fm.lvxing.tejia.R;
import fm.lvxing.view.AppActivity;
import fm.lvxing.view.AppActivity.OnUserLoginListener;
import fm.lvxing.haowan.ui.EntryDetailActivity;
import fm.lvxing.haowan.ui.InAppBrowserActivity;
import fm.lvxing.view.QQAuthActivity;
import fm.lvxing.haowan.ui.WeiboAuthActivity;
import fm.lvxing.haowan.ui.WeixinAuthActivity;
import fm.lvxing.widget.ExpandableHeightGridView;
import fm.lvxing.widget.FloatingActionButton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class WindowProvider {
	private final String LOG_TAG = WindowProvider.class.getSimpleName();

	
	/**
	 * Context used for inflation, SpProvider access, toasts and starting activities. Both
	 * constructors set it.
	 */
	private Context mCtx;
	/**
	 * Holds the popup for both the filter panel and the comment action sheet, so one instance
	 * should show only one of them at a time.
	 */
	private PopupWindow mFilterWindow;
	private RelativeLayout mFilterItem;

	private RelativeLayout mFilterBg;
	private TextView mTvLocFrom;
	private TextView mTvLocTo;
	private TextView mTvCategory;
	private TextView mTvTagTime;
	/**
	 * Filter template index read from the current EntryListFragment. It is the key for every
	 * SpProvider filter read and write, and it picks which destination list and sections appear.
	 */
	private int mTabIndex;
	private RelativeLayout mLocFromLayout;
	private RelativeLayout mLocToLayout;
	private RelativeLayout mCategoryLayout;
	private RelativeLayout mTagTimeLayout;
	private FloatingActionButton mFilterFloatingButton;
	private ExpandableHeightGridView mLocFromGrid;
	private ExpandableHeightGridView mLocToGrid;
	private ExpandableHeightGridView mCategoryGrid;
	private ExpandableHeightGridView mTimeGrid;
	private FiltersGridAdapter adapter_from;
	private FiltersGridAdapter adapter_to;
	private FiltersGridAdapter adapter_category;
	private FiltersGridAdapter adapter_time;
	private LinearLayout mCmtHandleItem;
	private ImageView mCmtHandleBg;
	private RelativeLayout mUserItem;
	private RelativeLayout mDeleteItem;
	private RelativeLayout mTejiaItem;
	private RelativeLayout mLoginItem;
	private ImageView mLoginBg;
	private ImageView mLoginBtn;
	private ImageView mLoginBtn2;
	private ImageView mLoginBtn3;
	/**
	 * Anchor view for showing the filter panel. Only the two-argument constructor sets it, so
	 * getFilterWindow needs an instance built that way.
	 */
	private View mRootView;
	private PopupWindow mLoginWindow;
	private RelativeLayout mRootLoginItem;
	/**
	 * Receiver for comment-deletion results. The call method dereferences it without a null check.
	 */
	private DeleteStateCallBack deleteCallBack;


	
	/**
	 * Must be called before a comment delete finishes, because call forwards to this listener.
	 */
	public void setCallBack(DeleteStateCallBack callBack) {
		deleteCallBack = callBack;
	}

	/**
	 * Receives true when a comment delete succeeded and false when it failed.
	 */
	public interface DeleteStateCallBack {
		void completeTaskMethod(boolean yesorno);
	}

	/**
	 * Empty implementation that ignores the result. Subclass it to override only what is needed.
	 */
	public static class DeleteStateCallBackListener implements
			DeleteStateCallBack {

		@Override
		public void completeTaskMethod(boolean yesorno) {

		}

	}

	/**
	 * Used by the comment window's delete callback. It throws if setCallBack was never called.
	 */
	public void call(boolean result) {
		deleteCallBack.completeTaskMethod(result);
	}

	/**
	 * Only stores the context. The root view and width are ignored, so this form suits the login
	 * window, which RequireLogin anchors itself.
	 */
	public WindowProvider(Context context,View rootview,int w) {
		this.mCtx = context;
	}
	
	public WindowProvider(Context context,View rootview) {
		this.mCtx = context;
		this.mRootView=rootview;
	}
	
	/**
	 * Runs afterLoginListener at once if SpProvider says the user is logged in. Otherwise it shows
	 * the login window and defers the listener until the AppActivity reports a login. The listener
	 * may be null.
	 */
	public static void RequireLogin(final Activity activity, View mRootView, final OnUserLoginListener afterLoginListener) {
		if (SpProvider.getIsLoginFlag(activity)) {
			if (afterLoginListener != null){
				afterLoginListener.onUserLogin();
			}
		} else {
			// This activity is not an AppActivity, so there is nowhere to register a callback and
			// the login result could never reach it; the user gets a toast instead of the login
			// window.
			if (!(activity instanceof AppActivity)) {
				// Uses the application context, so the toast does not depend on this activity's
				// lifetime.
				Toast.makeText(App.getInstance().getApplicationContext(),	"当前页面不支持登录功能！", Toast.LENGTH_SHORT).show();
			} else {
				final AppActivity appAct = (AppActivity)activity;
								
				// One-shot wrapper: it runs the caller's listener, then unregisters itself, so a
				// later login does not run the action again.
				final OnUserLoginListener doAfterLogin = new OnUserLoginListener() {
					@Override
					public void onUserLogin() {
						if (afterLoginListener != null) {
							afterLoginListener.onUserLogin();
						}
						// Here this is the anonymous listener, the same object that was registered
						// as doAfterLogin.
						appAct.removeOnUserLoginListener(this);
					}
				}; 
				// Shared by the failure broadcast and the window's cancel paths (background tap,
				// back key). Each of them drops the pending listener so it never runs on a later
				// login.
				final Runnable onLoginCanceled = new Runnable() {
					@Override
					public void run() {
						appAct.removeOnUserLoginListener(doAfterLogin);
					}
				};
				// A USER_LOGIN_FAILED broadcast counts as a cancel and unregisters doAfterLogin.
				appAct.registerBroadcastReceiver("USER_LOGIN_FAILED", new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						onLoginCanceled.run();
					}
				});
				
				// Registered before the window opens, so a login that completes from any of the
				// launched auth screens reaches the wrapper.
				appAct.addOnUserLoginListener(doAfterLogin);
				
				WindowProvider wp = new WindowProvider(activity, mRootView, 0);
				
				// getLoginWindow returns null when the login flag reads true. The flag was just
				// checked false above, so a window is expected here.
				PopupWindow loginwindow = wp.getLoginWindow(activity, onLoginCanceled);
				
				//最后把控件丢进去
				loginwindow.showAtLocation(mRootView,Gravity.BOTTOM,0, 0);
				loginwindow.update();
				// Must follow getLoginWindow, because setInAnimation animates mLoginItem and
				// mLoginBg, which that call assigns.
				wp.setInAnimation(activity);
			}
		}		
	}

	public PopupWindow getLoginWindow(final Activity activity) {
		return getLoginWindow(activity, null);
	}
	
	/**
	 * Returns null if the user is already logged in. Otherwise it builds a focusable full-screen
	 * login popup without showing it. The optional runnable runs when the user backs out or taps
	 * the background, but not when a provider button is chosen.
	 */
	public PopupWindow getLoginWindow(final Activity activity, final Runnable runnableOnLoginCanceled) {
		PopupWindow window = null;
		Boolean isLogin = SpProvider.getIsLoginFlag(mCtx);
		if (!isLogin) {
			LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// 获取popwindow布局文件
			final View vPopWindow = inflater.inflate(R.layout.loginwindow_layout, null, false);
			mLoginItem = (RelativeLayout) vPopWindow.findViewById(R.id.login_item);
			mLoginItem.setFocusable(true); //这个和下面的这个命令必须要设置了，才能监听back事件
			mLoginItem.setFocusableInTouchMode(true);
			mLoginItem.setOnKeyListener(new OnKeyListener() {	
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Acts only while the window is showing and only on key release, so one back
					// press closes it once. Returning true consumes the key.
					if(mLoginWindow.isShowing()&& keyCode==KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
						if (runnableOnLoginCanceled != null) {
							runnableOnLoginCanceled.run();
						}
						// Focus is removed during the out animation so further back presses are
						// ignored. It is restored after dismissal, in case the window is shown
						// again.
						mLoginItem.setFocusable(false);
						mLoginItem.setFocusableInTouchMode(false);
						Animation animation = AnimationFactory.getFloatingCardOutAnimation(activity);
						mLoginItem.startAnimation(animation);
						Animation bgAnimation = AnimationFactory.getFloatingBgFadeAnimation(activity);
						mLoginBg.startAnimation(bgAnimation);
						
						//延时时间为动画时间周期
						new Handler().postDelayed(new Runnable() 
						{
							@Override
							public void run() {									
								// Runs after the card animation's duration, so the popup is not
								// removed mid-animation.
								mLoginWindow.dismiss();
								mLoginItem.setFocusable(true); //这个和下面的这个命令必须要设置了，才能监听back事件
								mLoginItem.setFocusableInTouchMode(true);
							}
						}, animation.getDuration());

						return true;
					}
					return false;
				}
			});
			
			mRootLoginItem = (RelativeLayout) vPopWindow.findViewById(R.id.root_login);			
			mLoginBtn = (ImageView) vPopWindow.findViewById(R.id.login_qq);
			mLoginBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {		
					Animation animation = AnimationFactory.getFloatingCardOutAnimation(activity);
					mLoginItem.startAnimation(animation);
					Animation bgAnimation = AnimationFactory.getFloatingBgFadeAnimation(activity);
					mLoginBg.startAnimation(bgAnimation);
					
					//延时时间为动画时间周期
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {									
							mLoginWindow.dismiss();
							
							mLoginBg.setClickable(true);
							// If the app named in the isAppInstalled check is missing, login goes
							// through InAppBrowserActivity with a return URL encoded as UTF-8.
							// Otherwise QQAuthActivity handles it.
							if (!CommonUtils.isAppInstalled(mCtx, "com.tencent.mobileqq")) {
								try {
									Intent loginIntent = new Intent(activity, InAppBrowserActivity.class);
									String requestUrl = "http://user.travelapp.example/bind-qq?return_url="
											+ URLEncoder.encode("http://travelapp.example/api/v1/qq-login-result", "UTF-8");
									loginIntent.putExtra("Url", requestUrl);
									loginIntent.putExtra("source", "");
									loginIntent.putExtra("istejia", 2);
									loginIntent.putExtra("isQQWebLogin", true);
									activity.startActivity(loginIntent);
									// Return skips the QQAuthActivity launch below. If encoding
									// throws, execution falls through to that launch instead.
									return;
								} catch (UnsupportedEncodingException e) { // should not happen
								}
							}
							Intent qqloginIntent = new Intent(activity, QQAuthActivity.class);	
							activity.startActivity(qqloginIntent);
						}
					}, animation.getDuration());						
				}
			});
			
			mLoginBtn2 = (ImageView) vPopWindow.findViewById(R.id.login_weibo);
			mLoginBtn2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {		
					Animation animation = AnimationFactory.getFloatingCardOutAnimation(activity);
					mLoginItem.startAnimation(animation);
					Animation bgAnimation = AnimationFactory.getFloatingBgFadeAnimation(activity);
					mLoginBg.startAnimation(bgAnimation);
					
					//延时时间为动画时间周期
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {									
							mLoginWindow.dismiss();
							mLoginBg.setClickable(true);
							Intent loginIntent = new Intent(activity, WeiboAuthActivity.class);	
							activity.startActivity(loginIntent);
						}
					}, animation.getDuration());						
				}
			});
			
			mLoginBtn3 = (ImageView) vPopWindow.findViewById(R.id.login_weixin);
			mLoginBtn3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {		
					Animation animation = AnimationFactory.getFloatingCardOutAnimation(activity);
					mLoginItem.startAnimation(animation);
					Animation bgAnimation = AnimationFactory.getFloatingBgFadeAnimation(activity);
					mLoginBg.startAnimation(bgAnimation);
					
					//延时时间为动画时间周期
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {									
							mLoginWindow.dismiss();
							mLoginBg.setClickable(true);
							Intent loginIntent = new Intent(activity, WeixinAuthActivity.class);	
							activity.startActivity(loginIntent);
						}
					}, animation.getDuration());						
				}
			});
			// The button listeners above read mLoginBg and mLoginWindow only when clicked, by
			// which time these two lines have assigned them.
			mLoginBg = (ImageView) vPopWindow.findViewById(R.id.login_bg);
			// The focusable flag (true) lets the popup take key events, which the back-key
			// listener on mLoginItem depends on.
			mLoginWindow = new PopupWindow(vPopWindow, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT, true);	
					
			mLoginBg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {		
					// A background tap is treated as cancelling the login.
					if (runnableOnLoginCanceled != null) {
						runnableOnLoginCanceled.run();
					}
					// Blocks repeat taps while the out animation runs. The delayed dismiss
					// re-enables it.
					mLoginBg.setClickable(false);
					Animation animation = AnimationFactory.getFloatingCardOutAnimation(activity);
					mLoginItem.startAnimation(animation);
					Animation bgAnimation = AnimationFactory.getFloatingBgFadeAnimation(activity);
					mLoginBg.startAnimation(bgAnimation);
					
					//延时时间为动画时间周期
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {									
							mLoginWindow.dismiss();
							mLoginBg.setClickable(true);
						}
					}, animation.getDuration());						
				}
			});
			
			window = mLoginWindow;
		}
		return window;
	}
	
	/**
	 * Plays the login card's entry animation and fades in the background. Call it only after
	 * getLoginWindow has assigned mLoginItem and mLoginBg.
	 */
	public void setInAnimation(Activity activity)
	{		
        Interpolator easeInOut = new CubicBezierInterpolator(0.23,0.18,0.01,0.99);
		Animation filteranimation = AnimationUtils.loadAnimation(activity,
				R.anim.filter_out);
		filteranimation.setInterpolator(easeInOut);
		// A fixed 500 ms duration is set in code, replacing whatever duration the animation
		// resource declares.
		filteranimation.setDuration(500);
		mLoginItem.startAnimation(filteranimation);
		Animation filteranimation_bg = AnimationUtils.loadAnimation(activity,
				R.anim.filter_hide);
		// Keeps the background at the animation's end state instead of snapping back when it
		// finishes.
		filteranimation_bg.setFillAfter(true);
		mLoginBg.startAnimation(filteranimation_bg);	
	}
		
	/**
	 * Builds and shows the filter panel for the activity's current entry list. The activity must
	 * implement IEntryListFragment and be an AppActivity, because both casts below are unchecked.
	 * mFloatingButton is the page's own button that the panel's button animates from and back to.
	 */
	@SuppressWarnings("deprecation")
	public void getFilterWindow(final AppCompatActivity activity,final FloatingActionButton mFloatingButton) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View vPopWindow = inflater.inflate(R.layout.filter_fragment_layout,null,false);
		mFilterItem = (RelativeLayout) vPopWindow.findViewById(R.id.filter_content_layout);
		//这个和下面的这个命令必须要设置了，才能监听back事件
		mFilterItem.setFocusable(true);
		mFilterItem.setFocusableInTouchMode(true);

		mFilterBg = (RelativeLayout) vPopWindow.findViewById(R.id.filter_bg);
		mTvLocFrom = (TextView) vPopWindow.findViewById(R.id.loc_from);
		mTvLocTo = (TextView) vPopWindow.findViewById(R.id.loc_to);
		mTvCategory = (TextView) vPopWindow.findViewById(R.id.category);
		mTvTagTime = (TextView) vPopWindow.findViewById(R.id.filter_time);		
		EntryListFragment fragment = ((IEntryListFragment) activity).getCurrentEntryListFragment();
		// Read once per opening. All grid listeners and the apply button use this value for their
		// SpProvider keys.
		mTabIndex = fragment.getFilterTpl();
        mLocFromLayout=(RelativeLayout) vPopWindow.findViewById(R.id.filter_loc_from_layout);
        mLocToLayout=(RelativeLayout) vPopWindow.findViewById(R.id.filter_loc_to_layout);
        mCategoryLayout=(RelativeLayout) vPopWindow.findViewById(R.id.filter_category_layout);
        mTagTimeLayout=(RelativeLayout) vPopWindow.findViewById(R.id.filter_tagtime_layout);
        mFilterFloatingButton= (FloatingActionButton) vPopWindow.findViewById(R.id.filter_fab2);
		// Screen width in pixels, used for the horizontal offset between the page button and the
		// panel's centred button.
		final int screenWidthX = ((AppActivity) activity).getScreenWidthPixel();
		
		mFilterFloatingButton.setOnClickListener(new OnClickListener() {	
			public void onClick(View v) {
				// Updates the page button's icon: the plain icon when every filter is the "全部"
				// value, otherwise the active-filter icon.
				if(SpProvider.getCurrentCategoryFilter(mCtx, mTabIndex).equals("全部")
						&&SpProvider.getCurrentLocFromFilter(mCtx, mTabIndex).equals("全部")
						&&SpProvider.getCurrentLocToFilter(mCtx, mTabIndex).equals("全部")
						&&SpProvider.getCurrentTimeFilter(mCtx, mTabIndex).equals("全部")){
					mFloatingButton.setImageResource(R.drawable.ic_filter);	
				}
				else{
					mFloatingButton.setImageResource(R.drawable.ic_filter_yes);				
				}

				Animation animation = AnimationFactory.getFloatingCardOutAnimation(activity);
				mFilterItem.startAnimation(animation);
				Animation bgAnimation = AnimationFactory.getFloatingBgFadeAnimation(activity);
				mFilterBg.startAnimation(bgAnimation);
				// Distance from screen centre to the page button's centre, using getXpix() as its
				// left x. For example, getXpix() 900, width 100 and screen 1080 give 900 - 540 +
				// 50 = 410.
				int offsetX=mFloatingButton.getXpix()-screenWidthX/2+mFloatingButton.getWidth()/2;
				mFilterFloatingButton.startAnimation(AnimationFactory.getFilterFloatingButtonBackAnimation(mCtx, offsetX));
				mFloatingButton.startAnimation(AnimationFactory.getFloatingButtonBackAnimation(mCtx, offsetX));

				//延时时间为动画时间周期
				new Handler().postDelayed(new Runnable() 
				{
					@Override
					public void run() {									
						mFilterBg.setClickable(true);
						mFilterWindow.dismiss();
						// Only this apply path asks the current fragment to refilter. The
						// background tap and back key close the panel without calling filterAll,
						// although grid selections are already saved.
						EntryListFragment fg = ((IEntryListFragment) activity).getCurrentEntryListFragment();
						fg.filterAll(mCtx);

					}
				}, animation.getDuration());						
			}
		});
		
		mFilterBg.setOnClickListener(new OnClickListener() {		
			public void onClick(View v) {
				// Blocks repeat taps during the out animation. The delayed runnable re-enables it.
				mFilterBg.setClickable(false);			
				Animation animation = AnimationFactory.getFloatingCardOutAnimation(activity);
				mFilterItem.startAnimation(animation);
				Animation bgAnimation = AnimationFactory.getFloatingBgFadeAnimation(activity);
				mFilterBg.startAnimation(bgAnimation);
				int offsetX=mFloatingButton.getXpix()-screenWidthX/2+mFloatingButton.getWidth()/2;
				mFilterFloatingButton.startAnimation(AnimationFactory.getFilterFloatingButtonBackAnimation(mCtx, offsetX));
				mFloatingButton.startAnimation(AnimationFactory.getFloatingButtonBackAnimation(mCtx, offsetX));
				//延时时间为动画时间周期
				new Handler().postDelayed(new Runnable() 
				{
					@Override
					public void run() {									
						mFilterBg.setClickable(true);
						mFilterWindow.dismiss();
					}
				}, animation.getDuration());					
				
			}
		});
		
		mLocFromGrid = (ExpandableHeightGridView) vPopWindow.findViewById(R.id.loc_from_grid);
		mLocToGrid = (ExpandableHeightGridView) vPopWindow.findViewById(R.id.loc_to_grid);
		mCategoryGrid = (ExpandableHeightGridView) vPopWindow.findViewById(R.id.categery_grid);
		mTimeGrid = (ExpandableHeightGridView) vPopWindow.findViewById(R.id.time_grid);
		
		// All four grid lists are read from DataBaseHandler each time the panel opens.
		DataBaseHandler dbHandler = new DataBaseHandler(activity);
		
		List<String> loc_from_data = dbHandler.SelectLocFrom();
		List<String> loc_to_data ;
		// The destination list depends on the tab index. For 2, 3, and 4 with a stored zone, a
		// zone's members are loaded and "全部" is inserted at position 0. Any other index uses
		// SelectLocTo unchanged.
		if (mTabIndex == 2)
		{
			loc_to_data = dbHandler.SelectZoneMembers("国内");   	
        	loc_to_data.add(0, "全部");
		}
		else if (mTabIndex == 3)
		{
			loc_to_data = dbHandler.SelectZoneMembers("出境");
        	loc_to_data.add(0, "全部");
		}
		else if(mTabIndex == 4){
			String geoLocZone = SpProvider.getGeoLastLocationZone(mCtx);
			// With no stored geo zone, an empty destination list is used. The switch below hides
			// both location sections for tab 4 anyway.
			if (!TextUtils.isEmpty(geoLocZone)) {
				loc_to_data = dbHandler.SelectZoneMembers(geoLocZone + "周边");   	
	        	loc_to_data.add(0, "全部");				
			} else {
				loc_to_data = new ArrayList<String>();
			}
		}
		else
		{
			loc_to_data = dbHandler.SelectLocTo();
		}
		
		List<String> category_data = dbHandler.SelectCategory(mTabIndex);
		List<String> time_data = dbHandler.SelectTagTime();
		// The last argument gives each adapter its own column number, 0 to 3, for the from, to,
		// category and time grids.
		adapter_from = new FiltersGridAdapter(activity,loc_from_data,mTabIndex,0);
		adapter_to = new FiltersGridAdapter(activity,loc_to_data,mTabIndex,1);
		adapter_category = new FiltersGridAdapter(activity,category_data,mTabIndex,2);
		adapter_time = new FiltersGridAdapter(activity,time_data,mTabIndex,3);
		
		mLocFromGrid.setAdapter(adapter_from);
		mLocToGrid.setAdapter(adapter_to);
		mCategoryGrid.setAdapter(adapter_category);
		mTimeGrid.setAdapter(adapter_time);
		// Tab 4 hides both location sections. Tab 5 hides the time section and then falls through
		// to default, which does nothing more.
		switch (mTabIndex) {
		case 4:
			 mLocFromLayout.setVisibility(View.GONE);
             mLocToLayout.setVisibility(View.GONE);
			break;
		case 5:
			 mTagTimeLayout.setVisibility(View.GONE);
		default:
			break;
		}
		
		// Restores each grid's highlighted cell from the index saved for this tab, so reopening
		// the panel shows the previous choice.
		adapter_from.setCurrentSelectedItem(SpProvider.getCurrentLocFromIndex(activity, mTabIndex));
		adapter_to.setCurrentSelectedItem(SpProvider.getCurrentLocToIndex(activity, mTabIndex));
		adapter_category.setCurrentSelectedItem(SpProvider.getCurrentCategoryIndex(activity, mTabIndex));
		adapter_time.setCurrentSelectedItem(SpProvider.getCurrentTimeIndex(activity, mTabIndex));
		
		mLocFromGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {	
				// Marks the tapped cell, then invalidates the grid so the highlight is redrawn.
				adapter_from.setCurrentSelectedItem(position);
				adapter_from.notifyDataSetInvalidated();
				// Saves both the filter string and its position for this tab. The string feeds the
				// icon check and filterAll, and the position restores the highlight later.
				SpProvider.setCurrentLocFromFilter(activity, adapter_from.getCurrentSelectedFilter(), mTabIndex);
				SpProvider.setCurrentLocFromIndex(activity, position, mTabIndex);

			}
		});
		
		mTimeGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter_time.setCurrentSelectedItem(position);
				adapter_time.notifyDataSetInvalidated();
				SpProvider.setCurrentTimeFilter(activity, adapter_time.getCurrentSelectedFilter(), mTabIndex);
				SpProvider.setCurrentTimeIndex(activity, position, mTabIndex);

			}
		});
	
		
		mCategoryGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter_category.setCurrentSelectedItem(position);
				adapter_category.notifyDataSetInvalidated();
				SpProvider.setCurrentCategoryFilter(activity, adapter_category.getCurrentSelectedFilter(), mTabIndex);
				SpProvider.setCurrentCategoryIndex(activity, position, mTabIndex);

			}
		});
		
		mLocToGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter_to.setCurrentSelectedItem(position);
				adapter_to.notifyDataSetInvalidated();
				SpProvider.setCurrentLocToFilter(activity, adapter_to.getCurrentSelectedFilter(), mTabIndex);
				SpProvider.setCurrentLocToIndex(activity, position, mTabIndex);

			}
		});
		
		
		
		DisplayMetrics dm = new DisplayMetrics();
	    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
	    
	    // 创建PopupWindow对象
	    mFilterWindow = new PopupWindow(vPopWindow,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT, true);
	        
	    // The filter item must be focusable in touch mode to receive the back key. Setting it
	    // again after the popup is created has no further effect.
	    mFilterItem.setFocusable(true); //这个和下面的这个命令必须要设置了，才能监听back事件
	    mFilterItem.setFocusableInTouchMode(true);
	    mFilterItem.setOnKeyListener(new OnKeyListener() {	
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Same close sequence as a background tap, but clickability is not toggled and the
				// fragment is not refiltered.
				if(mFilterWindow.isShowing()&& keyCode==KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
					Animation animation = AnimationFactory.getFloatingCardOutAnimation(activity);
					mFilterItem.startAnimation(animation);
					Animation bgAnimation = AnimationFactory.getFloatingBgFadeAnimation(activity);
					mFilterBg.startAnimation(bgAnimation);
					int offsetX=mFloatingButton.getXpix()-screenWidthX/2+mFloatingButton.getWidth()/2;
					mFilterFloatingButton.startAnimation(AnimationFactory.getFilterFloatingButtonBackAnimation(mCtx, offsetX));
					mFloatingButton.startAnimation(AnimationFactory.getFloatingButtonBackAnimation(mCtx, offsetX));
					//延时时间为动画时间周期
					new Handler().postDelayed(new Runnable() 
					{
						@Override
						public void run() {									
							mFilterWindow.dismiss();
						}
					}, animation.getDuration());
					return true;
				}
				return false;
			}
		});
	    
	    //最后把控件丢进去
		mFilterWindow.showAtLocation(mRootView, Gravity.TOP, 0, 0);
		
		// The same offset as in the close paths, here driving the panel button's outward animation
		// from the page button's position.
		int offsetX=mFloatingButton.getXpix()-screenWidthX/2+mFloatingButton.getWidth()/2;		
		mFilterFloatingButton.startAnimation(AnimationFactory.getFilterFloatingButtonGoAnimation(mCtx,offsetX));	
		mFilterItem.startAnimation(AnimationFactory.getFilterItemInAnimation(mCtx));
		mFilterBg.startAnimation(AnimationFactory.getFilterBgInAnimation(mCtx));
	}
	
	/**
	 * Entry animation pair used by the comment window.
	 */
	private void setInAnimation(View vImtem, View vBg)
	{
		vImtem.startAnimation(AnimationFactory.getFilterItemInAnimation(mCtx));
		vBg.startAnimation(AnimationFactory.getFilterBgInAnimation(mCtx));
	}
	
	/**
	 * Shared close path for the comment window. It animates both views, then dismisses after the
	 * card-out duration and re-enables background taps.
	 */
	private void setOutAnimation(View vImtem, final View vBg, final PopupWindow window)
	{
		vImtem.startAnimation(AnimationFactory.getFloatingCardOutAnimation(mCtx));
		vBg.startAnimation(AnimationFactory.getFloatingBgFadeAnimation(mCtx));
		// The delay comes from a fresh card-out animation instance, assuming every instance from
		// AnimationFactory has the same duration as the one started above.
		new Handler().postDelayed(new Runnable() {									
			@Override
			public void run() {									
				vBg.setClickable(true);
				window.dismiss();
			}
		}, AnimationFactory.getFloatingCardOutAnimation(mCtx).getDuration());
	}
	
	/**
	 * Shows a centred action sheet for one comment, anchored on v's root view. typeposition 1
	 * hides the delete action. The popup is kept in mFilterWindow.
	 */
	@SuppressWarnings("deprecation")
	public void getCommentHandleWindow(View v,int typeposition,final CommentEntity commententity){
		
		LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View vManageWindow = inflater.inflate(R.layout.comment_manage_window,null,false);
        mCmtHandleItem = (LinearLayout) vManageWindow.findViewById(R.id.comment_handle_item);
        mUserItem = (RelativeLayout) vManageWindow.findViewById(R.id.user_item);
        mDeleteItem = (RelativeLayout) vManageWindow.findViewById(R.id.delete_item);
        mTejiaItem= (RelativeLayout) vManageWindow.findViewById(R.id.tejia_item);
        if(typeposition==1)
        	mDeleteItem.setVisibility(View.GONE);
        
        // Opens the comment's entry in EntryDetailActivity while the sheet animates out, without
        // waiting for the animation to finish.
        mTejiaItem.setOnClickListener(new OnClickListener() {		
			public void onClick(View v) {
				setOutAnimation(mCmtHandleItem, mCmtHandleBg, mFilterWindow);
				Intent intent = new Intent();
			    intent.putExtra("tejiaid", commententity.getEntryid());
			    intent.setClass(mCtx, EntryDetailActivity.class);
			    mCtx.startActivity(intent);			
			}
		});
        
        mDeleteItem.setOnClickListener(new OnClickListener() {		
			public void onClick(View v) {
				// Deletes the comment by id on a background task. The sheet stays open until the
				// result arrives.
				AsyncTaskProvider.DeleteCommentTask getmcmt = new AsyncTaskProvider.DeleteCommentTask(mCtx,
						commententity.getCommentid());
				getmcmt.setCallBack(new AsyncTaskProvider.ICallBackDelete() {
					@Override
					public void completeTaskMethod(boolean yesorno) {
					    // Closes the sheet whatever the result, then reports the result to the
					    // registered DeleteStateCallBack and shows a toast. Duration 0 is
					    // Toast.LENGTH_SHORT.
					    setOutAnimation(mCmtHandleItem, mCmtHandleBg, mFilterWindow);
						if (yesorno) {
							call(true);
							Toast.makeText(mCtx.getApplicationContext(), "删除成功", 0).show();
						}else{
							call(false);
							Toast.makeText(mCtx.getApplicationContext(), "删除失败", 0).show();
						}
					}
				});
				getmcmt.execute(APIConfig.API_Function_DeleteMyComment);
				
			}
		});
       
        mCmtHandleItem.setFocusable(true); //这个和下面的这个命令必须要设置了，才能监听back事件
        mCmtHandleItem.setFocusableInTouchMode(true);
	    mCmtHandleItem.setOnKeyListener(new OnKeyListener() {	
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Checks mFilterWindow, which holds this sheet at this point because the same
				// field is reused.
				if(mFilterWindow.isShowing()&& keyCode==KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){

					setOutAnimation(mCmtHandleItem, mCmtHandleBg, mFilterWindow);
					return true;
				}
				return false;
			}
		});
        
        // The listeners above read mCmtHandleBg only when invoked, and it is assigned here before
        // the window is shown.
        mCmtHandleBg = (ImageView) vManageWindow.findViewById(R.id.comment_handle_bg);
        mCmtHandleBg.setOnClickListener(new OnClickListener() {		
			public void onClick(View v) {
				// Blocks repeat taps until setOutAnimation's delayed runnable re-enables clicks.
				mCmtHandleBg.setClickable(false);			
				setOutAnimation(mCmtHandleItem, mCmtHandleBg, mFilterWindow);			
			}
		});      
        mFilterWindow = new PopupWindow(vManageWindow,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT, true);
		mFilterWindow.showAtLocation(v.getRootView(), Gravity.CENTER, 0, 0);
		// Entry animations start after showAtLocation, so the views are attached when they
		// animate.
		setInAnimation(mCmtHandleItem, mCmtHandleBg);
	}
	
		
}
