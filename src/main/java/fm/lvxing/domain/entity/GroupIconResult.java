package fm.lvxing.domain.entity;

import java.util.ArrayList;

/**
 * icons stays null, not empty, when the JSON lacks the key.
 */
public class GroupIconResult {

    // "icons" 的 array
    public ArrayList<GroupIconBean> icons;
}
