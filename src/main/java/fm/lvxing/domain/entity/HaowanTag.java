/*
 * Describes one tag placed on a photo at pixel position (x, y), either a text label or a voice
 * clip with a sound URL and duration. The nested enums map JSON strings to constants through
 * @SerializedName. The getters replace a null type or direction with UNKNOW or POSITIVE, so
 * callers never get null from them. getTagLabel picks the text to draw: the label itself, or for a
 * voice tag the rounded duration in seconds followed by a double quote.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class HaowanTag implements Serializable {
    public enum Type implements Serializable {
        @SerializedName("unknow")
        UNKNOW("unknow"),
        @SerializedName("custom")
        TEXT("custom"),
        @SerializedName("voice")
        VOICE("voice");

        private String value = "";

        private Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public enum Direction implements Serializable {
        @SerializedName("0")
        POSITIVE(0),
        @SerializedName("1")
        REVERSE(1);

        private int value = 0;

        private Direction(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    private String android_play_url;
    private int x = 0;
    private int y = 0;
    private Direction direction = Direction.POSITIVE;
    private float duration = 0;//声音时长（单位:秒）
    private String tag;
    private Type type;

    public String getSoundSrc() {
        return android_play_url;
    }

    public Type getType() {
        return type == null ? Type.UNKNOW : type;
    }

    public String getLabel() {
        return this.tag;
    }

    /**
     * y is returned as the top offset and x as the left offset.
     */
    public int getTop() {
        return y;
    }

    public int getLeft() {
        return x;
    }

    public Direction getDirection() {
        return direction == null ? Direction.POSITIVE : direction;
    }

    public float getDuration() {
        return duration;
    }

    public boolean isVoice() {
        return getType() == Type.VOICE;
    }

    /**
     * Rounds to the nearest second with a minimum of 1. For example, 0.3 rounds to 0 and is
     * reported as 1, and 2.5 rounds to 3.
     */
    public int getDurationInt() {
        int temp = Math.round(duration);
        return temp <= 0 ? 1 : temp;
    }

    public String getTagLabel() {
        // A voice tag of 2.5 seconds reads as 3 followed by a double quote; a non-voice tag
        // returns the raw label, which may be null.
        return isVoice() ? String.format(Locale.getDefault(), "%d\"", getDurationInt()) : tag;
    }

    public void setAndroid_play_url(String andorid_play_url) {
        this.android_play_url = andorid_play_url;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

}
