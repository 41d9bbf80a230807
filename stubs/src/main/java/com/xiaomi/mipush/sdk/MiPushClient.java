// Stand-in for the Xiaomi MiPush SDK. There is no push server: each command succeeds at once, the
// topics and aliases are kept in the app's preferences, and the result reaches the app's
// PushMessageReceiver as the MiPush service delivers it (a RECEIVE_MESSAGE broadcast to the app's
// package). registerPush gives the id from the setting stubs.mipush.regid. deliverMessage hands a
// pass-through message to the app's receiver the same way.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String COMMAND_SUBSCRIBE_TOPIC = "subscribe-topic";
    public static final String COMMAND_UNSUBSCRIBE_TOPIC = "unsubscribe-topic";

    private MiPushClient() {
    }

    /**
     * The appId and appKey are ignored and no server is contacted, whereas the SDK uses them to
     * register the app with the MiPush service.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        command(context, "register", System.getProperty("stubs.mipush.regid", "MIREGID0001"));
    }

    public static void subscribe(Context context, String topic, String category) {
        change(context, "topics", topic, true);
        command(context, COMMAND_SUBSCRIBE_TOPIC, topic);
    }

    public static void unsubscribe(Context context, String topic, String category) {
        change(context, "topics", topic, false);
        command(context, COMMAND_UNSUBSCRIBE_TOPIC, topic);
    }

    public static void setAlias(Context context, String alias, String category) {
        change(context, "aliases", alias, true);
        command(context, "set-alias", alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        change(context, "aliases", alias, false);
        command(context, "unset-alias", alias);
    }

    public static List<String> getAllTopic(Context context) {
        return new ArrayList<String>(prefs(context).getStringSet("topics", Collections.<String>emptySet()));
    }

    public static List<String> getAllAlias(Context context) {
        return new ArrayList<String>(prefs(context).getStringSet("aliases", Collections.<String>emptySet()));
    }

    public static void deliverMessage(Context context, String title, String description, String content, String topic) {
        send(context, PushMessageReceiver.EXTRA_MESSAGE, new MiPushMessage(title, description, content, topic, null, 1, false));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("stubs.mipush", Context.MODE_PRIVATE);
    }

    private static synchronized void change(Context context, String key, String value, boolean add) {
        Set<String> set = new HashSet<String>(prefs(context).getStringSet(key, Collections.<String>emptySet()));
        if (add) {
            set.add(value);
        } else {
            set.remove(value);
        }
        prefs(context).edit().putStringSet(key, set).commit();
    }

    private static void command(Context context, String command, String argument) {
        Logger.log("MiPushClient " + command + " " + argument);
        List<String> arguments = new ArrayList<String>();
        arguments.add(argument);
        send(context, PushMessageReceiver.EXTRA_COMMAND, new MiPushCommandMessage(command, arguments, 0));
    }

    private static void send(Context context, String extra, Serializable payload) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(extra, payload);
        context.sendBroadcast(intent);
    }
}
