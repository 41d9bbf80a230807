/*
 * Receives a list of TitleValueBean items, plus inherited showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.TitleValueBean;

import java.util.List;

public interface TitleValueCallback extends MessageCallback {

    void onItemsLoaded(List<TitleValueBean> items);
}
