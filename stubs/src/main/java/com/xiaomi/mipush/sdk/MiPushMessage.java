// Stand-in for the Xiaomi MiPush SDK: a message delivered to the app's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * This stub holds only these seven fields, whereas the SDK's message also carries a message id and
 * an extra map, among others.
 */
public class MiPushMessage implements Serializable {
    private final String title;
    private final String description;
    private final String content;
    private final String topic;
    private final String alias;
    private final int passThrough;
    private final boolean notified;

    MiPushMessage(String title, String description, String content, String topic, String alias, int passThrough, boolean notified) {
        this.title = title;
        this.description = description;
        this.content = content;
        this.topic = topic;
        this.alias = alias;
        this.passThrough = passThrough;
        this.notified = notified;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public boolean isNotified() {
        return notified;
    }

    @Override
    public String toString() {
        return "MiPushMessage{title=" + title + ", description=" + description + ", content=" + content
                + ", topic=" + topic + ", alias=" + alias + ", passThrough=" + passThrough + ", notified=" + notified + "}";
    }
}
