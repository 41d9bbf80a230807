/*
 * City with a name and an alphaIndex string, the latter mapped by Gson from the alpha_index key.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

public class CityEntity {
    private String name;
    @SerializedName("alpha_index")
    private String alphaIndex;

    public String getName() {
        return name;
    }

    public String getAlphaIndex() {
        return alphaIndex;
    }
}
