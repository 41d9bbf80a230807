/*
 * Receives a list of GroupIconBean items or an empty signal, plus showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.GroupIconBean;

import java.util.List;

public interface GroupIconCallback extends MessageCallback {

    void onIconsLoaded(List<GroupIconBean> icons);

    void onIconsEmpty();
}
