package fm.lvxing.haowan.model;

import com.google.gson.annotations.SerializedName;

/**
 * Carries one int that Gson reads from the JSON key hw_id.
 */
public class NotificationEntity {

    @SerializedName("hw_id") public int hwId;

}
