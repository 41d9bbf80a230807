/*
 * Models one row of a grouped list, tagged by a type constant, where item rows point at a
 * group-header row whose childCount tracks how many items refer to it. The item constructor
 * increments its group's count while it is being built, so the header must exist first and be
 * non-null. decrease is the only way to lower a count. The no-argument constructor makes a blank
 * row, and the other short constructors make header or typed city rows.
 */
package fm.lvxing.haowan.model;

public class BeenAndToBean {
    public static final int BEEN_TYPE_CITY = 0;
    public static final int BEEN_TYPE_CITY_CURRENT = 1;
    public static final int BEEN_TYPE_CITY_MORE = 2;
    public static final int BEEN_TYPE_CITY_ALL = 3;
    public static final int BEEN_TYPE_GROUP_HEADER = 4;
    public static final int BEEN_TYPE_ITEM = 5;
    public static final int BEEN_TYPE_BLANK = 6;

    private BeenAndToBean group;
    /**
     * The default of BEEN_TYPE_ITEM matters because the item constructor never assigns type.
     */
    private int type = BEEN_TYPE_ITEM;
    private int childCount;
    private String location;
    private String cover;
    private String authorNickName;
    private String authorThumb;
    private int poiId;
    private int authorId, beenCount, haowanId, togoCount;

    public BeenAndToBean() {
        type = BEEN_TYPE_BLANK;
    }

    public BeenAndToBean(int type, String location) {
        this.type = type;
        this.location = location;
    }
    public BeenAndToBean(String location, int poiId) {
        this.location = location;
        this.type = BEEN_TYPE_GROUP_HEADER;
        this.poiId = poiId;
    }

    public BeenAndToBean(String location, int haowanId, String cover,
        int beenCount,int togoCount,
        int authorId, String authorNickName, String authorThumb,
                         BeenAndToBean group) {
        this.authorId = authorId;
        this.authorNickName = authorNickName;
        this.authorThumb = authorThumb;
        this.beenCount = beenCount;
        this.cover = cover;
        this.haowanId = haowanId;
        this.location = location;
        this.togoCount = togoCount;
        this.group = group;
        // A null group throws NullPointerException here; building three items against one header
        // leaves that header with childCount 3.
        this.group.increase();
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorNickName() {
        return authorNickName;
    }

    public String getAuthorThumb() {
        return authorThumb;
    }

    public int getBeenCount() {
        return beenCount;
    }

    public String getCover() {
        return cover;
    }

    public int getHaowanId() {
        return haowanId;
    }

    public String getLocation() {
        return location;
    }

    public int getTogoCount() {
        return togoCount;
    }
    public int getChildCount() {
        return childCount;
    }

    public BeenAndToBean getGroup() {
        return group;
    }

    public void increase() {
        childCount++;
    }
    /**
     * No lower bound is kept, so the count follows increase and decrease calls exactly.
     */
    public void decrease() {
        childCount--;
    }
    public boolean isHeader() {
        return type == BEEN_TYPE_GROUP_HEADER;
    }

    public int getType() {
        return type;
    }

    public int getPoiId() {
        return poiId;
    }
}
