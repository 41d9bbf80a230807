/*
 * Fills the five presenter fields of an EntryDetailActivity from their providers, after the base
 * activity injector has run. The parent injector and the providers are held for the injector's
 * whole life. create builds an injector from the same arguments the constructor takes.
 */
package fm.lvxing.haowan.ui;

import dagger.MembersInjector;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.OtherStringResultSubscriber;
import fm.lvxing.haowan.presenter.ResponseResultPresenter;
import fm.lvxing.haowan.presenter.StringResultSubscriber;
import fm.lvxing.haowan.presenter.StringSubscriber;
import fm.lvxing.haowan.presenter.TextSubscriber;
import javax.inject.Provider;

public final class EntryDetailMembersInjector
        implements MembersInjector<EntryDetailActivity> {
    private final MembersInjector<BaseActivity> parentInjector;
    private final Provider<ResponseResultPresenter> deleteCommentPresenterProvider;
    private final Provider<StringSubscriber> entryPresenterProvider;
    private final Provider<TextSubscriber> votePresenterProvider;
    private final Provider<OtherStringResultSubscriber> commentListPresenterProvider;
    private final Provider<StringResultSubscriber> commentSubmitPresenterProvider;

    public EntryDetailMembersInjector(
        MembersInjector<BaseActivity> parentInjector,
        Provider<ResponseResultPresenter> deleteCommentPresenterProvider,
        Provider<StringSubscriber> entryPresenterProvider,
        Provider<TextSubscriber> votePresenterProvider,
        Provider<OtherStringResultSubscriber> commentListPresenterProvider,
        Provider<StringResultSubscriber> commentSubmitPresenterProvider) {
        // These asserts reject null arguments only when the JVM runs with assertions enabled.
        // Otherwise a null is stored and fails on first use in injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert deleteCommentPresenterProvider != null;
        this.deleteCommentPresenterProvider = deleteCommentPresenterProvider;
        assert entryPresenterProvider != null;
        this.entryPresenterProvider = entryPresenterProvider;
        assert votePresenterProvider != null;
        this.votePresenterProvider = votePresenterProvider;
        assert commentListPresenterProvider != null;
        this.commentListPresenterProvider = commentListPresenterProvider;
        assert commentSubmitPresenterProvider != null;
        this.commentSubmitPresenterProvider = commentSubmitPresenterProvider;
    }

    @Override
    public void injectMembers(EntryDetailActivity instance) {
        // A null activity is rejected before any injector or provider is called, so nothing is
        // half injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector runs first, so the BaseActivity fields are set before the presenters.
        // The presenters are then assigned in a fixed order, delete-comment first and
        // comment-submit last.
        parentInjector.injectMembers(instance);
        // Each field gets whatever its provider returns at the time of this call.
        instance.deleteCommentPresenter = deleteCommentPresenterProvider.get();
        instance.entryPresenter = entryPresenterProvider.get();
        instance.votePresenter = votePresenterProvider.get();
        instance.commentListPresenter = commentListPresenterProvider.get();
        instance.commentSubmitPresenter = commentSubmitPresenterProvider.get();
    }

    /**
     * Static factory returning a new injector. It adds nothing beyond the constructor and its
     * asserts.
     */
    public static MembersInjector<EntryDetailActivity> create(
        MembersInjector<BaseActivity> parentInjector,
        Provider<ResponseResultPresenter> deleteCommentPresenterProvider,
        Provider<StringSubscriber> entryPresenterProvider,
        Provider<TextSubscriber> votePresenterProvider,
        Provider<OtherStringResultSubscriber> commentListPresenterProvider,
        Provider<StringResultSubscriber> commentSubmitPresenterProvider) {
        return new EntryDetailMembersInjector(
            parentInjector, deleteCommentPresenterProvider, entryPresenterProvider, votePresenterProvider, commentListPresenterProvider, commentSubmitPresenterProvider);
    }
}
