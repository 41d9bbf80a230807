/*
 * A named watch entry with tag and location flags and an integer type, set through the constructor
 * or the setters.
 */
package fm.lvxing.haowan.model;

public class Watch {
    private String name;
    private boolean is_tag;
    private boolean is_location;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_tag() {
        return is_tag;
    }

    public void setIs_tag(boolean is_tag) {
        this.is_tag = is_tag;
    }

    public boolean isIs_location() {
        return is_location;
    }

    public void setIs_location(boolean is_location) {
        this.is_location = is_location;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Watch(String name, boolean is_tag, boolean is_location, int type) {
        this.name = name;
        this.is_tag = is_tag;
        this.is_location = is_location;
        this.type = type;
    }

    /**
     * Returns only the name, so wherever a Watch is turned into text, just its name shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
