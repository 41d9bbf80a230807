/*
 * Reports a favored Id or an argument-free unfavor, plus showMessage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.Id;

public interface FavoriteCallback extends MessageCallback {
    void onFavored(Id id);

    void onUnfavored();
}
