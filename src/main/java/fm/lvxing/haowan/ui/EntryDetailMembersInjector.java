package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.OtherStringResultSubscriber;
import fm.lvxing.haowan.presenter.ResponseResultPresenter;
import fm.lvxing.haowan.presenter.StringResultSubscriber;
import fm.lvxing.haowan.presenter.StringSubscriber;
import fm.lvxing.haowan.presenter.TextSubscriber;
import javax.inject.Provider;

/**
 * Fills EntryDetailActivity's presenter fields from their providers.
 */
public final class EntryDetailMembersInjector
        implements MembersInjector<EntryDetailActivity> {
    private final MembersInjector<BaseActivity> parentInjector;
    private final Provider<ResponseResultPresenter> bmProvider;
    private final Provider<StringSubscriber> icProvider;
    private final Provider<TextSubscriber> dkProvider;
    private final Provider<OtherStringResultSubscriber> asProvider;
    private final Provider<StringResultSubscriber> aqProvider;

    public EntryDetailMembersInjector(
        MembersInjector<BaseActivity> parentInjector,
        Provider<ResponseResultPresenter> bmProvider,
        Provider<StringSubscriber> icProvider,
        Provider<TextSubscriber> dkProvider,
        Provider<OtherStringResultSubscriber> asProvider,
        Provider<StringResultSubscriber> aqProvider) {
        // These checks run only when assertions are enabled.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert bmProvider != null;
        this.bmProvider = bmProvider;
        assert icProvider != null;
        this.icProvider = icProvider;
        assert dkProvider != null;
        this.dkProvider = dkProvider;
        assert asProvider != null;
        this.asProvider = asProvider;
        assert aqProvider != null;
        this.aqProvider = aqProvider;
    }

    @Override
    public void injectMembers(EntryDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // BaseActivity's members are injected first, so anything the base class needs is set
        // before the subclass fields.
        parentInjector.injectMembers(instance);
        // The provider-to-field pairing is fixed here: bmProvider to deleteCommentPresenter,
        // icProvider to entryPresenter, dkProvider to votePresenter, asProvider to
        // commentListPresenter, and aqProvider to commentSubmitPresenter. Each field gets whatever
        // its provider returns at the time of this call.
        instance.deleteCommentPresenter = bmProvider.get();
        instance.entryPresenter = icProvider.get();
        instance.votePresenter = dkProvider.get();
        instance.commentListPresenter = asProvider.get();
        instance.commentSubmitPresenter = aqProvider.get();
    }

    public static MembersInjector<EntryDetailActivity> create(
        MembersInjector<BaseActivity> parentInjector,
        Provider<ResponseResultPresenter> bmProvider,
        Provider<StringSubscriber> icProvider,
        Provider<TextSubscriber> dkProvider,
        Provider<OtherStringResultSubscriber> asProvider,
        Provider<StringResultSubscriber> aqProvider) {
        return new EntryDetailMembersInjector(
            parentInjector, bmProvider, icProvider, dkProvider, asProvider, aqProvider);
    }
}
