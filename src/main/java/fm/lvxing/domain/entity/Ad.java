/*
 * Read-only holder for an ad with a title, a link address and an Image, and no code in the class
 * assigns any of these fields.
 */
package fm.lvxing.domain.entity;

/**
 * 广告
 */
public class Ad {
    private String title;
    private String url;
    private Image image;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Image getImage() {
        return image;
    }

    /**
     * Nested image data holds its own address plus width and height as plain ints, and it is read
     * only through getters.
     */
    public static class Image {
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
