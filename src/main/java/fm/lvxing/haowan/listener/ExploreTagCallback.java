package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.ExploreTagEntity;

import java.util.List;

/**
 * Extends BaseCallback only, so neither showMessage nor showPage applies.
 */
public interface ExploreTagCallback extends BaseCallback {

    void onTagsLoaded(List<ExploreTagEntity> tags);
}
