package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.ResponseViewSubscriber;

/**
 * Sets the members of an EditUserProfileActivity.
 */
public final class EditUserProfileActivityInjector
        implements a.a_2<EditUserProfileActivity> {
    private final a.a_2<BaseActivity> parentInjector;
    private final b.a.a_2<ResponseViewSubscriber> dataProvider;

    public EditUserProfileActivityInjector(
            a.a_2<BaseActivity> parentInjector,
            b.a.a_2<ResponseViewSubscriber> dataProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are
        // accepted here.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public void a(EditUserProfileActivity instance) {
        // A null instance fails here, before either injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent's members are set first, and only after that is presenter assigned from
        // dataProvider.
        parentInjector.a(instance);
        instance.presenter = dataProvider.a();
    }

    /**
     * Static factory that is the same as calling the constructor.
     */
    public static a.a_2<EditUserProfileActivity> create(
            a.a_2<BaseActivity> parentInjector,
            b.a.a_2<ResponseViewSubscriber> dataProvider) {
        return new EditUserProfileActivityInjector(parentInjector, dataProvider);
    }
}
