/*
 * Wraps one name string, set only through the constructor and never changed afterwards.
 */
package fm.lvxing.domain.entity;

public class CityName {
    private String name;

    public CityName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
