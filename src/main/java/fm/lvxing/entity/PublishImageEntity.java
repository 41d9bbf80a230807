/*
 * Holds an image's id, url, width and height as private fields, each set by the single
 * constructor.
 */
package fm.lvxing.entity;

public class PublishImageEntity {
    private int id;
    private String url;
    private int width;
    private int height;

    public PublishImageEntity(int id, String url, int width, int height) {
        this.id = id;
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
