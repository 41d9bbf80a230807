/*
 * Lays out the adapter's pages side by side, each one client width wide and placed at its position
 * times that width, and scrolls its own content to show them. populate keeps the items list
 * matched to the window of positions around curItem, creating and destroying adapter objects;
 * onMeasure calls it before the children are measured, and onLayout places them. While a drag is
 * in progress, performDrag turns finger movement into scrollTo calls. On release,
 * determineTargetPage picks a page, and the Scroller settles onto it through computeScroll until
 * completeScroll ends the cycle. Saved state is held until an adapter is set.
 */
package fm.lvxing.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A horizontal pager of full-width pages from a PagerAdapter, after ViewPager: pages are
 * created up to the offscreen limit on each side of the current one, dragged with the finger
 * and settled onto a page by a fling or by how far they were pulled.
 */
public class CoverViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    /**
     * The activePointerId value used while no finger is being tracked.
     */
    private static final int INVALID_POINTER = -1;
    /**
     * Upper bound, in milliseconds, for any settle animation.
     */
    private static final int MAX_SETTLE_DURATION = 600;
    /**
     * Minimum drag distance in dp for a release to count as a fling; initViewPager converts it to
     * pixels.
     */
    private static final int MIN_DISTANCE_FOR_FLING = 25;
    private static final ItemInfoComparator COMPARATOR = new ItemInfoComparator();
    private static final Interpolator INTERPOLATOR = new EaseOutQuartInterpolator();

    /**
     * Holds info for each page currently instantiated; it is re-sorted with COMPARATOR after every
     * populate and data change.
     */
    private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
    private final Runnable endScrollRunnable = new ScrollStateResetRunnable(this);
    private PagerAdapter adapter;
    private int curItem;
    /**
     * Holds a position restored while no adapter was set; -1 means nothing is pending. setAdapter
     * consumes it together with the two fields below.
     */
    private int restoredCurItem = -1;
    private Parcelable restoredAdapterState;
    private ClassLoader restoredClassLoader;
    private Scroller scroller;
    private PagerObserver observer;
    private int offscreenPageLimit = 1;
    /**
     * While this is true, populate only records curItem. It is set on touch release so the page
     * window is not rebuilt mid-settle, and it is cleared before any populate that must run.
     */
    private boolean populatePending;
    /**
     * True only while onMeasure runs populate, so children added by the adapter go through
     * addViewInLayout instead of asking for another layout.
     */
    private boolean inLayout;
    /**
     * Until a layout has run, page changes only record curItem and request a layout; onLayout then
     * jumps to that page without animation.
     */
    private boolean firstLayout = true;
    private boolean isBeingDragged;
    /**
     * Set once a gesture has moved vertically past the slop first; the rest of that gesture is
     * left to the children.
     */
    private boolean isUnableToDrag;
    private int touchSlop;
    private float initialMotionX;
    private float initialMotionY;
    private float lastMotionX;
    private float lastMotionY;
    private int activePointerId = INVALID_POINTER;
    private VelocityTracker velocityTracker;
    private int minimumVelocity;
    private int maximumVelocity;
    private int flingDistance;
    private int scrollState = SCROLL_STATE_IDLE;
    private OnPageChangeListener onPageChangeListener;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    static class ItemInfo {
        /**
         * object is whatever instantiateItem returned for position, and isViewFromObject matches
         * it to a child view.
         */
        Object object;
        int position;
        boolean scrolling;
    }

    public CoverViewPager(Context context) {
        super(context);
        initViewPager();
    }

    public CoverViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewPager();
    }

    private void initViewPager() {
        setWillNotDraw(false);
        setFocusable(true);
        scroller = new Scroller(getContext(), INTERPOLATOR);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledPagingTouchSlop();
        // The fling speed threshold is 400 dp per second in pixels; flingDistance likewise turns
        // 25 dp into pixels, for example 75 px at density 3.
        minimumVelocity = (int) (400 * getContext().getResources().getDisplayMetrics().density);
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        flingDistance = (int) (MIN_DISTANCE_FOR_FLING * getContext().getResources().getDisplayMetrics().density);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    /**
     * Listeners hear only real changes; setting the state it already has is ignored.
     */
    void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(newState);
        }
    }

    /**
     * The old pages are destroyed inside one startUpdate/finishUpdate pair, and the view returns
     * to page 0 before the new adapter is attached.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            this.adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                this.adapter.destroyItem(this, ii.position, ii.object);
            }
            this.adapter.finishUpdate(this);
            items.clear();
            removeAllViews();
            curItem = 0;
            scrollTo(0, 0);
        }
        this.adapter = adapter;
        if (adapter != null) {
            if (observer == null) {
                observer = new PagerObserver();
            }
            adapter.registerDataSetObserver(observer);
            populatePending = false;
            // If a layout has already happened, the new pages are populated at once; otherwise the
            // pending layout will do it. Either way, the next onLayout snaps to curItem.
            boolean wasFirstLayout = firstLayout;
            firstLayout = true;
            // A state restored before any adapter existed is applied now, jumping straight to the
            // saved page.
            if (restoredCurItem >= 0) {
                adapter.restoreState(restoredAdapterState, restoredClassLoader);
                setCurrentItemInternal(restoredCurItem, false, true, 0);
                restoredCurItem = -1;
                restoredAdapterState = null;
                restoredClassLoader = null;
            } else if (!wasFirstLayout) {
                populate();
            } else {
                requestLayout();
            }
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        populatePending = false;
        // Animates only once a layout has given the view a width to scroll by.
        setCurrentItemInternal(item, !firstLayout, false, 0);
    }

    public int getCurrentItem() {
        return curItem;
    }

    /**
     * Values below 1 count as 1: the neighbours of the current page always exist.
     */
    public void setOffscreenPageLimit(int limit) {
        if (limit < 1) {
            limit = 1;
        }
        if (limit != offscreenPageLimit) {
            offscreenPageLimit = limit;
            // Rebuilds the page window at once so the new limit takes effect.
            populate();
        }
    }

    private int getClientWidth() {
        // The width of one page: the measured width minus the horizontal padding.
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        // An adapter with no pages leaves curItem untouched.
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        // Unless always is set, choosing the current page again is skipped once pages exist.
        // Out-of-range items are clamped below; for example, 7 with 5 pages becomes 4.
        if (!always && curItem == item && items.size() != 0) {
            return;
        }
        if (item < 0) {
            item = 0;
        } else if (item >= adapter.getCount()) {
            item = adapter.getCount() - 1;
        }
        // onPageSelected fires only when the clamped page differs from the current one.
        boolean dispatchSelected = curItem != item;
        if (firstLayout) {
            curItem = item;
            if (dispatchSelected && onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(item);
            }
            requestLayout();
        } else {
            populate(item);
            scrollToItem(item, smoothScroll, velocity, dispatchSelected);
        }
    }

    private void scrollToItem(int item, boolean smoothScroll, int velocity, boolean dispatchSelected) {
        // Page n starts at n times the client width; for example, page 2 of a 1080 px wide pager
        // sits at scrollX 2160.
        int destX = getClientWidth() * item;
        if (smoothScroll) {
            smoothScrollTo(destX, velocity);
            if (dispatchSelected && onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(item);
            }
        } else {
            if (dispatchSelected && onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(item);
            }
            // Any running settle is finished before the jump, so its end cannot move the view
            // again.
            completeScroll(false);
            scrollTo(destX, 0);
            pageScrolled(destX);
        }
    }

    private void smoothScrollTo(int x, int velocity) {
        if (getChildCount() == 0) {
            return;
        }
        int sx = getScrollX();
        int dx = x - sx;
        // When the view is already there, the scroll finishes at once and goes idle instead of
        // starting a zero-length animation.
        if (dx == 0) {
            completeScroll(false);
            populate();
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        int width = Math.max(1, getClientWidth());
        int duration;
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            // With a velocity, the duration is four times the time needed to cover dx at that
            // speed. For example, 540 px at 3000 px/s gives 4 * 180 = 720 ms, which the cap below
            // cuts to 600 ms.
            duration = 4 * Math.round(1000 * Math.abs((float) dx / velocity));
        } else {
            // Without a velocity, the duration grows with the pages crossed: half a page gives 150
            // ms, one page 200 ms.
            duration = (int) ((Math.abs((float) dx) / width + 1) * 100);
        }
        scroller.startScroll(sx, 0, dx, 0, Math.min(duration, MAX_SETTLE_DURATION));
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // Each frame moves the view to the scroller's position and reports progress; once the
        // scroller is done, completeScroll ends the settle.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            if (getScrollX() != x) {
                scrollTo(x, 0);
                pageScrolled(x);
            }
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        completeScroll(true);
    }

    private void pageScrolled(int xpos) {
        int width = getClientWidth();
        if (width <= 0 || onPageChangeListener == null) {
            return;
        }
        // Splits the scroll into a page and a fraction; for example, 1620 on 1080 px pages gives
        // page 1, 540 px, offset 0.5.
        int position = xpos / width;
        int offsetPixels = xpos - position * width;
        onPageChangeListener.onPageScrolled(position, (float) offsetPixels / width, offsetPixels);
    }

    private void completeScroll(boolean postEvents) {
        // Only a settle in progress is cut short, and it is snapped to the scroller's current
        // position.
        boolean needPopulate = scrollState == SCROLL_STATE_SETTLING;
        if (needPopulate) {
            scroller.abortAnimation();
            int x = scroller.getCurrX();
            if (getScrollX() != x) {
                scrollTo(x, 0);
                pageScrolled(x);
            }
        }
        populatePending = false;
        for (ItemInfo ii : items) {
            if (ii.scrolling) {
                needPopulate = true;
                ii.scrolling = false;
            }
        }
        if (needPopulate) {
            // When called from computeScroll, endScrollRunnable is posted to the next animation
            // frame; other callers run it at once.
            if (postEvents) {
                ViewCompat.postOnAnimation(this, endScrollRunnable);
            } else {
                endScrollRunnable.run();
            }
        }
    }

    void populate() {
        populate(curItem);
    }

    private void populate(int newCurrentItem) {
        if (curItem != newCurrentItem) {
            curItem = newCurrentItem;
        }
        // curItem is updated even when populate is deferred, so the next real populate builds the
        // window around it.
        if (adapter == null || populatePending) {
            return;
        }
        adapter.startUpdate(this);
        int count = adapter.getCount();
        // The window of live positions: curItem 5 with limit 1 and 10 pages gives 4 to 6. At the
        // ends it is clipped, so page 0 keeps only 0 and 1.
        int startPos = Math.max(0, curItem - offscreenPageLimit);
        int endPos = Math.min(count - 1, curItem + offscreenPageLimit);
        // Walks backwards so that removing an entry does not skip the one after it.
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            if (ii.position < startPos || ii.position > endPos) {
                items.remove(i);
                adapter.destroyItem(this, ii.position, ii.object);
            }
        }
        ItemInfo curInfo = null;
        for (int pos = startPos; pos <= endPos; pos++) {
            ItemInfo ii = infoForPosition(pos);
            if (ii == null) {
                ii = new ItemInfo();
                ii.position = pos;
                // Positions with no entry get a fresh object from the adapter; positions that
                // already have one are reused.
                ii.object = adapter.instantiateItem(this, pos);
                items.add(ii);
            }
            if (pos == curItem) {
                curInfo = ii;
            }
        }
        Collections.sort(items, COMPARATOR);
        // The adapter is told which object is primary. It gets null when curItem has no entry, as
        // with an empty adapter, where the window is empty.
        adapter.setPrimaryItem(this, curItem, curInfo != null ? curInfo.object : null);
        adapter.finishUpdate(this);
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    void dataSetChanged() {
        int count = adapter.getCount();
        // Also populates when fewer pages exist than both the window size and the adapter count,
        // as after an adapter grows from one page.
        boolean needPopulate = items.size() < offscreenPageLimit * 2 + 1 && items.size() < count;
        int newCurrItem = curItem;
        for (int i = 0; i < items.size(); i++) {
            ItemInfo ii = items.get(i);
            int newPos = adapter.getItemPosition(ii.object);
            // POSITION_UNCHANGED keeps a page and POSITION_NONE destroys it. Any other value moves
            // the page, and curItem follows if it was the current page.
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                items.remove(i);
                // Steps back because the list shifted left after the removal.
                i--;
                adapter.destroyItem(this, ii.position, ii.object);
                needPopulate = true;
                if (curItem == ii.position) {
                    // When the current page is gone, the pager stays at the same index, clamped
                    // into the new count.
                    newCurrItem = Math.max(0, Math.min(curItem, count - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == curItem) {
                    newCurrItem = newPos;
                }
                ii.position = newPos;
                needPopulate = true;
            }
        }
        Collections.sort(items, COMPARATOR);
        if (needPopulate) {
            // always is true, so the window is rebuilt even when the current page number did not
            // change.
            setCurrentItemInternal(newCurrItem, false, true, 0);
            requestLayout();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attachment counts as a first layout, so the next onLayout snaps to curItem.
        firstLayout = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending end-of-scroll callback so it cannot run after the view is detached.
        removeCallbacks(endScrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the parent offers; each visible child is then measured to exactly
        // the padded size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        populatePending = false;
        inLayout = true;
        // Pages are instantiated before measuring, so children the adapter adds are measured in
        // this same pass.
        populate();
        inLayout = false;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(getClientWidth(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(
                getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (inLayout) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            completeScroll(false);
            // Keeps the current page aligned when the width changes; for example, going from 1080
            // to 1920 px moves page 2 from 2160 to 3840.
            scrollTo(curItem * getClientWidth(), getScrollY());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getClientWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii;
            // Children are placed by their adapter position, not their child index; a child the
            // adapter does not claim is not laid out.
            if (child.getVisibility() != GONE && (ii = infoForChild(child)) != null) {
                int left = getPaddingLeft() + ii.position * width;
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
        if (firstLayout) {
            // On the first layout the view jumps to curItem with no animation and no selected
            // event.
            scrollToItem(curItem, false, 0, false);
        }
        firstLayout = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The gesture is over: drag state is reset and the children keep the event.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            endDrag();
            return false;
        }
        // Once decided, the rest of the gesture keeps the same answer without further checks.
        if (action != MotionEvent.ACTION_DOWN) {
            if (isBeingDragged) {
                return true;
            }
            if (isUnableToDrag) {
                return false;
            }
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == INVALID_POINTER) {
                    break;
                }
                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex < 0) {
                    break;
                }
                float x = ev.getX(pointerIndex);
                float dx = x - lastMotionX;
                float xDiff = Math.abs(dx);
                float y = ev.getY(pointerIndex);
                float yDiff = Math.abs(y - initialMotionY);
                // A drag starts when horizontal travel passes the slop and exceeds twice the
                // vertical travel; vertical travel past the slop first gives the gesture up. The
                // drag origin is shifted by the slop so the page does not jump by that amount.
                if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
                    startDrag(dx > 0 ? initialMotionX + touchSlop : initialMotionX - touchSlop, y);
                } else if (yDiff > touchSlop) {
                    isUnableToDrag = true;
                }
                if (isBeingDragged) {
                    performDrag(x);
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                lastMotionX = initialMotionX = ev.getX();
                lastMotionY = initialMotionY = ev.getY();
                activePointerId = ev.getPointerId(0);
                isUnableToDrag = false;
                scroller.computeScrollOffset();
                // A touch during a settle that still has more than the slop to go catches the
                // pages and starts dragging at once; otherwise the settle is finished.
                if (scrollState == SCROLL_STATE_SETTLING && Math.abs(scroller.getFinalX() - scroller.getCurrX()) > touchSlop) {
                    scroller.abortAnimation();
                    populatePending = false;
                    populate();
                    startDrag(lastMotionX, lastMotionY);
                } else {
                    completeScroll(false);
                    isBeingDragged = false;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        // Returning true takes the rest of the gesture away from the children.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that start on a screen edge are not handled.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
            return false;
        }
        // With no pages there is nothing to drag.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                populatePending = false;
                populate();
                lastMotionX = initialMotionX = ev.getX();
                lastMotionY = initialMotionY = ev.getY();
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex < 0) {
                    break;
                }
                float x = ev.getX(pointerIndex);
                if (!isBeingDragged) {
                    float xDiff = Math.abs(x - lastMotionX);
                    float yDiff = Math.abs(ev.getY(pointerIndex) - lastMotionY);
                    // Here horizontal travel only has to exceed vertical travel, which is looser
                    // than the test used while intercepting.
                    if (xDiff > touchSlop && xDiff > yDiff) {
                        startDrag(x - initialMotionX > 0 ? initialMotionX + touchSlop : initialMotionX - touchSlop,
                                ev.getY(pointerIndex));
                    }
                }
                if (isBeingDragged) {
                    performDrag(x);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int initialVelocity = (int) velocityTracker.getXVelocity(activePointerId);
                    // While this is set, populate(nextPage) below only records curItem;
                    // completeScroll clears it at the end of the settle.
                    populatePending = true;
                    int width = Math.max(1, getClientWidth());
                    int scrollX = getScrollX();
                    // currentPage is the page at the left edge, and pageOffset is how much of the
                    // next page shows; for example, scrollX 1400 on 1080 px pages gives page 1
                    // with offset about 0.30.
                    int currentPage = scrollX / width;
                    float pageOffset = (float) (scrollX - currentPage * width) / width;
                    int pointerIndex = ev.findPointerIndex(activePointerId);
                    float x = pointerIndex < 0 ? lastMotionX : ev.getX(pointerIndex);
                    int totalDelta = (int) (x - initialMotionX);
                    int nextPage = determineTargetPage(currentPage, pageOffset, initialVelocity, totalDelta);
                    setCurrentItemInternal(nextPage, true, true, initialVelocity);
                    endDrag();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    // A cancelled drag animates back to curItem without a selected event.
                    scrollToItem(curItem, true, 0, false);
                    endDrag();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                lastMotionX = ev.getX(index);
                // A new finger takes over the drag from where it touched down.
                activePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                int index = ev.findPointerIndex(activePointerId);
                if (index >= 0) {
                    lastMotionX = ev.getX(index);
                }
                break;
        }
        return true;
    }

    private void startDrag(float motionX, float motionY) {
        isBeingDragged = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
        lastMotionX = motionX;
        lastMotionY = motionY;
    }

    private void performDrag(float x) {
        float deltaX = lastMotionX - x;
        lastMotionX = x;
        int width = getClientWidth();
        float scrollX = getScrollX() + deltaX;
        // The scroll is kept between the first page and the start of the last page; with a single
        // page the bound is 0.
        float rightBound = Math.max(0, (adapter.getCount() - 1) * width);
        if (scrollX < 0) {
            scrollX = 0;
        } else if (scrollX > rightBound) {
            scrollX = rightBound;
        }
        // The fraction dropped by the integer scroll is kept in lastMotionX, so slow drags do not
        // lose movement.
        lastMotionX += scrollX - (int) scrollX;
        scrollTo((int) scrollX, getScrollY());
        pageScrolled((int) scrollX);
    }

    private int determineTargetPage(int currentPage, float pageOffset, int velocity, int deltaX) {
        int targetPage;
        // A release that is both long and fast enough goes the way it moved: positive velocity
        // (finger moving right) keeps the left-edge page, and negative velocity goes to the next
        // page.
        if (Math.abs(deltaX) > flingDistance && Math.abs(velocity) > minimumVelocity) {
            targetPage = velocity > 0 ? currentPage : currentPage + 1;
        } else {
            // Without a fling, the pager switches only once about 60% of the other page shows.
            // Going forward, an offset of 0.6 plus 0.4 reaches the next page; going back, the
            // offset must fall below 0.4 so that adding 0.6 does not round up.
            float truncator = currentPage >= curItem ? 0.4f : 0.6f;
            targetPage = currentPage + (int) (pageOffset + truncator);
        }
        return Math.max(0, Math.min(targetPage, adapter.getCount() - 1));
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = ev.getActionIndex();
        if (ev.getPointerId(pointerIndex) == activePointerId) {
            // When the tracked finger lifts, tracking moves to the other finger (index 1 if index
            // 0 lifted, else 0), and the velocity tracking starts over.
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    private void endDrag() {
        isBeingDragged = false;
        isUnableToDrag = false;
        activePointerId = INVALID_POINTER;
        if (velocityTracker != null) {
            // The tracker is recycled, and a new one is obtained on the next event.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.position = curItem;
        if (adapter != null) {
            // The adapter's own state is saved too, and onRestoreInstanceState hands it back.
            ss.adapterState = adapter.saveState();
        }
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        if (adapter != null) {
            adapter.restoreState(ss.adapterState, ss.loader);
            setCurrentItemInternal(ss.position, false, true, 0);
        } else {
            // Without an adapter, the state waits in these fields for setAdapter.
            restoredCurItem = ss.position;
            restoredAdapterState = ss.adapterState;
            restoredClassLoader = ss.loader;
        }
    }

    public static class SavedState extends AbsSavedState {
        int position;
        Parcelable adapterState;
        ClassLoader loader;

        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

        public SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            if (loader == null) {
                // Falls back to this class's loader when unparcelling the adapter state.
                loader = getClass().getClassLoader();
            }
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            // Written in the order the reading constructor expects: position, then the adapter
            // state; the loader itself is not written.
            out.writeParcelable(adapterState, flags);
        }
    }

    private class PagerObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // A change and an invalidation both re-match the existing pages to the adapter's new
            // positions.
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    }
}
