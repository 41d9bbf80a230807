/*
 * Maps a JSON "hw_id" value into a private field that has no accessor here.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class LikeBean {
    @SerializedName("hw_id")
    private int hwId;

}
