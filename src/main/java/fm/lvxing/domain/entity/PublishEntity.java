/*
 * Holds a single integer id, readable through getId only.
 */
package fm.lvxing.domain.entity;

public class PublishEntity {
    private int id;

    public int getId() {
        return id;
    }
}
