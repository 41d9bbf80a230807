/*
 * Builds a four-row detail screen for one TejiaEntity as a BaseAdapter. The rows are a
 * title/author header, a from/to/term meta section, a WebView showing the entry body HTML followed
 * by a rush-buy list, and a blank footer image. getView inflates each row type the first time it
 * is needed and keeps its views in a holder stored as the view's tag. Binding the web row also
 * records that row's rush-buy containers in fields, and renderRushBuyList then fills them. The
 * rush-buy list keeps the first two items visible behind a "more" bar until the user taps it, and
 * a flag keeps everything visible on later re-renders.
 */
package fm.lvxing.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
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

import fm.lvxing.util.CommonUtils;
import fm.lvxing.entity.TejiaEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.tejia.model.RushBuy;
import fm.lvxing.utils.CopyCookieToWebView;
import fm.lvxing.util.EmbedWebViewClient;
import fm.lvxing.utils.MyTextUtils;
import fm.lvxing.utils.SpProvider;
import fm.lvxing.utils.Utils;
import fm.lvxing.view.AppActivity;
import fm.lvxing.widget.CircleImageView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("InflateParams")
public class ProfileAdapter extends BaseAdapter {
    private static final String LOG_TAG = "ProfileAdapter";
    /**
     * Static, so it is shared by every adapter instance; it is set true when the web row is first
     * bound, and nothing here resets it.
     */
    public static boolean mIsWebAlreadyGetView = false;
    /**
     * Package-visible so HideLoadingTask can post to the UI thread; getView also casts it to
     * BaseActivity for the web row.
     */
    Context mCtx;
    private LayoutInflater mInflater;

    private View mRootView;
    /**
     * Stays null until the web row has been bound, and renderRushBuyList does nothing while it is
     * null.
     */
    private LinearLayout vRushBuyLayout;
    private LinearLayout vRushBuyList;

    public class ViewHolder1 {
        TextView mProfileTitle, mAuthorName, mProfileCategory, mPublishtime;
        CircleImageView mAuthorAvatar;
    }

    public class ViewHolder2 {
        TextView mFromDataText, mToDataText, mTimeDataText;
        View mFromWrap, mToWrap, mTimeWrap, mParentWrap, mDivFrom, mDivTo;
    }

    /**
     * Holder for the web row, which carries the embedded page plus the rush-buy section that sits
     * under it.
     */
    public class ViewHolder3 {
        WebView mWebView;
        ProgressBar mProgressBar;
        TextView mHtmlTxt;
        LinearLayout mRushBuyLayout;
        LinearLayout mRushBuyList;
    }

    public class ViewHolder4 {
        ImageView mImageView;
    }

    public class ViewHolder5 {
    }

    final int VIEW_TYPE = 3;
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;
    final int TYPE_4 = 3;
    final int TYPE_5 = 4;
    /**
     * Position i is shown with type ALL_TYPES[i], so the row count, the row order and the
     * view-type count all come from this array.
     */
    final int[] ALL_TYPES = new int[]{TYPE_1, TYPE_2, TYPE_3, TYPE_4};
    private TejiaEntity mTejiaEntity;
    private WebView mWebView = null;
    private int mAnimationCount = 0;

    private List<RushBuy> mRushBuyList;
    /**
     * Ids of rush buys the user already added; each future item whose id is in this set shows the
     * "added" button instead of "add".
     */
    private Set<Integer> mRushBuyAddedSet;
    /**
     * Set once the more bar has been tapped; after that, re-renders neither add the bar nor hide
     * any items.
     */
    private boolean RushBuyMoreBtnBarDone;
    private RelativeLayout vRushBuyMoreBtnBar;
    /**
     * Every item row built by the last render, kept so the more bar's click can reveal the hidden
     * ones.
     */
    private List<RelativeLayout> vRushBuyItemList;
    /**
     * Shared by the add, added and text views of every item; each of those views carries its rush
     * buy's id as its tag so the handler can tell items apart.
     */
    private View.OnClickListener RushBuyItemClickHandler;

    /**
     * Keeps the given lists and the set as passed in, so changes the caller makes to them show up
     * on the next renderRushBuyList call.
     */
    public ProfileAdapter(Context context, TejiaEntity tejiaEntity,
                          View rootView, List<RushBuy> rushBuyList,
                          Set<Integer> rushBuyAddedSet, View.OnClickListener rushBuyItemOnClick) {
        RushBuyMoreBtnBarDone = false;
        vRushBuyItemList = new ArrayList<>();
        mCtx = context;
        mTejiaEntity = tejiaEntity;
        mInflater = LayoutInflater.from(context);
        mRootView = rootView;
        mRushBuyList = rushBuyList;
        mRushBuyAddedSet = rushBuyAddedSet;
        RushBuyItemClickHandler = rushBuyItemOnClick;
    }

    @Override
    public int getCount() {
        // Always four rows, one per entry of ALL_TYPES.
        return ALL_TYPES.length;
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
        // Position is used directly as an array index, so only positions 0 to 3 are valid.
        return ALL_TYPES[position];
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the largest type value returned; the types are 0 to 3 and the count is 4.
        return ALL_TYPES.length;
    }


    /**
     * Creates or reuses a row view for the position's type and then binds the entity's data into
     * it. For the web row, binding also loads the page and rebuilds the rush-buy list.
     */
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;
        ViewHolder4 holder4 = null;
        ViewHolder5 holder5 = null;
        int type = getItemViewType(position);
        int typeCount = getCount();

        // A null convertView means a fresh row: inflate its layout, look up its child views once,
        // and keep them in a holder set as the tag.
        if (convertView == null) {
            mInflater = LayoutInflater.from(mCtx);
            switch (type) {
                case TYPE_1:
                    // Inflated with a null parent, so the root's layout params are not taken from
                    // the list; the class-level InflateParams suppression covers this.
                    convertView = mInflater.inflate(R.layout.title_layout, null);
                    holder1 = new ViewHolder1();
                    holder1.mProfileTitle = (TextView) convertView.findViewById(R.id.profile_title);
                    holder1.mProfileCategory = (TextView) convertView.findViewById(R.id.profile_category);
                    holder1.mAuthorAvatar = (CircleImageView) convertView
                            .findViewById(R.id.avatar);
                    holder1.mAuthorName = (TextView) convertView
                            .findViewById(R.id.avatar_name);
                    holder1.mPublishtime = (TextView) convertView
                            .findViewById(R.id.publish_time);

                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    convertView = mInflater.inflate(R.layout.loc_time_item_layout, null);
                    holder2 = new ViewHolder2();
                    holder2.mFromDataText = (TextView) convertView
                            .findViewById(R.id.loc_from_data);
                    holder2.mToDataText = (TextView) convertView
                            .findViewById(R.id.loc_to_data);
                    holder2.mTimeDataText = (TextView) convertView
                            .findViewById(R.id.time_data);
                    holder2.mFromWrap = convertView
                            .findViewById(R.id.loc_from_item);
                    holder2.mToWrap = convertView
                            .findViewById(R.id.loc_to_item);
                    holder2.mTimeWrap = convertView
                            .findViewById(R.id.time_item);
                    holder2.mParentWrap = convertView.findViewById(R.id.meta_section);
                    holder2.mDivFrom = convertView.findViewById(R.id.loc_divider);
                    holder2.mDivTo = convertView.findViewById(R.id.loc_to_divider);

                    convertView.setTag(holder2);
                    break;
                case TYPE_3:
                    convertView = mInflater.inflate(R.layout.webview_item_layout, null);
                    holder3 = new ViewHolder3();
                    holder3.mWebView = (WebView) convertView.findViewById(R.id.profile_web);
                    holder3.mProgressBar = (ProgressBar) convertView.findViewById(R.id.webview_progressbar);
                    holder3.mHtmlTxt = (TextView) convertView.findViewById(R.id.web_text);
                    mWebView = holder3.mWebView;
                    holder3.mRushBuyLayout = (LinearLayout) convertView.findViewById(R.id.entry_detail_rush_buy_layout);
                    holder3.mRushBuyList = (LinearLayout) convertView.findViewById(R.id.entry_detail_rush_buy_list);
                    convertView.setTag(holder3);
                    break;
                case TYPE_4:
                    convertView = mInflater.inflate(R.layout.listview_bottom_blank_image, null);
                    holder4 = new ViewHolder4();
                    holder4.mImageView = (ImageView) convertView.findViewById(R.id.blank_image);
                    convertView.setTag(holder4);
                    break;
                case TYPE_5:
                    convertView = mInflater.inflate(R.layout.entry_detail_rush_buy_layout, null);
                    holder5 = new ViewHolder5();
                    convertView.setTag(holder5);
                    break;
                default:
                    break;
            }
        } else {
            // A recycled view of the same type already carries its holder in its tag, so only the
            // lookup is needed.
            switch (type) {
                case TYPE_1:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;

                case TYPE_2:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
                case TYPE_3:
                    holder3 = (ViewHolder3) convertView.getTag();
                    break;
                case TYPE_4:
                    holder4 = (ViewHolder4) convertView.getTag();
                    break;
                case TYPE_5:
                    holder5 = (ViewHolder5) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case TYPE_1:
                holder1.mProfileCategory.setText(mTejiaEntity.getTejia_CategoryEntity().getCategory_Name());
                holder1.mProfileCategory.setBackgroundColor(MyTextUtils.SetCategoryColor(mTejiaEntity.getTejia_CategoryEntity().getCategory_Id(), mCtx, mTejiaEntity.isTejia_IsSoldOut(), mTejiaEntity.isTejia_IsTermEnd()));

                String titletxt = mTejiaEntity.getTejia_TitleP();
                // The category view's current width is passed to the title styler; before its
                // first layout pass, getWidth returns 0.
                Spannable s = MyTextUtils.setCardTitleStyle(mCtx, mTejiaEntity.getTejia_CategoryEntity().getCategory_Name(), mTejiaEntity.getTejia_CategoryEntity().getCategory_Id(), holder1.mProfileCategory.getWidth(), mTejiaEntity.getTejia_TitleP(), R.color.titlecolor_profile, mTejiaEntity.isTejia_IsSoldOut(), mTejiaEntity.isTejia_IsTermEnd());
                holder1.mProfileTitle.setText(s);

                final View iconView = holder1.mAuthorAvatar;
                // The avatar stays hidden until its image finishes loading; if loading fails or is
                // cancelled, it remains invisible.
                iconView.setVisibility(View.INVISIBLE);
                CommonUtils.getImageLoader(mCtx).displayImage(mTejiaEntity.getAuthor_entity().getmAuthorAvatarAddress(), holder1.mAuthorAvatar, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // Runs only when the image loaded, revealing the avatar view captured
                        // above.
                        iconView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
                holder1.mAuthorName.setText(mTejiaEntity.getAuthor_entity().getmAuthorName());
                holder1.mPublishtime.setText(mTejiaEntity.getTejia_Ctime());

                break;

            case TYPE_2:
                holder2.mFromDataText.setText(MyTextUtils.ProfileLocTrans(mTejiaEntity
                        .getTejia_LocFromArr()));
                holder2.mToDataText.setText(MyTextUtils.ProfileLocTrans(mTejiaEntity
                        .getTejia_LocToArr()));
                String dayTxts = MyTextUtils.TermsDateTrans(mTejiaEntity
                        .getTejia_TermDaysAll());
                // A null term text is turned into an empty string so that trim() and setText work.
                if (dayTxts == null) {
                    dayTxts = "";
                }
                holder2.mTimeDataText.setText(dayTxts.trim());

                // Each empty source list hides its own sub-row; the section as a whole is hidden
                // only when all three are empty.
                boolean hasLocFrom = !mTejiaEntity.getTejia_LocFromArr().isEmpty();
                boolean hasLocTo = !mTejiaEntity.getTejia_LocToArr().isEmpty();
                boolean hasTime = !mTejiaEntity.getTejia_TermDaysAll().isEmpty();

                if (!hasLocFrom) {
                    holder2.mFromWrap.setVisibility(View.GONE);
                }
                if (!hasLocTo) {
                    holder2.mToWrap.setVisibility(View.GONE);
                }
                if (!hasTime) {
                    holder2.mTimeWrap.setVisibility(View.GONE);
                }

                // When time is missing, the divider left dangling after the last visible location
                // is hidden. For example, if from and to are present but time is empty, mDivTo is
                // hidden; if only from is present, mDivFrom is hidden.
                if (!hasLocFrom && !hasLocTo && !hasTime) {
                    holder2.mParentWrap.setVisibility(View.GONE);
                } else if (!hasTime) {
                    if (hasLocTo) {
                        holder2.mDivTo.setVisibility(View.GONE);
                    } else if (hasLocFrom) {
                        holder2.mDivFrom.setVisibility(View.GONE);
                    }
                }

                break;
            case TYPE_3:
                // These are recorded in fields so renderRushBuyList, which can also be called from
                // outside, knows where to draw.
                vRushBuyLayout = holder3.mRushBuyLayout;
                vRushBuyList = holder3.mRushBuyList;

                // Tells other code, through the static flag, that the web row has been bound at
                // least once.
                mIsWebAlreadyGetView = true;

                ViewHolder3 hldr = holder3;
                // Cookies are copied into the WebView's cookie store before the page is loaded
                // below, so requests made from the page can carry them.
                new CopyCookieToWebView(holder3.mWebView.getContext()).copy();
                WebSettings settings = holder3.mWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(false);
                settings.setLightTouchEnabled(true);
                settings.setLoadWithOverviewMode(true);
                if (Build.VERSION.SDK_INT >= 11) {
                    settings.setEnableSmoothTransition(true);
                }

                holder3.mWebView.setScrollContainer(true);
                holder3.mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                // Not focusable or clickable, so the list row does not take focus or row clicks
                // away from the list.
                holder3.mWebView.setFocusable(false);
                holder3.mWebView.setClickable(false);
                // mCtx must be a BaseActivity here, or the cast throws ClassCastException.
                holder3.mWebView.setWebViewClient(new EmbedWebViewClient((fm.lvxing.haowan.BaseActivity) mCtx, mTejiaEntity.getSource()));
                // Progress updates are received but ignored; the progress bar is hidden directly
                // further down.
                holder3.mWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int progress) {
                    }
                });
                hldr.mWebView = holder3.mWebView;
                // The embed URL serves as the base URL for the inline HTML, so the page's relative
                // links resolve against it.
                String url = mTejiaEntity.getTejia_AppEmbedUrl();
                boolean mUseLargePic = mCtx.getResources().getBoolean(R.bool.card_item_use_large_pic);
                // When the resource flag is on, an image-width limit of 800 is appended as an
                // extra query parameter; the URL is assumed to already have a query string.
                if (mUseLargePic) {
                    url += "&max_image_width=800";
                }

                // The loading state is dropped at once, with no wait for the page.
                hldr.mProgressBar.setVisibility(View.GONE);
                holder3.mWebView.setVisibility(View.VISIBLE);


                //load body
                String bodyHtml = mTejiaEntity.getEntryBody();
                Pattern pattern = Pattern.compile(".*(/\\*REPLACE_USER_ID_START\\*/.*\\*REPLACE_USER_ID_END\\*/).*", Pattern.DOTALL | Pattern.MULTILINE);
                Matcher matcher = pattern.matcher(bodyHtml);

                // The id is read on every bind, so a change in the stored id shows up the next
                // time the row is bound.
                int user_id = SpProvider.getQqUserId(mCtx);

                // With no marker pair in the body, the body is loaded unchanged; replace()
                // substitutes every occurrence of the captured text.
                if (matcher.matches()) {
                    // replace the marked placeholder block with the current user id
                    String _toR = matcher.group(1);
                    bodyHtml = bodyHtml.replace(_toR, user_id + "");
                }
                // Loading with a base URL, rather than loadData, lets relative resources and
                // cookies resolve against the embed URL.
                holder3.mWebView.loadDataWithBaseURL(url, bodyHtml, "text/html", "UTF-8", null);

                // The rush-buy list is rebuilt each time the web row is bound, because its
                // containers may belong to a newly inflated view.
                renderRushBuyList();

                break;
            case TYPE_4:
                break;
            case TYPE_5:
                break;
        }
        return convertView;
    }

    /**
     * Null until the web row has been created by getView.
     */
    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Requires the web row to have been created; otherwise mWebView is null and this throws
     * NullPointerException.
     */
    public void saveWebViewState(Bundle outState) {
        mWebView.saveState(outState);
    }

    /**
     * Rebuilds the rush-buy section from mRushBuyList on each call. For each item it shows the
     * date, the title, a relative time and the add, added or disabled button. Until the more bar
     * is tapped, only the first two items stay visible.
     */
    @SuppressLint("SimpleDateFormat")
    public void renderRushBuyList() {
        // Nothing to draw into until the web row has been bound.
        if (vRushBuyLayout == null) return;
        // Both the views and the tracking list are cleared so that repeated calls never duplicate
        // items.
        vRushBuyList.removeAllViews();
        vRushBuyItemList.clear();
        // An empty list hides the whole section rather than showing an empty header.
        if (mRushBuyList.size() == 0) {
            vRushBuyLayout.setVisibility(View.GONE);
            return;
        }
        vRushBuyLayout.setVisibility(View.VISIBLE);

        int rbtotal = mRushBuyList.size();
        int tcount = 0;
        int vcount = 0;
        boolean morebtnok = false;
        // Each item's timestamp is compared with the clock read at that iteration, so items in one
        // render can use slightly different "now" values.
        for (RushBuy rb : mRushBuyList) {
            String timeStr = rb.getRushTimestamp();
            // Timestamp.valueOf expects the yyyy-mm-dd hh:mm:ss[.f] form and throws
            // IllegalArgumentException for any other string.
            Timestamp ts = Timestamp.valueOf(timeStr);
            long rush_timestamp = ts.getTime();
            long current_timestamp = System.currentTimeMillis();
            boolean isPast = (rush_timestamp < current_timestamp);
            // An item that started less than one hour ago counts as started, and its relative-time
            // text is replaced below.
            boolean isTry = (isPast && (current_timestamp - rush_timestamp < 1000 * 3600));

            // The more bar is added once, just before the third item, and only if items remain.
            // For example, with 5 items, items 1 and 2 stay visible, the bar reports 3 more, and
            // items 3 to 5 are hidden. With 2 items, no bar is added.
            if (!RushBuyMoreBtnBarDone) {
                if (!morebtnok && tcount >= 2) {
                    if (rbtotal - tcount > 0) {
                        morebtnok = true;
                        RelativeLayout vMoreBar = (RelativeLayout) mInflater.inflate(R.layout.entry_detail_rush_buy_list_item_more_btn_bar_layout, null);
                        RelativeLayout layout = (RelativeLayout) vMoreBar.findViewById(R.id.entry_detail_rush_buy_list_more_btn_bar_wrap);
                        TextView vMoreBarText = (TextView) vMoreBar.findViewById(R.id.entry_detail_rush_buy_item_more_btn_bar_text);
                        vMoreBarText.setText("还有" + (rbtotal - tcount) + "条抢购");
                        vRushBuyMoreBtnBar = vMoreBar;
                        vRushBuyList.addView(vMoreBar);

                        // The listener reaches the bar and the item list through the adapter's
                        // fields, so it acts on the latest render.
                        vMoreBar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View bar = getMoreBtnBar();
                                if (bar != null) {
                                    bar.setVisibility(View.GONE);
                                    List<RelativeLayout> vItemList = getItemViewList();
                                    for (RelativeLayout vI : vItemList) {
                                        if (vI != null) vI.setVisibility(View.VISIBLE);
                                    }

                                    // Recorded so that later re-renders show every item and skip
                                    // the bar.
                                    setMoreBtnBarClicked(true);
                                }
                            }
                        });
                    }
                }
            }
            tcount++;
            if (!isPast) vcount++;

            RelativeLayout vItem = (RelativeLayout) mInflater.inflate(R.layout.entry_detail_rush_buy_list_item_layout, null);
            TextView vDay = (TextView) vItem.findViewById(R.id.entry_detail_rush_buy_item_day);
            TextView vTtl = (TextView) vItem.findViewById(R.id.entry_detail_rush_buy_item_ttl);
            TextView vDesc = (TextView) vItem.findViewById(R.id.entry_detail_rush_buy_item_title);

            ImageButton btn_add = (ImageButton) vItem.findViewById(R.id.entry_detail_rush_buy_item_btn_add);
            ImageButton btn_added = (ImageButton) vItem.findViewById(R.id.entry_detail_rush_buy_item_btn_added);
            ImageButton btn_disabled = (ImageButton) vItem.findViewById(R.id.entry_detail_rush_buy_item_btn_disabled);

            RelativeLayout text_wrap = (RelativeLayout) vItem.findViewById(R.id.entry_detail_rush_buy_item_text_wrap);

            // Past items get only the disabled button; future items choose between add and added
            // using the added-id set.
            if (isPast) {
                btn_add.setVisibility(View.GONE);
                btn_added.setVisibility(View.GONE);
                btn_disabled.setVisibility(View.VISIBLE);
            } else {
                boolean isAdded = mRushBuyAddedSet.contains(rb.getId());
                if (isAdded) {
                    btn_add.setVisibility(View.GONE);
                    btn_added.setVisibility(View.VISIBLE);
                    btn_disabled.setVisibility(View.GONE);
                } else {
                    btn_add.setVisibility(View.VISIBLE);
                    btn_added.setVisibility(View.GONE);
                    btn_disabled.setVisibility(View.GONE);
                }
            }

            // Formats in the device's default time zone as month, day and 24-hour time.
            SimpleDateFormat ds = new SimpleDateFormat("M月d日 HH:mm");
            String dstr = ds.format(ts);
            String title = "" + rb.getTitle();

            vDay.setText(dstr);
            vDesc.setText(title.trim());

            // The two times are swapped when needed so t1 is never less than t2, and the same
            // difference serves both past and future items.
            long t1 = rush_timestamp;
            long t2 = current_timestamp;
            if (t1 < t2) {
                t1 = current_timestamp;
                t2 = rush_timestamp;
            }

            String tDltStr = "";
            // Units are coarsened: days hide minutes and seconds, and hours hide seconds. For
            // example, 90061 s gives "1天1小时", and 3725 s gives "1小时2分". Under one second, only the
            // suffix is left.
            long leftsec = (t1 - t2) / 1000;
            long days = leftsec / 3600 / 24;
            if (days > 0) {
                tDltStr += days + "天";
                leftsec -= days * 3600 * 24;
            }
            long hours = leftsec / 3600;
            if (hours > 0) {
                tDltStr += hours + "小时";
                leftsec -= hours * 3600;
            }
            long minutes = leftsec / 60;
            // Minutes are shown only when there are no days; seconds are shown only when there are
            // neither days nor hours.
            if (minutes > 0 && days == 0) {
                tDltStr += minutes + "分";
                leftsec -= minutes * 60;
            }
            if (leftsec > 0 && hours == 0 && days == 0) {
                tDltStr += leftsec + "秒";
            }

            if (isPast) {
                tDltStr += "前";
            } else {
                tDltStr += "后";
            }
            // Overrides the whole relative text for items that started within the last hour.
            if (isTry) {
                tDltStr = "已开抢";
            }
            vTtl.setText(tDltStr);
            // Past items, including started ones, use the light-red colour, while future items use
            // grey.
            if (isPast) {
                vTtl.setTextColor(mCtx.getResources().getColor(R.color.fm_lightred));
            } else {
                vTtl.setTextColor(Color.parseColor("#999999"));
            }

            // The disabled button gets no listener and no tag, so tapping a past item's button
            // does nothing here.
            btn_add.setOnClickListener(RushBuyItemClickHandler);
            btn_added.setOnClickListener(RushBuyItemClickHandler);
            text_wrap.setOnClickListener(RushBuyItemClickHandler);

            // The id travels with each view so the shared handler can identify the tapped item.
            btn_add.setTag(rb.getId());
            btn_added.setTag(rb.getId());
            text_wrap.setTag(rb.getId());

            // The third item and every later one are hidden while the bar is showing; after the
            // bar is tapped, all items stay visible.
            if (!RushBuyMoreBtnBarDone) {
                if (morebtnok) vItem.setVisibility(View.GONE);
            }

            vRushBuyList.addView(vItem);
            // Tracked, even when visible, so the bar's click can reveal the hidden ones.
            vRushBuyItemList.add(vItem);
        }

    }

    /**
     * Null until a render has added a bar.
     */
    private RelativeLayout getMoreBtnBar() {
        return vRushBuyMoreBtnBar;
    }

    private List<RelativeLayout> getItemViewList() {
        return vRushBuyItemList;
    }

    /**
     * Called only from the more bar's click, with true.
     */
    private void setMoreBtnBarClicked(boolean clicked) {
        RushBuyMoreBtnBarDone = clicked;
    }
}
