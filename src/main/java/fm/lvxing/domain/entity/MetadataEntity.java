/*
 * Read-only triple of type, name and value strings, and no field is assigned in this class.
 */
package fm.lvxing.domain.entity;

public class MetadataEntity {
    private String type;
    private String name;
    private String value;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
