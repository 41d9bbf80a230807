/*
 * Injects the base activity's members into a GlobalSearchActivity, then its TagListSubscriber.
 * create is a static shortcut for the constructor.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.TagListSubscriber;
import javax.inject.Provider;

public final class GlobalSearchMembersInjector implements MembersInjector<GlobalSearchActivity> {
    private final MembersInjector<BaseActivity> parentInjector;
    private final Provider<TagListSubscriber> provider;

    public GlobalSearchMembersInjector(
        MembersInjector<BaseActivity> parentInjector,
        Provider<TagListSubscriber> provider) {
        // These asserts check for null only when assertions are enabled. Otherwise null arguments
        // are kept and fail when injection runs.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(GlobalSearchActivity instance) {
        // A null activity is rejected before anything runs, so no instance is left half injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent is injected first, so base-class fields are set before tagListSubscriber.
        parentInjector.injectMembers(instance);
        // The provider is asked again on every injection, so whether instances are shared depends
        // on the provider.
        instance.tagListSubscriber = provider.get();
    }

    public static MembersInjector<GlobalSearchActivity> create(
        MembersInjector<BaseActivity> parentInjector,
        Provider<TagListSubscriber> provider) {
        return new GlobalSearchMembersInjector(parentInjector, provider);
    }
}
