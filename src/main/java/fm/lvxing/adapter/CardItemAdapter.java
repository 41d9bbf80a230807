/*
 * Turns a list of TejiaEntity deals into cards with a cover image, a route line, a category and
 * term line, vote and comment counts, a styled title and a rush-buy badge. getView binds each card
 * and hands the cover to display. display picks normal or gray image options from the sold-out and
 * term-ended flags. Once the bitmap arrives, it resizes the image view to the bitmap's aspect
 * ratio and sets the status flag. Tapping a card opens EntryDetailActivity with the deal id. The
 * context must be an Activity whenever a cover view has no width yet, because display then reads
 * the screen width through it.
 */
package fm.lvxing.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.GrayFadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import fm.lvxing.util.CommonUtils;
import fm.lvxing.entity.TejiaEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.MyTextUtils;
import fm.lvxing.utils.Utils;
import fm.lvxing.haowan.ui.EntryDetailActivity;

import java.util.List;

public class CardItemAdapter extends BaseAdapter {
    private List<TejiaEntity> mTejiaEntityList;
    private LayoutInflater mInflater;
    private Context mCtx;
    /**
     * Shared loader that display uses for every cover.
     */
    public ImageLoader imageLoader;
    /**
     * Default cover options; optionGray is built with the same settings except its displayer, and
     * display uses it for sold-out or term-ended deals.
     */
    DisplayImageOptions options;
    DisplayImageOptions optionGray;

    public CardItemAdapter(Context context, List<TejiaEntity> list) {
        this.mCtx = context;
        this.mTejiaEntityList = list;
        imageLoader = CommonUtils.getImageLoader(this.mCtx);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.card_default_cover) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.card_default_cover)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.card_default_cover) // 设置图片加载/解码过程中错误时候显示的图片
                .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
                .cacheInMemory(false)// 设置下载的图片是否缓存在内存中
                .displayer(
                        new FadeInBitmapDisplayer(500, true, true, false)).cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(false)
                .imageScaleType(ImageScaleType.EXACTLY)// 设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.ARGB_8888)// 设置图片的解码类型
                .build();
        optionGray = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.card_default_cover) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.card_default_cover)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.card_default_cover) // 设置图片加载/解码过程中错误时候显示的图片
                .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
                .cacheInMemory(false)// 设置下载的图片是否缓存在内存中
                .displayer(
                        new GrayFadeInBitmapDisplayer(500, true, true, false))
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(false)
                .imageScaleType(ImageScaleType.EXACTLY)// 设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.ARGB_8888)// 设置图片的解码类型
                .build();
        this.mInflater = LayoutInflater.from(context);
    }


    /**
     * Caches each card's child views in the root's tag so findViewById runs only when a card is
     * inflated.
     */
    static class ViewHolder {
        public TextView tv_fake;
        public TextView tv_time;
        public TextView tv_Arr;
        public TextView tv_Date;
        public TextView tv_From;
        public TextView tv_To_Flag;
        public TextView tv_Title;
        public ImageView iv_Cover;
        public ImageView iv_cover_fake;
        public ImageView iv_fake_avatar;
        public TextView tv_Category;
        public TextView tv_Up_count;
        public TextView tv_Down_count;
        public TextView tv_Comment_count;
        public ImageView iv_Down;
        public ImageView iv_Up;
        public ImageView iv_Comment;
        public ProgressBar pb_progress;
        public ImageView iv_Flag;
        public LinearLayout ll_Root;
        public RelativeLayout item_layout;
        public ImageView iv_pin;

        /* 抢购标识 */
        public RelativeLayout vHasRushBuy;

        public RelativeLayout locItemWrap;
    }

    @Override
    public int getCount() {
        return this.mTejiaEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mTejiaEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the deal's id rather than its position.
        return this.mTejiaEntityList.get(position).getTejia_Id();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Both cover URLs are read up front; only one is passed on, chosen below by a resource
        // flag.
        final TejiaEntity mCurrentEntity = this.mTejiaEntityList.get(position);
        String mCoverAddress = mCurrentEntity.getTejia_Pic_480();
        String mCoverAddress2 = mCurrentEntity.getTejia_Pic_800();

        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.carditem, null);
            viewHolder = new ViewHolder();
            viewHolder.item_layout = (RelativeLayout) convertView
                    .findViewById(R.id.item_layout);
            viewHolder.iv_Cover = (ImageView) convertView.findViewById(R.id.card_cover);
            viewHolder.pb_progress = (ProgressBar) convertView.findViewById(R.id.card_progress);
            viewHolder.tv_Title = (TextView) convertView.findViewById(R.id.card_title);
            viewHolder.tv_Category = (TextView) convertView.findViewById(R.id.card_category);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.card_time);
            viewHolder.iv_Flag = (ImageView) convertView.findViewById(R.id.ic_flag);
            viewHolder.ll_Root = (LinearLayout) convertView.findViewById(R.id.card_root);
            viewHolder.locItemWrap = (RelativeLayout) convertView.findViewById(R.id.loc_item);
            viewHolder.iv_pin = (ImageView) convertView.findViewById(R.id.card_pin);
            viewHolder.tv_From = (TextView) convertView.findViewById(R.id.card_from);
            viewHolder.tv_Arr = (TextView) convertView.findViewById(R.id.card_arr);
            viewHolder.tv_Date = (TextView) convertView.findViewById(R.id.card_date);
            viewHolder.tv_To_Flag = (TextView) convertView.findViewById(R.id.card_to_flag);
            viewHolder.tv_fake = (TextView) convertView.findViewById(R.id.card_from_fake);
            viewHolder.tv_Up_count = (TextView) convertView.findViewById(R.id.card_tv_up_cout);
            viewHolder.tv_Down_count = (TextView) convertView.findViewById(R.id.card_tv_down2_cout);
            viewHolder.tv_Comment_count = (TextView) convertView.findViewById(R.id.card_tv_comment_cout);

            viewHolder.vHasRushBuy = (RelativeLayout) convertView.findViewById(R.id.entry_card_has_rush_buy_flag_wrap);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // These, like the flag, route, date and badge views below, are set on every bind because a
        // recycled card keeps whatever state its previous deal left.
        viewHolder.iv_Cover.setAdjustViewBounds(true);
        viewHolder.iv_Cover.setScaleType(ImageView.ScaleType.CENTER_CROP);

        final boolean isSoldOut = mCurrentEntity.isTejia_IsSoldOut();
        final boolean isTermEnd = mCurrentEntity.isTejia_IsTermEnd();

        // ----for cover display ---
        boolean useLargePic = mCtx.getResources().getBoolean(R.bool.card_item_use_large_pic);
        // The flag is a boolean resource, so the choice can vary by resource qualifiers without
        // code changes: true takes the 800 picture URL, false the 480 one.
        String coverPicUrl;
        if (useLargePic) {
            coverPicUrl = mCoverAddress2;
        } else {
            coverPicUrl = mCoverAddress;
        }
        this.display(viewHolder.iv_Cover, viewHolder.iv_Flag, coverPicUrl,
                viewHolder.pb_progress, isSoldOut, isTermEnd);


        // A new listener is attached on each bind, capturing the final mCurrentEntity, so a
        // recycled card opens the deal it now shows.
        viewHolder.ll_Root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("tejiaid", mCurrentEntity.getTejia_Id());
                intent.setClass(mCtx, EntryDetailActivity.class);
                mCtx.startActivity(intent);

            }
        });

        // 出发地不为全部
        String from = MyTextUtils.LocaTextTrans(mCurrentEntity.getTejia_LocFromArr());
        // With no departure place (null or 全部), the from text and arrow are hidden and the
        // destination is anchored right of the pin with an 8 dp left margin; otherwise it sits
        // right of the arrow. Fresh LayoutParams are set in both branches because a recycled card
        // may hold the other anchor.
        if (from == null || from.equals("全部")) {
            viewHolder.tv_From.setVisibility(View.GONE);
            viewHolder.tv_To_Flag.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int pix = CommonUtils.dipToPxInt(mCtx, (float) 8);
            lp.setMargins(pix, 0, 0, 0);
            lp.addRule(RelativeLayout.RIGHT_OF, R.id.card_pin);
            viewHolder.tv_Arr.setLayoutParams(lp);
        } else {
            viewHolder.tv_From.setText(from);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int pix = CommonUtils.dipToPxInt(mCtx, (float) 8);
            lp.setMargins(pix, 0, 0, 0);
            lp.addRule(RelativeLayout.RIGHT_OF, R.id.card_to_flag);
            viewHolder.tv_Arr.setLayoutParams(lp);
            viewHolder.tv_From.setVisibility(View.VISIBLE);
            viewHolder.tv_To_Flag.setVisibility(View.VISIBLE);
        }

        String go = MyTextUtils.LocaTextTrans(mCurrentEntity.getTejia_LocToArr());
        // A missing destination also hides the arrow, even if the branch above made it visible.
        if (go == null || go.equals("全部")) {
            viewHolder.tv_Arr.setVisibility(View.GONE);
            viewHolder.tv_To_Flag.setVisibility(View.GONE);
        } else {
            viewHolder.tv_Arr.setText(go);
            viewHolder.tv_Arr.setVisibility(View.VISIBLE);
        }

        // The whole route row hides only when both ends are missing.
        if ((from == null || from.equals("全部"))
                && (go == null || go.equals("全部"))) {
            viewHolder.locItemWrap.setVisibility(View.GONE);
        } else {
            viewHolder.locItemWrap.setVisibility(View.VISIBLE);
        }


        // 优惠日期信息
        String catName = mCurrentEntity.getTejia_CategoryEntity().getCategory_Name();
        // getTejia_CategoryEntity must return non-null here and again for the title below; only a
        // null category name is tolerated.
        String qiji = MyTextUtils.TermsDateTrans(mCurrentEntity.getTejia_TermDaysAll());
        // The line hides only when both parts are empty; otherwise it reads category • terms, e.g.
        // category C with terms T gives "C • T", while empty terms give just "C" without the
        // separator.
        if (qiji == null && (catName == null || catName.equals(""))) { // 全空
            viewHolder.tv_Date.setVisibility(View.GONE);
        } else {
            viewHolder.tv_Date.setVisibility(View.VISIBLE);
            String allDays = MyTextUtils.TermsDateTrans(mCurrentEntity.getTejia_TermDaysAll());
            if (allDays == null) {
                allDays = "";
            } else {
                allDays = allDays.trim();
            }
            viewHolder.tv_Date.setText(""
                    + (catName == null ? "" : catName)
                    + ((allDays.equals("")) ? "" : " • " + allDays));
        }

        // 如果已经结束,则隐藏行程和优惠期
        if (isSoldOut || isTermEnd) {
            // Runs after both visibility choices above and overrides them, so ended or sold-out
            // cards never show the route or term line.
            viewHolder.tv_Date.setVisibility(View.GONE);
            viewHolder.locItemWrap.setVisibility(View.GONE);
        }
        viewHolder.tv_time.setText(mCurrentEntity.getTejia_Ctime());
        // Counts are appended to an empty string because TextView.setText(int) would treat a bare
        // int as a string resource id.
        viewHolder.tv_Up_count.setText(mCurrentEntity.getCouterUp() + "");
        viewHolder.tv_Down_count.setText(mCurrentEntity.getCounterDown() + "");
        viewHolder.tv_Comment_count.setText(mCurrentEntity.getCommentsTotal() + "");
        Spannable result = MyTextUtils.setCardTitleStyle(mCtx, "",
                mCurrentEntity.getTejia_CategoryEntity().getCategory_Id(), 0,
                mCurrentEntity.getTejia_TitleP(), R.color.titlecolor_profile,
                mCurrentEntity.isTejia_IsSoldOut(), mCurrentEntity.isTejia_IsTermEnd());
        viewHolder.tv_Title.setText(result);

        // 抢购标识

        if (mCurrentEntity.getHasRushBuy())
            viewHolder.vHasRushBuy.setVisibility(View.VISIBLE);
        else
            viewHolder.vHasRushBuy.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Starts an asynchronous load of url into img; the flag and view height change only later,
     * inside the loader's callbacks.
     */
    public void display(final ImageView img, final ImageView flag, String url,
                        final ProgressBar spinner, final boolean issoldout,
                        final boolean istermend) {
        DisplayImageOptions currentoption;
        // Either end flag switches to the gray options.
        if (!(istermend || issoldout)) {
            currentoption = options;
        } else {
            currentoption = optionGray;
        }
        imageLoader.displayImage(url, img, currentoption,
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        // The status flag is hidden while loading; a failed or cancelled load runs
                        // empty callbacks, so the flag stays hidden.
                        flag.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        int ih = loadedImage.getHeight();
                        int iw = loadedImage.getWidth();
                        int vw = view.getWidth();
                        // An unmeasured view reports width 0, so the screen width is used instead;
                        // this casts mCtx to Activity and throws ClassCastException for any other
                        // context.
                        if (vw <= 0) {
                            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
                            ((Activity) mCtx).getWindowManager()
                                    .getDefaultDisplay()
                                    .getMetrics(mDisplayMetrics);
                            int W = mDisplayMetrics.widthPixels;
                            if (W > 0) {
                                vw = W;
                            }
                        }
                        if (vw > 0 && iw > 0) {

                            // Height follows the bitmap's aspect ratio in integer arithmetic: an
                            // 800x600 bitmap in a 1080-pixel-wide view gets 600*1080/800 = 810
                            // pixels.
                            int newH = Math.round(ih * vw / iw);
                            ViewGroup.LayoutParams params = view
                                    .getLayoutParams();
                            params.height = newH;
                            view.setLayoutParams(params);
                        }

                        // Term end wins over sold out when both are set; with neither set, the
                        // flag is made invisible so a recycled card drops an old badge.
                        if (istermend) {
                            flag.setVisibility(View.VISIBLE);
                            flag.setImageResource(R.drawable.ic_late);
                        } else if (issoldout) {
                            flag.setVisibility(View.VISIBLE);
                            flag.setImageResource(R.drawable.ic_soldout);
                        } else {
                            flag.setVisibility(View.INVISIBLE);
                        }

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                }, new ImageLoadingProgressListener() {

                    @Override
                    public void onProgressUpdate(String imageUri, View view,
                                                 int current, int total) {

                    }
                });
    }

}
