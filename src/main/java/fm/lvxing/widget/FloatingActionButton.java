package fm.lvxing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

/**
 * The filter button of the deal lists. It slides away while the attached list scrolls down and
 * comes back when it scrolls up; a click first remembers where the button stands on screen.
 */
public class FloatingActionButton extends ImageButton {
    final Context context;
    int lastScrollY;
    private ListView listView;
    private int xpix;
    private int ypix;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l == null ? null : new FabClickListener(this, l));
    }

    public void attachToListView(ListView listView) {
        this.listView = listView;
        HideOnScrollListener scrollListener = new HideOnScrollListener();
        scrollListener.fl = this;
        listView.setOnScrollListener(scrollListener);
    }

    /**
     * Scroll offset of the attached list: the rows above the first visible one, counted at the
     * first row's height, plus how far that row is scrolled out.
     */
    int getListViewScrollY() {
        View first = listView.getChildAt(0);
        if (first == null) {
            return 0;
        }
        return listView.getFirstVisiblePosition() * first.getHeight() - first.getTop();
    }

    public void show() {
        animate().setDuration(200).translationY(0);
    }

    public void hide() {
        int marginBottom = 0;
        if (getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            marginBottom = ((android.view.ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
        }
        animate().setDuration(200).translationY(getHeight() + marginBottom);
    }

    public int getXpix() {
        return xpix;
    }

    public void setXpix(int xpix) {
        this.xpix = xpix;
    }

    public void setYpix(int ypix) {
        this.ypix = ypix;
    }
}
