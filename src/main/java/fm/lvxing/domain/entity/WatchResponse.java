/*
 * Gson-mapped pair of ids read from user_id and collection_id, exposed as public fields.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class WatchResponse {

    @SerializedName("user_id")
    public int userId;

    @SerializedName("collection_id")
    public int collectionId;
}
