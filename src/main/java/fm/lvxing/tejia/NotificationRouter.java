/*
 * Turns a push payload's action, label and value into a screen to open. route is the single entry
 * point and dispatches on action to the private open helpers. Every helper except openUrl first
 * calls checkLogin, which compares the label with the logged-in user's id and shows a toast
 * instead of navigating on failure. Each helper builds one explicit Intent with extras for its
 * target activity and starts it from the context given to the constructor.
 */
package fm.lvxing.tejia;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import fm.lvxing.util.UrlRouter;
import fm.lvxing.util.UserPrefs;
import fm.lvxing.haowan.PageType;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.model.NotificationEntity;
import fm.lvxing.haowan.ui.HaowanDetailActivity;
import fm.lvxing.haowan.ui.LocationTalkActivity;
import fm.lvxing.haowan.ui.MainActivity;
import fm.lvxing.haowan.ui.TabSwitchFragmentsActivity;
import fm.lvxing.haowan.ui.UserListActivity;
import fm.lvxing.haowan.ui.UserRecommendForFollowActivity;

public class NotificationRouter {
	private Context context;
	public NotificationRouter(Context context){
		this.context = context;
	}
	public void route(String action, String label, String value){
		// All three null means the payload carried no routing data, so the app simply opens at its
		// main screen; the notification activities pass this when none of the three keys were
		// present.
		if( action == null && label == null && value == null){
            Intent intent = new  Intent(context, MainActivity.class);
            context.startActivity(intent);
        } else {
            // A partial payload is logged and dropped without opening anything.
            if (action == null || label == null || value == null) {
                Log.w("NotificationRouter", "Invalid action/label/value: " + action + "/" + label + "/" + value);
                return;
            }
            if (action.equals("gourl")) {
                openUrl(label, value);
            } else if(action.equals("gosearch") || action.equals("goentry") || action.equals("comments_to_me") || action.equals("rush_buy_push")) {
                //IGNORE THIS AT PRESENT
                return;
            } else if (action.equals("user_follow")) {
                openFansList(label, value);
            } else if (action.equals("haowan_vote")) {
                openLikes(label, value);
            } else if (action.equals("haowan_comment")) {
                openMessageCenter(label, value);
            } else if (action.equals("haowan_recommend")) {
                openHaowanDetail(label, value);
            } else if (action.equals("followlist_haowan")) {
                openFollowList(label, value);
            } else if (action.equals("feedback_reply")) {
                openFeedback(label);
            } else if (action.equals("user_recommend_list")) {
                openRecommendList(label);
            } else {
                // Unknown actions fall back to the main screen and are logged.
                context.startActivity(new Intent(context, MainActivity.class));
                Log.w("NotificationRouter", "Unsupported action/label/value: " + action + "/" + label + "/" + value);
            }
        }
	}

    private void openUrl(String label, String value){
        // Only a label of exactly "url" opens the value as a link; any other label does nothing.
        if (label.equals("url"))
            UrlRouter.routeUrl(context, value, true);
    }

    private void openRecommendList(String label){
        if (!checkLogin(label))
            return;
        Intent intent = new Intent(context, UserRecommendForFollowActivity.class);
        intent.putExtra("PAGE", PageType.USER_RECOMMEND_FOR_EMPTY_MORE);
        context.startActivity(intent);
    }

    private void openFeedback(String label){
        if (!checkLogin(label))
            return;
        Intent intent = new Intent(context, LocationTalkActivity.class);
        intent.putExtra("feedback", "FEEDBACK");
        context.startActivity(intent);
    }

    private void openFansList(String label, String value){
        if (!checkLogin(label))
            return;
        Intent intent = new Intent(context, UserListActivity.class);
        intent.putExtra("ACTION", UiAction.MY_FANS);
        // The id comes from the stored login, not from the payload.
        intent.putExtra("user_id", UserPrefs.getUserId(context));
        context.startActivity(intent);
    }

    private void openMessageCenter(String label, String value){
        if (!checkLogin(label))
            return;
        Intent intent = new Intent(context, TabSwitchFragmentsActivity.class);
        intent.putExtra("PAGE", PageType.USER_MESSAGE_CENTER);
        context.startActivity(intent);
    }

    private void openLikes(String label, String value){
        if (!checkLogin(label))
            return;
        Intent intent = new Intent(context, TabSwitchFragmentsActivity.class);
        intent.putExtra("PAGE", PageType.USER_MESSAGE_CENTER);
        // Same page as openMessageCenter, with an added LIKE action extra.
        intent.putExtra("ACTION", UiAction.LIKE);
        context.startActivity(intent);
    }

    private void openHaowanDetail(String label, String value){
        if (!checkLogin(label))
            return;
        Gson gson = new Gson();
        // The value is a JSON object whose hwId field is passed on as the "INT" extra.
        NotificationEntity notification = gson.fromJson(value, NotificationEntity.class);
        Intent intent = new Intent(context, HaowanDetailActivity.class);
        intent.putExtra("INT", notification.hwId);
        context.startActivity(intent);
    }

    private void openFollowList(String label, String value){
        if (!checkLogin(label))
            return;
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("PAGE", PageType.FOLLOW);
        context.startActivity(intent);
    }

    /**
     * Two checks run in order: a stored user id of zero or below means no one is logged in;
     * otherwise the label must read exactly "user_id_" followed by that id, so for id 42 only
     * "user_id_42" passes. Each failure shows a short toast on the application context and returns
     * false.
     */
    private boolean checkLogin(String label){
        int uId = UserPrefs.getUserId(context);
        if (uId <= 0){
            Toast.makeText(context.getApplicationContext(), "未登录！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (label != null && label.equals("user_id_" + uId))
            return true;
        Toast.makeText(context.getApplicationContext(), "用户不匹配！", Toast.LENGTH_SHORT).show();
        return false;
    }

}
