/*
 * Wraps a list of Haowan items behind one setter and one getter. The list reference is stored as
 * given, and null stays null.
 */
package fm.lvxing.entity;

import fm.lvxing.domain.entity.Haowan;

import java.util.List;

@Deprecated
public class HaowanList {
    private List<Haowan> list;

    public void setList(List<Haowan> list) {
        this.list = list;
    }

    public List<Haowan> getList() {
        return list;
    }
}
