package fm.lvxing.haowan.model;

/**
 * What the pose file keeps per pose category: when the user last opened it (server-form time)
 * and whether a newer pose has come since.
 */
public class PoseCategoryNewsBean {
    private String name;
    private String time;
    private boolean hasNew;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }
}
