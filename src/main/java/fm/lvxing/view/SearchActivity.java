/*
 * Opens the search results screen. The intent's keyword becomes the title and, once URL-encoded,
 * the query that EntryListFragment is created with under the SEARCH filter.
 */
package fm.lvxing.view;

import android.os.Bundle;

import fm.lvxing.config.APIConfig;
import fm.lvxing.fragments.EntryListFragment;
import fm.lvxing.utils.FilterTpl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Deals found for the keyword of the intent ("keyword"), listed by EntryListFragment.
 */
public class SearchActivity extends AppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String keyword = getIntent().getStringExtra("keyword");
		setTitle(keyword);
		// On a recreation the fragment manager restores the fragment that was already added, so it
		// is added here only on a fresh start.
		if (savedInstanceState == null) {
			String query = "";
			try {
				// Builds "param=value" with the keyword percent-encoded; for example, a space in
				// the keyword becomes "+".
				query = APIConfig.API_Search_Param_Keyword + "=" + URLEncoder.encode(keyword, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, EntryListFragment.newInstance(keyword, query, FilterTpl.SEARCH))
					.commit();
		}
	}
}
