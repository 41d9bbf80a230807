/*
 * Base fragment that lets outside code hook two lifecycle points: one optional callback after the
 * activity is created, and any number of destroy listeners. onActivityCreated calls its callback
 * after the superclass runs, and onDestroy notifies listeners in registration order before the
 * superclass tears down.
 */
package fm.lvxing.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AppFragment extends Fragment {

	private OnActivityCreatedListener onActivityCreatedListener;
	private List<OnDestroyListener> __uDestroyListenerList = new ArrayList<AppFragment.OnDestroyListener>();

	public void setOnActivityCreatedListener(OnActivityCreatedListener l) {
		// Replaces any earlier callback; passing null turns it off.
		onActivityCreatedListener = l;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (onActivityCreatedListener != null) {
			onActivityCreatedListener.onActivityCreated(this);
		}
	}
	
	public void addOnDestroyListener(@NonNull OnDestroyListener l) {
		// contains uses equals, so registering the same listener twice keeps one entry and gives
		// one call per destroy.
		if (!__uDestroyListenerList.contains(l)) {
			__uDestroyListenerList.add(l);
		}
	}

	public void removeOnDestroyListener(@NonNull OnDestroyListener l) {
		if (__uDestroyListenerList.contains(l)) {
			__uDestroyListenerList.remove(l);
		}
	}
	
	@Override
	public void onDestroy() {
		// Listeners run before super.onDestroy(). They are called from a copy of the list,
		// so a listener may remove itself inside onDestroy().
		for (OnDestroyListener l : new ArrayList<OnDestroyListener>(__uDestroyListenerList)) {
			if (l != null) {
				l.onDestroy();
			}
		}
		
		super.onDestroy();
	}

	public interface OnDestroyListener {
		public void onDestroy();
	}

	public interface OnActivityCreatedListener {
		public void onActivityCreated(Fragment fragment);
	}

}
