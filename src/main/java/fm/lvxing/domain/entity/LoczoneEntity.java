/*
 * Holds a single location string, exposed only through a getter.
 */
package fm.lvxing.domain.entity;

public class LoczoneEntity {
    private String location;

    public String getLocation() {
        return location;
    }
}
