/*
 * Shows four single-choice grids of filter options (from-location, to-location, category, time),
 * fills them from local database queries, and remembers each choice through SpProvider.
 * onCreateView builds one adapter per grid, restores its saved index, and attaches a click
 * listener. Each listener moves the highlight, redraws the grid, and then saves the new position,
 * so the choice survives a later recreation. The two animation methods slide the filter content
 * panel and need a created view, so they work only between onCreateView and onDestroyView.
 */
package fm.lvxing.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import fm.lvxing.adapter.FiltersGridAdapter;
import fm.lvxing.entity.FilterParamsEntity;
import fm.lvxing.tejia.R;
import fm.lvxing.utils.DataBaseHandler;
import fm.lvxing.utils.SpProvider;
import fm.lvxing.widget.ExpandableHeightGridView;

import java.util.List;

public class FilterFragment extends Fragment {
    private ExpandableHeightGridView mLocFromGrid;
    private ExpandableHeightGridView mLocToGrid;
    private ExpandableHeightGridView mCategoryGrid;
    private ExpandableHeightGridView mTimeGrid;
    /**
     * These adapters are static, so every instance shares them. Each onCreateView replaces them,
     * and the click listeners read the field when a click happens rather than keeping the adapter
     * that existed when they were attached.
     */
    public static FiltersGridAdapter adapter, adapter_to, adapter_category, adapter_tagtime;

    /**
     * These fields are assigned only in onCreateView and stay null until then.
     */
    public RelativeLayout filterLayout, filterbgLayout;
    public FilterParamsEntity filterParamsEntity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.filter_fragment_layout, container, false);

         filterLayout = (RelativeLayout)rootView.findViewById(R.id.filter_content_layout);
        filterbgLayout = (RelativeLayout)rootView.findViewById(R.id.filter_bg);

        mLocFromGrid = (ExpandableHeightGridView) rootView.findViewById(R.id.loc_from_grid);
        mLocToGrid = (ExpandableHeightGridView) rootView.findViewById(R.id.loc_to_grid);
        mCategoryGrid = (ExpandableHeightGridView) rootView.findViewById(R.id.categery_grid);
        mTimeGrid = (ExpandableHeightGridView) rootView.findViewById(R.id.time_grid);

        // A new handler is created for each view creation. The four lists it returns become the
        // grids' backing data.
        DataBaseHandler dbHandler = new DataBaseHandler(getActivity());

        List<String> loc_from_data = dbHandler.SelectLocFrom();
        List<String> loc_to_data = dbHandler.SelectLocTo();
        List<String> category_data = dbHandler.SelectCategory(0);
        List<String> time_data = dbHandler.SelectTagTime();

        adapter = new FiltersGridAdapter(getActivity(), loc_from_data, 0, 0);

        // The saved index is loaded before the adapter is attached, so the grid shows the previous
        // selection on its first draw.
        adapter.setCurrentSelectedItem(SpProvider.getCurrentLocFromIndex(getActivity(), 0));

        adapter_to = new FiltersGridAdapter(getActivity(), loc_to_data, 0, 0);

        adapter_to.setCurrentSelectedItem(SpProvider.getCurrentLocToIndex(getActivity(), 0));

        adapter_category = new FiltersGridAdapter(getActivity(), category_data, 0, 0);
        adapter_category.setCurrentSelectedItem(SpProvider.getCurrentCategoryIndex(getActivity(), 0));

        adapter_tagtime = new FiltersGridAdapter(getActivity(), time_data, 0, 0);

        adapter_tagtime.setCurrentSelectedItem(SpProvider.getCurrentTimeIndex(getActivity(), 0));

        mLocFromGrid.setAdapter(adapter);
        mLocToGrid.setAdapter(adapter_to);
        mCategoryGrid.setAdapter(adapter_category);
        mTimeGrid.setAdapter(adapter_tagtime);

        mLocFromGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order of steps matters. The selection is set first, and the invalidate call
                // then makes the grid redraw its cells so the highlight moves. The position is
                // saved last, so the next onCreateView restores it. For example, tapping the third
                // cell stores 2.
                adapter.setCurrentSelectedItem(position);
                adapter.notifyDataSetInvalidated();

                SpProvider.setCurrentLocFromIndex(getActivity(), position, 0);
            }
        });

        // The time, category and to-location listeners repeat the same three steps, each with its
        // own adapter and SpProvider setter.
        mTimeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter_tagtime.setCurrentSelectedItem(position);
                adapter_tagtime.notifyDataSetInvalidated();
                SpProvider.setCurrentTimeIndex(getActivity(), position, 0);
            }
        });

        mCategoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter_category.setCurrentSelectedItem(position);
                adapter_category.notifyDataSetInvalidated();
                SpProvider.setCurrentCategoryIndex(getActivity(), position, 0);
            }
        });

        mLocToGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter_to.setCurrentSelectedItem(position);
                adapter_to.notifyDataSetInvalidated();
                SpProvider.setCurrentLocToIndex(getActivity(), position, 0);
            }
        });

        return rootView;
    }




    /**
     * The layout is looked up by id on each call instead of using the filterLayout field.
     * getView() is null outside the view's lifetime, so calling this then throws a
     * NullPointerException.
     */
    public RelativeLayout getFilterLayout(){
        return (RelativeLayout) getView().findViewById(R.id.filter_content_layout);
    }

    public RelativeLayout getFilterBgLayout(){
        return (RelativeLayout) getView().findViewById(R.id.filter_bg);
    }

    /**
     * Plays the filter_out animation on the content panel. setFillAfter keeps the panel at the
     * animation's final frame instead of letting it snap back to its layout position.
     */
    public void setAnimation(){
        RelativeLayout filterlayout = (RelativeLayout) getView().findViewById(R.id.filter_content_layout);
        Animation filteranimation = AnimationUtils.loadAnimation(getActivity(), R.anim.filter_out);
        filteranimation.setFillAfter(true);
        filterlayout.startAnimation(filteranimation);

    }

    /**
     * Does the same as setAnimation, but with the filter_in resource. Fill is enabled and
     * fill-after is set, so the final frame stays shown after the animation ends.
     */
    public void setAnimationOut(){
        RelativeLayout filterlayout = (RelativeLayout) getView().findViewById(R.id.filter_content_layout);
        Animation filteranimation = AnimationUtils.loadAnimation(getActivity(), R.anim.filter_in);
        filteranimation.setFillAfter(true);
        filteranimation.setFillEnabled(true);
        filterlayout.startAnimation(filteranimation);
    }
}
