/*
 * Describes one photo tag: its type, text, url, x/y position, audio id and a HaowanTag.Direction.
 * All are set once by the constructor.
 */
package fm.lvxing.entity;

import fm.lvxing.domain.entity.HaowanTag;

public class PublishTagEntity {
    private String type;
    private String tag;
    private String url;
    private int x;
    private int y;
    private int audio_id=0;
    private HaowanTag.Direction direction;

    /**
     * audio_id comes before url in the argument order. The constructor always overwrites the
     * field's default of 0.
     */
    public PublishTagEntity(String type, String tag, int audio_id,String url, int x, int y,HaowanTag.Direction direction) {
        this.type = type;
        this.tag = tag;
        this.url = url;
        this.x = x;
        this.y = y;
        this.audio_id = audio_id;
        this.direction=direction;
    }
}
