/*
 * Shows one page of a paged guide. newInstance stores the page index, page count and background
 * drawable id in the arguments, and onViewCreated reads them back to draw the page. Only the last
 * page shows the enter text that leaves the guide.
 */
package fm.lvxing.haowan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fm.lvxing.haowan.BaseFragment;
import fm.lvxing.tejia.R;
import fm.lvxing.util.UserPrefs;

public class GuideFragment extends BaseFragment implements View.OnClickListener{

	private ImageView image;
	private TextView text;
	
	private int position;
	
	private int total;
	
	private int rid;
	
	private Bundle arguments;
	private boolean initialized = false;
	
	/**
	 * Create the fragment through this method, because onViewCreated reads its values from these
	 * arguments.
	 */
	public static GuideFragment newInstance(int position, int total, int rid){
		GuideFragment fragment = new GuideFragment();
		
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putInt("total", total);
		bundle.putInt("rid", rid);
		
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_guide, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		arguments = getArguments();
		
		// Missing keys fall back to 0, and a rid of 0 sets no background.
		position = arguments.getInt("position", 0);
		total = arguments.getInt("total", 0);
		rid = arguments.getInt("rid", 0);
		image = (ImageView) view.findViewById(R.id.img1);
		text = (TextView) view.findViewById(R.id.in);
		image.setBackgroundResource(rid);
		// Positions start at 0: with a total of 3, only position 2 shows the enter text and wires
		// its click.
		if(position == (total-1)){
			text.setVisibility(View.VISIBLE);
			text.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Clears the first-open flag, opens MainActivity, then finishes the host activity so back
		// does not return to the guide.
		UserPrefs.clearFirstOpen(getActivity());
		Intent intent = new Intent(getActivity(), MainActivity.class);
		getActivity().startActivity(intent);
		getActivity().finish();
	}

}
