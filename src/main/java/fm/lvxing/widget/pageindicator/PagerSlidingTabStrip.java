/*
 * Builds one TextView tab per adapter page in a horizontal LinearLayout. An inner page listener
 * keeps the tabs in step with the ViewPager and forwards each callback to an optional delegate.
 * Paging updates currentPosition and currentPositionOffset, scrolls the strip and redraws. onDraw
 * then blends the indicator between the current and next tab and paints a count badge or a prompt
 * dot beside each tab's text. setViewPager needs a pager that already has an adapter, and it is
 * the only place the tabs are built.
 */
package fm.lvxing.widget.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs named after the pages of a ViewPager, sharing the strip's width, with a line under the
 * current tab that follows the paging. A tab can carry a "new" dot (prompts) or a red badge
 * with a count (message sizes).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * A single instance lets setViewPager remove it before adding it again, so calling it twice on
     * one pager registers it once.
     */
    private final PageListener pageListener = new PageListener();
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private int tabCount;
    private int currentPosition;
    private float currentPositionOffset;
    /**
     * Indexed by tab; a shorter array simply shows nothing for the later tabs.
     */
    private boolean[] prompts = new boolean[0];
    private int[] messageSizes = new int[0];
    private int textColor = Color.rgb(0x66, 0x66, 0x66);
    private int selectedTextColor = Color.rgb(0xF0, 0x48, 0x48);

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // fillViewport stretches the container to the strip's width, so the weighted tabs share
        // the whole width.
        setFillViewport(true);
        // Clearing willNotDraw makes the framework call onDraw, which paints the indicator and
        // badges.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        density = getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorPaint.setColor(selectedTextColor);
        badgePaint.setColor(Color.rgb(0xF0, 0x48, 0x48));
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        badgeTextPaint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewPager(ViewPager pager) {
        // pager is stored before the adapter check, so it is already set when the exception is
        // thrown.
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // The tab count is read only here; later adapter changes add no tabs until setViewPager
        // runs again.
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (12 * density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setFocusable(true);
            tab.setOnClickListener(new TabClickListener(i));
            // Width 0 with weight 1 gives every tab an equal share.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0;
        updateTabStyles();
        invalidate();
    }

    /**
     * Colours follow pager.getCurrentItem(), not currentPosition, so mid-swipe the text colour
     * changes only on selection.
     */
    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == pager.getCurrentItem() ? selectedTextColor : textColor);
        }
    }

    /**
     * One flag per tab, in tab order.
     */
    public void setPrompts(boolean[] prompts) {
        // A copy is stored, so later edits to the caller's array show only after another call.
        this.prompts = prompts == null ? new boolean[0] : prompts.clone();
        invalidate();
    }

    public boolean hasPrompt(int position) {
        return position >= 0 && position < prompts.length && prompts[position];
    }

    public void clearPrompt(int position) {
        if (hasPrompt(position)) {
            prompts[position] = false;
            invalidate();
        }
    }

    /**
     * One count per tab, in tab order; 0 shows no badge.
     */
    public void setMessageSize(int[] sizes) {
        // For example, {0, 5, 120} shows no badge, then "5", then "99+".
        this.messageSizes = sizes == null ? new int[0] : sizes.clone();
        invalidate();
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Centres the tab by subtracting half the strip width minus half the tab width. With a 400
        // px strip and a 100 px tab at left 300, it scrolls to 300 − 150 = 150. The first tab with
        // offset 0 stays at 0.
        if (position > 0 || offset > 0) {
            newScrollX -= getWidth() / 2 - tabsContainer.getChildAt(position).getWidth() / 2;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The child count check skips drawing before the tabs exist.
        if (isInEditMode() || tabCount == 0 || tabsContainer.getChildCount() < tabCount) {
            return;
        }
        int height = getHeight();
        View current = tabsContainer.getChildAt(currentPosition);
        float lineLeft = current.getLeft();
        float lineRight = current.getRight();
        // During a swipe the line slides linearly. At offset 0.25 with the current left at 0 and
        // the next left at 100, lineLeft is 25.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - 2 * density, lineRight, height, indicatorPaint);

        for (int i = 0; i < tabCount; i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Finds where the centred text ends. For a tab at left 100, 120 wide, with 40 px of
            // text, it ends at 180.
            float textRight = tab.getLeft() + (tab.getWidth() + tab.getPaint().measureText(tab.getText().toString())) / 2;
            float top = height / 2f - tab.getTextSize();
            int size = i < messageSizes.length ? messageSizes[i] : 0;
            if (size > 0) {
                String text = size > 99 ? "99+" : Integer.toString(size);
                // The radius is at least 7 dp, growing to half the text width plus 3 dp for longer
                // counts such as "99+".
                float r = Math.max(7 * density, badgeTextPaint.measureText(text) / 2 + 3 * density);
                // The circle sits one radius right of the text's end, so its edge touches the
                // text, and its centre is half a radius below top.
                float cx = textRight + r, cy = top + r / 2;
                canvas.drawCircle(cx, cy, r, badgePaint);
                Paint.FontMetrics fm = badgeTextPaint.getFontMetrics();
                // Shifting the baseline by −(ascent+descent)/2 centres the digits vertically on
                // cy.
                canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, badgeTextPaint);
            } else if (hasPrompt(i)) {
                // Only drawn when the tab shows no count badge; the badge takes priority over the
                // dot.
                canvas.drawCircle(textRight + 4 * density, top + 2 * density, 3 * density, badgePaint);
            }
        }
    }

    private class TabClickListener implements OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only moves the pager; the colours update when onPageSelected arrives.
            pager.setCurrentItem(position);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page on the left during a swipe, and positionOffset is the fraction
            // moved toward the next page.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (tabCount > 0 && position < tabsContainer.getChildCount()) {
                // Scrolls by the same fraction of the current tab's width, so the strip tracks the
                // swipe.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once paging settles, the strip is re-centred on the selected tab.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
