/*
 * Backs a list that shows one TejiaEntity as a fixed sequence of rows: a title row with the author
 * avatar, an optional row of origin, destination and dates, a web row that renders the entry body
 * in a WebView with a RushBuy list beneath it, and a bottom blank row. The constructor flag picks
 * which row sequence getCount and getItemViewType read. Binding the web row stores that row's
 * RushBuy containers in fields and then calls refreshRushBuyList, which rebuilds the RushBuy rows.
 * RushBuyMoreListener later reads the stored more bar and rows through the package-private
 * accessors and sets moreExpanded.
 */
package fm.lvxing.haowan.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import fm.lvxing.entity.TejiaEntity;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.model.RushBuy;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.util.CookieSyncHelper;
import fm.lvxing.util.EmbedWebViewClient;
import fm.lvxing.util.TejiaTextUtils;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.widget.CircleImageView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("InflateParams")
public class TejiaDetailAdapter extends BaseAdapter {
	private TejiaEntity tejia;
	/**
	 * Must be a BaseActivity, because the web row casts it when it builds its EmbedWebViewClient.
	 */
	private Context context;
	private LayoutInflater inflater;
	private View header;
	/**
	 * Web view of the most recently inflated web row; it is null until getView first inflates one,
	 * and getWebView returns it.
	 */
	private WebView webView;

	/**
	 * Containers of the bound web row, set in getView case 2; while rushBuyLayout is null,
	 * refreshRushBuyList returns at once.
	 */
	private LinearLayout rushBuyLayout;
	private LinearLayout rushBuyList;
	/**
	 * More bar built by the last refresh that inserted one; RushBuyMoreListener reads it.
	 */
	private RelativeLayout moreBarLayout;

	/**
	 * These are the values that getView switches on as the literals 0 to 4; each array below lists
	 * the row type for each position in order.
	 */
	final int viewTypeBlank = 3;
	final int viewTypeTitle = 0;
	final int viewTypeLocTime = 1;
	final int viewTypeWeb = 2;
	final int viewTypeRushBuy = 4;

	final int[] allViewTypes = { viewTypeTitle, viewTypeLocTime, viewTypeWeb,
			viewTypeBlank };

	final int[] compactViewTypes = { viewTypeTitle, viewTypeWeb, viewTypeBlank };

	/**
	 * The constructor overwrites this with isValidTime; see getCount for which array each value
	 * selects.
	 */
	private boolean compact = true;


	private List<RushBuy> rushBuys;
	/**
	 * Ids of RushBuy entries already added; a pending entry whose id is in this set shows the
	 * added button instead of the add button.
	 */
	private Set<Integer> addedRushBuyIds;

	/**
	 * Every item row built by the last refresh, visible or hidden; each refresh clears and refills
	 * it.
	 */
	private List<RelativeLayout> rushBuyItems = new ArrayList<>();

	/**
	 * Shared by the add, added and text-wrap views of every item; each of those views carries its
	 * RushBuy id as its tag, so the listener can tell the entries apart.
	 */
	private OnClickListener rushBuyClickListener;
	public boolean hasWebView = false;

	private int pendingCount = 0;

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int itemType = getItemViewType(position);
		final int count = getCount(); 
		WebHolder whd = null;
		TitleHolder thd = null;
		LocTimeHolder ltd = null;
		// Each row type is inflated once and then reused: a fresh inflate builds the holder and
		// stores it as the tag, a reused view reads it back, and the bind switch below fills it.
		if (convertView == null) {
			// Rebuilt from context on each inflate; refreshRushBuyList inflates its rows through
			// this same field.
			inflater = LayoutInflater.from(context);
			switch (itemType) {
			case 0:
				convertView = inflater.inflate(R.layout.title_layout, null);
				thd = new TitleHolder();
				thd.title = (TextView) convertView.findViewById(R.id.profile_title);
				thd.category = (TextView) convertView
						.findViewById(R.id.profile_category);
				thd.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
				thd.avatarName = (TextView) convertView.findViewById(R.id.avatar_name);
				thd.publishTime = (TextView) convertView.findViewById(R.id.publish_time);
				convertView.setTag(thd);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.loc_time_item_layout,
						null);
				ltd = new LocTimeHolder();
				ltd.locFrom = (TextView) convertView.findViewById(R.id.loc_from_data);
				ltd.locTo = (TextView) convertView.findViewById(R.id.loc_to_data);
				ltd.timeData = (TextView) convertView.findViewById(R.id.time_data);
				ltd.locFromItem = convertView.findViewById(R.id.loc_from_item);
				ltd.locToItem = convertView.findViewById(R.id.loc_to_item);
				ltd.timeItem = convertView.findViewById(R.id.time_item);
				ltd.metaSection = convertView.findViewById(R.id.meta_section);
				ltd.locDivider = convertView.findViewById(R.id.loc_divider);
				ltd.locToDivider = convertView.findViewById(R.id.loc_to_divider);
				convertView.setTag(ltd);
				break;
			case 2:
				convertView = inflater.inflate(R.layout.webview_item_layout,
						null);
				whd = new WebHolder();
				whd.webView = (WebView) convertView.findViewById(R.id.profile_web);
				whd.progressBar = (ProgressBar) convertView
						.findViewById(R.id.webview_progressbar);
				whd.webText = (TextView) convertView.findViewById(R.id.web_text);
				webView = whd.webView;

				whd.rushBuyLayout = (LinearLayout) convertView
						.findViewById(R.id.entry_detail_rush_buy_layout);
				whd.rushBuyList = (LinearLayout) convertView
						.findViewById(R.id.entry_detail_rush_buy_list);

				convertView.setTag(whd);
				break;
			// The blank row has nothing to bind in the switch below.
			case 3:
				convertView = inflater.inflate(
						R.layout.listview_bottom_blank_image, null);
				BlankHolder blh = new BlankHolder();
				blh.blankImage = (ImageView) convertView.findViewById(R.id.blank_image);
				convertView.setTag(blh);
				break;
			case 4:
				RushBuyHolder rbh = new RushBuyHolder();
	            convertView = inflater.inflate(
	            		R.layout.entry_detail_rush_buy_layout, null);
	            convertView.setTag(rbh);
				break;
			}
		} else {
			switch (itemType) {
			case 0:
				thd = (TitleHolder) convertView.getTag();
				break;
			case 1:
				ltd = (LocTimeHolder) convertView.getTag();
				break;
			case 2:
				whd = (WebHolder) convertView.getTag();
				break;
			case 3:
				BlankHolder blh = (BlankHolder) convertView.getTag();
				break;
			case 4:
				RushBuyHolder rbh = (RushBuyHolder) convertView.getTag();
				break;
			}
		}
		switch (itemType) {
		case 0:
			thd.category.setText(tejia.getTejia_CategoryEntity().getCategory_Name());
			thd.category
					.setBackgroundColor(TejiaTextUtils
							.getTypeColor(tejia.getTejia_CategoryEntity()
									.getCategory_Id(), context, tejia
									.isTejia_IsSoldOut(), tejia
									.isTejia_IsTermEnd()));
			thd.title.setText(tejia.getTejia_Title());
			// The avatar stays invisible until the loader reports a result: it becomes visible on
			// completion, becomes visible with a default avatar background on failure, and stays
			// hidden on cancel.
			final View avatarView = thd.avatar;
			avatarView.setVisibility(View.INVISIBLE);
			CommonUtils.getImageLoader(context).displayImage(
					tejia.getAuthor_entity().getmAuthorAvatarAddress(), thd.avatar,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							avatarView.setVisibility(View.VISIBLE);
							avatarView
									.setBackgroundResource(R.drawable.load_failed_default_avatar);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {
							avatarView.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
						}
					});
			thd.avatarName.setText(tejia.getAuthor_entity().getmAuthorName());
			thd.publishTime.setText(tejia.getTejia_Ctime());
			break;
		case 1:
			ltd.locFrom
					.setText(TejiaTextUtils.joinWithIndent(tejia
							.getTejia_LocFromArr()));
			ltd.locTo
					.setText(TejiaTextUtils.joinWithIndent(tejia
							.getTejia_LocToArr()));
			// A null joined string becomes empty, and any other string is trimmed before display.
			String termDays = TejiaTextUtils.joinWithSlash(tejia
					.getTejia_TermDaysAll());
			if (termDays == null)
				termDays = "";
			else
				termDays = termDays.trim();
			ltd.timeData.setText(termDays);

			// 判断是否有数据被隐藏
			Boolean f = tejia.getTejia_LocFromArr().isEmpty() ? false : true;
			Boolean t = tejia.getTejia_LocToArr().isEmpty() ? false : true;
			Boolean d = tejia.getTejia_TermDaysAll().isEmpty() ? false : true;

			// These calls only hide views; nothing in this case sets them visible again when the
			// row is bound anew.
			if (!f) { // 隐藏出发地
				ltd.locFromItem.setVisibility(View.GONE);
			}
			if (!t) { // 隐藏目的地
				ltd.locToItem.setVisibility(View.GONE);
			}
			if (!d) { // 隐藏时间
				ltd.timeItem.setVisibility(View.GONE);
			}
			// 以上三种全部隐藏，所有icon和divider全部隐藏
			 if ((!f) && (!t) && (!d)) {
				 ltd.metaSection.setVisibility(View.GONE);
			 } else if (!d) {
				 // 时间隐藏，目的页divider隐藏
				 if (t) {
					 // Example: with origin and destination present but no dates, the destination
					 // divider is hidden; with origin only, the origin divider is hidden instead.
					 ltd.locToDivider.setVisibility(View.GONE);
				 } else if (f) {
					 // 目的时间隐藏，出发页divide隐藏
					 ltd.locDivider.setVisibility(View.GONE);
				 }
			 }

			break;
		case 2:
			// Recorded before refreshRushBuyList runs at the end of this case, because that method
			// returns early while these fields are null.
			rushBuyLayout = whd.rushBuyLayout;
			rushBuyList   = whd.rushBuyList;

			hasWebView = true;
			CookieSyncHelper cookieSyncHelper = new CookieSyncHelper(
					whd.webView.getContext());
			cookieSyncHelper.syncCookies();

			WebSettings settings = whd.webView.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setUseWideViewPort(false);
			settings.setLightTouchEnabled(true);
			settings.setLoadWithOverviewMode(true);
			// setEnableSmoothTransition exists from API 11 and setMixedContentMode from API 21,
			// hence the version checks.
			if (Build.VERSION.SDK_INT >= 11) {
				settings.setEnableSmoothTransition(true);
			}
			if (Build.VERSION.SDK_INT >= 21) {
				settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			}
			// The app version tag is appended only when the agent string lacks the marker text
			// checked here.
			String ua = settings.getUserAgentString();
			if (!ua.contains(" LxFM")) {
				ua += " " + CommonUtils.getAppVersionTag(context);
				settings.setUserAgentString(ua);
			}

			whd.webView.setScrollContainer(true);
			whd.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			whd.webView.setFocusable(false);
			whd.webView.setClickable(false);
			whd.webView.setWebViewClient(new EmbedWebViewClient(((BaseActivity) context), tejia.getSource()));
			whd.webView.setWebChromeClient(new ProgressChromeClient(this, whd));
			// Used as the base URL of the loaded HTML, so relative links and resources in the body
			// resolve against it; the extra parameter starts with an ampersand, so the embed URL
			// is expected to carry a query string already.
			String url = tejia.getTejia_AppEmbedUrl();
			if (context.getResources().getBoolean(R.bool.card_item_use_large_pic)) {
				url += "&max_image_width=800";
			}
			whd.progressBar.setVisibility(View.GONE);
			whd.webView.setVisibility(View.VISIBLE);
			String html = tejia.getEntryBody();
			// Replace the marked user id block in the body with the current user id
			Pattern pattern = Pattern.compile(".*(/\\*REPLACE_USER_ID_START\\*/.*\\*REPLACE_USER_ID_END\\*/).*", Pattern.DOTALL | Pattern.MULTILINE);
			Matcher matcher = pattern.matcher(html);
			int uid = UserPrefs.getUserId(context);
			if (matcher.matches()) {
				String appHtml = matcher.group(1);
				// Replacing the whole string with the id leaves just the id as text; the next line
				// then swaps every copy of the marked block for it.
				String replaceHtml = appHtml.replace(appHtml, uid + "");
				html = html.replace(appHtml, replaceHtml);
			}
			whd.webView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", null);
			// The RushBuy list is rebuilt on every bind of the web row.
			refreshRushBuyList();
			break;
		}

		return convertView;
	}

	@Override
	public int getCount() {
		// When compact is true the list has four rows from allViewTypes, including the location
		// and time row; when false it has three rows from compactViewTypes.
		if (!compact) {
			return compactViewTypes.length;
		}else {
			return allViewTypes.length;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		int itemType = 0;
		// position must be below getCount, or the array index throws.
		if (!compact) {
			itemType = compactViewTypes[position];
		} else {
			itemType = allViewTypes[position];
		}
		return itemType;
	}

	@Override
	public int getViewTypeCount() {
		// Always 4, which covers the types 0 to 3 that the arrays hold; ListView expects every
		// type from getItemViewType to be below this count.
		return allViewTypes.length;
	}

	public TejiaDetailAdapter(Context context, TejiaEntity tejia, View header,
			List<RushBuy> rushBuys, Set<Integer> addedRushBuyIds,
			OnClickListener clickListener, boolean isValidTime) {
		this.context = context;
		this.tejia = tejia;
		this.inflater = LayoutInflater.from(context);
		this.header = header;
		this.rushBuys = rushBuys;
		this.addedRushBuyIds = addedRushBuyIds;
		this.rushBuyClickListener = clickListener;
		this.compact = isValidTime;
	}

	public WebView getWebView() {
		return webView;
	}

	@SuppressLint("SimpleDateFormat")
	public void refreshRushBuyList() {
		// Nothing is built until a bound web row has supplied the containers.
		if (rushBuyLayout == null) {
			return;
		}
		// Old rows are removed and the item list emptied first, so a repeated refresh does not
		// duplicate them.
		rushBuyList.removeAllViews();
		rushBuyItems.clear();
		if (rushBuys.size() == 0) {
			rushBuyLayout.setVisibility(RelativeLayout.GONE);
		} else {
			rushBuyLayout.setVisibility(RelativeLayout.VISIBLE);
			int total = rushBuys.size();
			int index = 0;
			int pendingCount = 0;
			boolean moreBarAdded = false;
			for (RushBuy rush : rushBuys) {
				// Timestamp.valueOf needs the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
				// IllegalArgumentException on any other text.
				Timestamp time = Timestamp.valueOf(rush.getRushTimestamp());
				long t1 = time.getTime();
				long t2 = System.currentTimeMillis();
				// An entry is expired once its time is before now, and just expired during the
				// first hour after that time (3,600,000 ms).
				boolean expired = t1 < t2;
				boolean justExpired = expired && (t2 - t1 < 1000 * 3600);

				// When the list is not expanded, the bar is inserted once, before the third entry,
				// and total - index then counts the entries from that one on. Example: five
				// entries give a bar reading 还有3条抢购 after the second row, with rows three to five
				// hidden; two entries give no bar.
				if (!moreExpanded &&
						!moreBarAdded && index >= 2 && total - index > 0) {
					moreBarAdded = true;
					RelativeLayout moreBtnBarLayout =
						(RelativeLayout) inflater.inflate(
						R.layout.entry_detail_rush_buy_list_item_more_btn_bar_layout, null);
					RelativeLayout wrapLayout = (RelativeLayout) moreBtnBarLayout
							.findViewById(R.id.entry_detail_rush_buy_list_more_btn_bar_wrap);

					TextView moreBtnText = (TextView) moreBtnBarLayout
							.findViewById(R.id.entry_detail_rush_buy_item_more_btn_bar_text);
					String moreBtnTextStr = "还有" + (total - index) + "条抢购";
					moreBtnText.setText(moreBtnTextStr);

                    // Kept so that RushBuyMoreListener can hide this bar when it is clicked.
                    moreBarLayout = moreBtnBarLayout;

					rushBuyList.addView(moreBtnBarLayout);
					moreBtnBarLayout.setOnClickListener(new RushBuyMoreListener(this));
				}
				// Incremented before the row is built, so index is 1 for the first entry.
				index++;
				if (!expired) {
					pendingCount++;
				}

				RelativeLayout itemLayout = (RelativeLayout) inflater.inflate(
						R.layout.entry_detail_rush_buy_list_item_layout, null);
				TextView day = (TextView) itemLayout
						.findViewById(R.id.entry_detail_rush_buy_item_day);
				TextView ttl = (TextView) itemLayout
						.findViewById(R.id.entry_detail_rush_buy_item_ttl);
				TextView title = (TextView) itemLayout
						.findViewById(R.id.entry_detail_rush_buy_item_title);

				ImageButton addBtn = (ImageButton) itemLayout
						.findViewById(R.id.entry_detail_rush_buy_item_btn_add);
				ImageButton addedBtn = (ImageButton) itemLayout
						.findViewById(R.id.entry_detail_rush_buy_item_btn_added);
				ImageButton disabledBtn = (ImageButton) itemLayout
						.findViewById(R.id.entry_detail_rush_buy_item_btn_disabled);

				RelativeLayout textWrap = (RelativeLayout) itemLayout
						.findViewById(R.id.entry_detail_rush_buy_item_text_wrap);

				View topLine = (View) itemLayout
						.findViewById(R.id.entry_detail_rush_buy_item_top_line);

				// The first row has no top separator line.
				if (index == 1) {
					topLine.setVisibility(View.GONE);
				}

				// Expired entries show only the disabled button, which gets no click listener;
				// pending entries show the added or add button depending on addedRushBuyIds.
				if (expired) {
					addBtn.setVisibility(View.GONE);
					addedBtn.setVisibility(View.GONE);
					disabledBtn.setVisibility(View.VISIBLE);
				} else if (addedRushBuyIds.contains(rush.getId())) {
					addBtn.setVisibility(View.GONE);
					addedBtn.setVisibility(View.VISIBLE);
					disabledBtn.setVisibility(View.GONE);
				} else {
					addBtn.setVisibility(View.VISIBLE);
					addedBtn.setVisibility(View.GONE);
					disabledBtn.setVisibility(View.GONE);
				}

				// Formats in the default time zone and locale; for example, March 5 at 14:30
				// becomes 3月5日 14:30.
				SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm");
				String dayStr = format.format(time);
				String titleStr = "" + rush.getTitle();
				day.setText(dayStr);
				title.setText(titleStr.trim());

				String ttlStr = "";
				// After the swap t2 is the later time, so diff below is never negative.
				if (t1 >= t2) {
					long temp = t1;
					t1 = t2;
					t2 = temp;
				}
				// Days are shown when nonzero, hours when nonzero, minutes only when there are no
				// days, and seconds only when there are no days or hours. Example: 95,410 s ahead
				// is 1 day, 2 h, 30 min and 10 s, which gives 1天2小时后; 3 h 5 min in the past gives
				// 3小时5分前.
				long diff = (t2 - t1) / 1000;
				long diffDay = diff / 3600 / 24;
				if (diffDay > 0) {
					ttlStr += diffDay + "天";
					diff = diff - diffDay * 3600 * 24;
				}
				long diffHour = diff / 3600;
				if (diffHour > 0) {
					ttlStr += diffHour + "小时";
					diff = diff - diffHour * 3600;
				}
				long diffMinute = diff / 60;
				if (diffMinute > 0 && diffDay == 0) {
					ttlStr += diffMinute + "分";
					diff = diff - diffMinute * 60;
				}
				if (diff > 0 && diffHour == 0 && diffDay == 0) {
					ttlStr += diff + "秒";
				}
				// When both times are equal the entry is not expired, so only the suffix 后
				// remains; within the first hour after the time, the whole text becomes 已开抢.
				ttlStr += expired ? "前" : "后";
				if (justExpired) {
					ttlStr = "已开抢";
				}
				ttl.setText(ttlStr);

				// Expired entries get the light red color resource, and pending ones get grey.
				if (expired) {
					ttl.setTextColor(context.getResources().getColor(
							R.color.fm_lightred));
				} else {
					ttl.setTextColor(Color.parseColor("#999999"));
				}

				addBtn.setOnClickListener(rushBuyClickListener);
				addedBtn.setOnClickListener(rushBuyClickListener);
				textWrap.setOnClickListener(rushBuyClickListener);

				addBtn.setTag(rush.getId());
				addedBtn.setTag(rush.getId());
				textWrap.setTag(rush.getId());

				// Only rows after the bar are hidden, and only while not expanded; rushBuyItems
				// still lists every row so the more listener can show them all.
				if (moreBarAdded && !moreExpanded) {
					itemLayout.setVisibility(View.GONE);
				}
				rushBuyList.addView(itemLayout);
				rushBuyItems.add(itemLayout);
			}

		}

	}

	public class TitleHolder {
		TextView title;
		TextView category;
		CircleImageView avatar;
		TextView avatarName;
		TextView publishTime;
	}

	public class RushBuyHolder {

	}

	/**
	 * Also carries the RushBuy containers, which each bind copies into the adapter fields.
	 */
	public class WebHolder {
		WebView webView;
		TextView webText;
		ProgressBar progressBar;

		LinearLayout rushBuyLayout;
		LinearLayout rushBuyList;
	}

	public class LocTimeHolder {
		TextView locFrom;
		TextView locTo;
		TextView timeData;
        View locFromItem;
        View locToItem;
        View timeItem;
        View metaSection;
        View locDivider;
        View locToDivider;
	}

	public class BlankHolder {
		ImageView blankImage;
	}

	/**
	 * Package-private accessors for RushBuyMoreListener; getRushBuyItems returns the live list,
	 * not a copy.
	 */
	final RelativeLayout getMoreBarLayout() {
        return moreBarLayout;
	}

	final List<RelativeLayout> getRushBuyItems() {
		return rushBuyItems;
	}
	/**
	 * RushBuyMoreListener sets this to true, and nothing in this class sets it back, so every
	 * later refresh adds no bar and hides no rows.
	 */
	private boolean moreExpanded = false;


	final void setMoreExpanded(boolean moreExpanded) {
		this.moreExpanded = moreExpanded;
	}
}
