/*
 * Read-only pair of description and image strings, and nothing in the class assigns them.
 */
package fm.lvxing.domain.entity;

public class AttTagHeaderBean {
    private String description;
    private String image;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
