/*
 * Receives an AppVersionBean, plus the inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.AppVersionBean;

public interface VersionCallback extends ErrorCodeCallback {

    void onVersionLoaded(AppVersionBean versionBean);
}
