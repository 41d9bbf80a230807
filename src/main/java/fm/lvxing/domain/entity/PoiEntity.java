/*
 * Read-only place details made of location and address strings, a Geo, and three lists of
 * MetadataEntity, TitleValueBean and VoteTagBean items. Each list getter returns the stored list
 * itself, so callers share it and get null when Gson found no matching key.
 */
package fm.lvxing.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 地点详情
 */
public class PoiEntity {
    private String location;
    private String address;
    private Geo geo;
    private List<MetadataEntity> metadatas;
    private List<TitleValueBean> collections;
    @SerializedName("vote_tags")
    private List<VoteTagBean> voteTags;

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public Geo getGeo() {
        return geo;
    }

    public List<MetadataEntity> getMetadatas() {
        return metadatas;
    }

    public List<TitleValueBean> getCollections() {
        return collections;
    }

    public List<VoteTagBean> getVoteTags() {
        return voteTags;
    }
}
