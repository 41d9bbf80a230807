package fm.lvxing.utils;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;

/**
 * The network of the app's request queue: volley's BasicNetwork over the stack chosen by
 * CustomVolley, which carries the session cookies.
 */
public class CustomVolleyNetwork extends BasicNetwork {

	public CustomVolleyNetwork(HttpStack stack) {
		super(stack);
	}
}
