package fm.lvxing.haowan.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fm.lvxing.haowan.App;
import fm.lvxing.model.api.ApiConfig;
import fm.lvxing.model.api2.HttpUtils;
import fm.lvxing.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts of comment and vote notifications the signed-in user has not seen. The server reports
 * the total of each list; what is above the total at the last resetUnread of that category is
 * unread. Listeners are called on the main thread.
 */
public class UnreadManager {
    private static final String COMMENTS = "comments";
    private static final String VOTES = "votes";
    private static UnreadManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<UnreadListener> commentListeners = new CopyOnWriteArrayList<UnreadListener>();
    private final CopyOnWriteArrayList<UnreadListener> voteListeners = new CopyOnWriteArrayList<UnreadListener>();
    private final Map<String, Integer> totals = new HashMap<String, Integer>();

    public interface UnreadListener {
        void onCountChanged(int count);
    }

    public static synchronized UnreadManager getInstance() {
        if (instance == null) {
            instance = new UnreadManager();
        }
        return instance;
    }

    public void addCommentListener(UnreadListener listener) {
        commentListeners.addIfAbsent(listener);
    }

    public void removeCommentListener(UnreadListener listener) {
        commentListeners.remove(listener);
    }

    public void addVoteListener(UnreadListener listener) {
        voteListeners.addIfAbsent(listener);
    }

    public void removeVoteListener(UnreadListener listener) {
        voteListeners.remove(listener);
    }

    /**
     * Asks the server for both totals in the background. Signed out, both counts are 0.
     */
    public void refresh() {
        final Context context = App.getInstance();
        if (!UserPrefs.isLoginStateValid(context)) {
            synchronized (this) {
                totals.clear();
            }
            setCount(COMMENTS, 0);
            setCount(VOTES, 0);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(context, COMMENTS, ApiConfig.notificationComments);
                fetch(context, VOTES, ApiConfig.notificationVotes);
            }
        }, "UnreadManager").start();
    }

    /**
     * The user has seen the category ("comments" or "votes"): its count goes to 0.
     */
    public void resetUnread(String category) {
        Integer total;
        synchronized (this) {
            total = totals.get(category);
        }
        if (total != null) {
            prefs().edit().putInt("unread_seen_" + category, total).commit();
        }
        setCount(category, 0);
    }

    private void fetch(Context context, String category, String url) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("offset", "0");
            params.put("pagesize", "1");
            String body = HttpUtils.get(context, url, params);
            if (TextUtils.isEmpty(body)) {
                return;
            }
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            JsonElement data = json.get("data");
            if (json.has("ret") && json.get("ret").getAsInt() != 0 || data == null || !data.isJsonObject()
                    || !data.getAsJsonObject().has("total")) {
                return;
            }
            int total = data.getAsJsonObject().get("total").getAsInt();
            synchronized (this) {
                totals.put(category, total);
            }
            int seen = prefs().getInt("unread_seen_" + category, 0);
            setCount(category, Math.max(0, total - seen));
        } catch (Exception e) {
        }
    }

    private void setCount(final String category, final int count) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (UnreadListener listener : COMMENTS.equals(category) ? commentListeners : voteListeners) {
                    listener.onCountChanged(count);
                }
            }
        });
    }

    private SharedPreferences prefs() {
        return UserPrefs.getUserInfoPrefs(App.getInstance());
    }
}
