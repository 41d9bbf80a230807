/*
 * Turns an incoming deep link into the matching detail screen and then closes itself. onCreate
 * reads the link's host and path, accepts only paths of the form /detail/ followed by digits, and
 * opens EntryDetailActivity for host entry or HaowanDetailActivity for host haowan with the parsed
 * id; every other link just finishes.
 */
package fm.lvxing.haowan.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RedirectActivity extends BaseActivity {

    private final String tag = "RedirectActivity";
    private Context context;
    private View blankView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.blank_activity_layout);
        blankView = (View) findViewById(R.id.blank_activity_layout);
        getSupportActionBar().hide();
        Intent intent = this.getIntent();
        // The launching intent must carry a URI, since getPath is called on it directly below.
        Uri uri = intent.getData();

        String path = uri.getPath();
        String host = uri.getHost();

        Pattern detailPattern = Pattern.compile("^/detail/(\\d+)$");
        Matcher matcher = detailPattern.matcher(path);
        // Digit runs above Integer.MAX_VALUE, such as 3000000000, just finish.
        int id = 0;
        try {
            if (matcher.matches()) {
                id = Integer.valueOf(matcher.group(1));
            }
        } catch (NumberFormatException e) {
            this.finish();
            return;
        }

        // Example: host entry with path /detail/42 opens the entry screen with 42 in both EntryId
        // and tejiaid, while /detail/42/ or host Entry fall through to finish, because the pattern
        // and equals match exactly.
        if (host.equals("entry") && matcher.matches()) {
            Intent newIntent = new Intent(this, EntryDetailActivity.class);
            newIntent.putExtra("EntryId", id);
            newIntent.putExtra("tejiaid", id);
            this.startActivity(newIntent);
            this.finish();

        } else if (host.equals("haowan") && matcher.matches()) {
            Intent newIntent = new Intent(this, HaowanDetailActivity.class);
            newIntent.putExtra("INT", id);
            this.startActivity(newIntent);
            this.finish();

        } else {
            this.finish();
        }
    }
}
