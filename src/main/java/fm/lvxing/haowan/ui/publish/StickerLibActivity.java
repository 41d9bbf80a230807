/*
 * Sticker picker: a category list sits next to a three-column sticker grid, both filled from one
 * request made by an injected subscriber. A category click scrolls the grid to that category's
 * first sticker. applyPendingScroll keeps the two lists in step according to pendingScrollMode. An
 * optional "position" extra selects a starting category. Picking a sticker returns it and its
 * index with result code 1029 and finishes.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import fm.lvxing.domain.entity.StickerBeanEntity;
import fm.lvxing.domain.entity.StickerCategoryEntity;
import fm.lvxing.domain.entity.StickerEntity;
import fm.lvxing.domain.entity.StickerResult;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.listener.StickerCallback;
import fm.lvxing.haowan.presenter.StickerSubscriber;
import fm.lvxing.haowan.ui.adapter.StickerCategoryAdapter;
import fm.lvxing.haowan.ui.adapter.StickerLibAdapter;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CommonUtils;
import fm.lvxing.widget.LoadingView;

import java.util.ArrayList;

public class StickerLibActivity extends BaseActivity implements StickerCallback, StickerCategoryAdapter.CategorySelectListener, StickerLibAdapter.StickerSelectListener, fm.lvxing.widget.LoadingView.LoadingListener
{
    /**
     * These five fields are filled by the generated view injector during ButterKnife.inject in
     * onCreate.
     */
    @InjectView(R.id.loadingview)LoadingView mLoadingView;
    @InjectView(R.id.close_stricker)ImageView mClose;
    @InjectView(R.id.viewflipper)ViewFlipper mViewFlipper;
    @InjectView(R.id.stricker_category)RecyclerView mStrickerCategory;
    @InjectView(R.id.stricker)RecyclerView mStricker;
    StickerSubscriber subscriber;
    StickerCategoryAdapter categoryAdapter;
    StickerLibAdapter stickerAdapter;
    LinearLayoutManager categoryLayoutManager;
    GridLayoutManager stickerLayoutManager;
    /**
     * Sync mode read by applyPendingScroll: 0 means nothing pending. onStickersLoaded sets 3 for
     * the one-time jump.
     */
    int pendingScrollMode = 0;
    /**
     * Index of the category last synced between the two lists, used to skip repeat scrolls.
     */
    int currentIndex;
    private int itemWidth;
    /**
     * Starting category from the intent, defaulting to 0.
     */
    private int initialPosition = 0;
    /**
     * Both scroll listeners are created with the field initialisers and hold this activity; they
     * are registered in onCreate.
     */
    private RecyclerView.OnScrollListener stickerScrollListener = new StickerLibScrollListener(this);
    private RecyclerView.OnScrollListener categoryScrollListener = new StickerLibSecondScrollListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stricker_lib);
        // Injection must run before any @InjectView field below is used.
        ButterKnife.inject(this);
        if(getIntent().hasExtra("position"))
        {
            initialPosition = getIntent().getIntExtra("position", 0);
        }
        categoryAdapter = new StickerCategoryAdapter(this);
        categoryLayoutManager = new LinearLayoutManager(this);
        mStrickerCategory.setLayoutManager(categoryLayoutManager);
        mStrickerCategory.setAdapter(categoryAdapter);
        // Three columns share the screen width minus 108 dp. For example, a 1080 px screen at 3x
        // density: (1080 - 324) / 3 = 252 px per item.
        itemWidth = (getScreenWidth() - CommonUtils.dipToPxInt(this, 108.0F)) / 3;
        stickerAdapter = new StickerLibAdapter(this, itemWidth);
        stickerLayoutManager = new GridLayoutManager(this, 3);
        stickerLayoutManager.setSpanSizeLookup(new StickerLibSpanSizeLookup(this));
        mStricker.setLayoutManager(stickerLayoutManager);
        mStricker.addItemDecoration(new StickerLibItemDecoration(this));
        stickerAdapter.setListener(this);
        mStricker.setAdapter(stickerAdapter);
        categoryAdapter.setListener(this);
        mStrickerCategory.addOnScrollListener(categoryScrollListener);
        mStricker.addOnScrollListener(stickerScrollListener);
        mLoadingView.setOnLoadingListener(this);
        loadData();
    }

    private void loadData()
    {
        mClose.setOnClickListener(new StickerLibCloseListener(this));
        // The subscriber field is set only by this injection, so it must come before attachView
        // and execute.
        createActivityComponent(new ActivityTaskFactory(this)).inject(this);
        subscriber.attachView(this);
        subscriber.execute();
    }

    @Override
    public void onLoadingTimeout()
    {
        // On timeout the flipper moves to page 2; showPage also hides the loading view for that
        // page.
        showPage(2);
    }

    @OnClick(R.id.btnload)
    void reLoad()
    {
        // Restarts the loading view, then injects again and re-runs the request the same way
        // loadData does.
        mLoadingView.retry();
        createActivityComponent(new ActivityTaskFactory(this)).inject(this);
        subscriber.attachView(this);
        subscriber.execute();
    }

    @Override
    public void onStickersLoaded(StickerResult stickerResult)
    {
        ((StickerCategoryEntity) stickerResult.getCategories().get(initialPosition)).setIsPop(true);
        categoryAdapter.setCategories(stickerResult.getCategories());
        if(initialPosition > 0) mStrickerCategory.scrollToPosition(initialPosition);
        ArrayList<StickerBeanEntity> stickers = stickerResult.getStickerBeans();
        stickerAdapter.setBeans(stickers);
        // Position 0 is already in view, so no jump is queued and the mode stays 0.
        if(initialPosition > 0)
        {
            pendingScrollMode = 3;
            applyPendingScroll();
        }
    }

    @Override
    public void showPage(int index)
    {
        // Page 0 keeps the loading view; any higher page hides it.
        if(index > 0) mLoadingView.hide();
        mViewFlipper.setDisplayedChild(index);
    }

    @Override
    public void showMessage(String message)
    {
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Guarded because subscriber is assigned only by injection.
        if(subscriber != null)
        {
            subscriber.cancelRequest();
        }
    }

    @Override
    public void onCategoryClick(int index)
    {
        // getCategoryPosition turns a category index into a grid position. The Math.min call keeps
        // the scroll target at or below the last grid item.
        int pageIndex = categoryAdapter.getCategoryPosition(index);
        categoryAdapter.selectCategory(index);
        currentIndex = index;
        stickerLayoutManager.scrollToPositionWithOffset(Math.min(pageIndex, stickerAdapter.getItemCount() - 1), 0);
    }

    @Override
    public void onStickerClick(StickerEntity sticker, int index)
    {
        Intent intent = new Intent();
        intent.putExtra("sticker", sticker);
        intent.putExtra("position", index);
        // The caller reads result code 1029, with the "sticker" and "position" extras.
        setResult(1029, intent);
        finish();
    }

    // 1: follow the category list, 2: follow the sticker grid, 3: jump once to the requested category
    final void applyPendingScroll()
    {
        // Mode 1 uses the first visible category plus 2 as the chosen category. For example, first
        // visible 4 moves the grid to category 6's first sticker and selects 6 (capped at the last
        // category), but stores 4 in currentIndex.
        if(pendingScrollMode == 0) return;
        switch (pendingScrollMode)
        {
            case 1:
                int pendingIndex = categoryLayoutManager.findFirstVisibleItemPosition();
                if(currentIndex != pendingIndex)
                {
                    int pageIndex = categoryAdapter.getCategoryPosition(pendingIndex + 2);
                    stickerLayoutManager.scrollToPositionWithOffset(Math.min(pageIndex, stickerAdapter.getItemCount() - 1), 0);
                    categoryAdapter.selectCategory(Math.min(pendingIndex + 2, categoryAdapter.getItemCount() - 1));
                    currentIndex = pendingIndex;
                }
                break;
            case 2:
                // Mode 2 finds the category of the grid's first visible sticker. It scrolls the
                // category list so that category appears third from the top: for category 5 the
                // list starts at 3, and categories 0 to 2 start at 0.
                int firstIndex = stickerLayoutManager.findFirstVisibleItemPosition();
                int currentCategory = stickerAdapter.getStickerPosition(firstIndex);
                if(currentIndex != currentCategory)
                {
                    categoryLayoutManager.scrollToPositionWithOffset(currentCategory > 2 ? (currentCategory - 2) : 0, 0);
                    categoryAdapter.selectCategory(currentCategory);
                    currentIndex = currentCategory;
                }
                break;
            case 3:
                // Mode 3 moves the grid to the starting category's first sticker and the category
                // list two rows above it.
                int standardIndex = categoryAdapter.getCategoryPosition(initialPosition);
                stickerLayoutManager.scrollToPositionWithOffset(standardIndex, 0);
                categoryLayoutManager.scrollToPositionWithOffset(initialPosition > 2 ? initialPosition - 2 : 0, 0);
                categoryAdapter.selectCategory(initialPosition);
                // From here currentIndex holds the selected category index.
                currentIndex = initialPosition;
                // Clearing the mode makes this jump happen once; later calls do nothing until a
                // mode is set again.
                pendingScrollMode = 0;
                break;
        }
    }
}
