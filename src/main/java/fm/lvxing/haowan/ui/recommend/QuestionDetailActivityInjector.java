/*
 * Wires QuestionDetailActivity for Dagger. The constructor keeps a base injector and one provider
 * per field, and injectMembers delegates to the base injector before pulling one object from each
 * provider. create() returns a new injector built from the same ten arguments in the same order.
 * Nothing in injectMembers changes the injector's own final references, so one instance can serve
 * repeated injections.
 */
package fm.lvxing.haowan.ui.recommend;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.AnswerListSubscriber;
import fm.lvxing.haowan.presenter.QuestionAndAnswerOperSubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperPresenter;
import fm.lvxing.haowan.presenter.QuestionAnswerOperReplySubscriber;
import fm.lvxing.haowan.presenter.QuestionAnswerOperSubscriber2;
import fm.lvxing.haowan.presenter.QuestionCheckedSubscriber;
import fm.lvxing.haowan.presenter.QuestionWatchSubscriber;
import fm.lvxing.haowan.presenter.QuestionWatchSubscriber2;
import fm.lvxing.haowan.presenter.RecommendPresenter;

/**
 * Injects the nine request and subscriber fields of QuestionDetailActivity after its BaseActivity
 * members. Each provider is named after the field it fills.
 */
public final class QuestionDetailActivityInjector implements MembersInjector<QuestionDetailActivity> {
    /**
     * Injects BaseActivity's own fields; injectMembers calls it before any of the fields below are
     * set.
     */
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<RecommendPresenter> recommendPresenterProvider;
    private final Provider<AnswerListSubscriber> answerListSubscriberProvider;
    private final Provider<QuestionWatchSubscriber2> questionWatchSubscriber2Provider;
    private final Provider<QuestionWatchSubscriber> questionWatchSubscriberProvider;
    /**
     * Like the watch pair, QuestionAndAnswerOperSubscriber and QuestionAnswerOperSubscriber2 have
     * close names but are distinct types bound to distinct fields.
     */
    private final Provider<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberProvider;
    private final Provider<QuestionAnswerOperSubscriber2> questionAnswerOperSubscriber2Provider;
    /**
     * QuestionAnswerOperPresenter is a presenter type, unlike the subscriber providers around it,
     * and it fills questionAnswerOperPresenter.
     */
    private final Provider<QuestionAnswerOperPresenter> questionAnswerOperPresenterProvider;
    private final Provider<QuestionAnswerOperReplySubscriber> questionAnswerOperReplySubscriberProvider;
    private final Provider<QuestionCheckedSubscriber> questionCheckedSubscriberProvider;

    /**
     * Every parameter has a distinct type, so passing two providers in swapped positions fails to
     * compile instead of crossing fields. Adding a field means adding a parameter here, another in
     * create(), and a line in injectMembers.
     */
    public QuestionDetailActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<RecommendPresenter> recommendPresenterProvider, Provider<AnswerListSubscriber> answerListSubscriberProvider, Provider<QuestionWatchSubscriber2> questionWatchSubscriber2Provider, Provider<QuestionWatchSubscriber> questionWatchSubscriberProvider, Provider<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberProvider, Provider<QuestionAnswerOperSubscriber2> questionAnswerOperSubscriber2Provider, Provider<QuestionAnswerOperPresenter> questionAnswerOperPresenterProvider, Provider<QuestionAnswerOperReplySubscriber> questionAnswerOperReplySubscriberProvider, Provider<QuestionCheckedSubscriber> questionCheckedSubscriberProvider) {
        // These asserts run only with JVM assertions enabled; without them a null provider is
        // stored, and the NullPointerException comes later from injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert recommendPresenterProvider != null;
        this.recommendPresenterProvider = recommendPresenterProvider;
        assert answerListSubscriberProvider != null;
        this.answerListSubscriberProvider = answerListSubscriberProvider;
        assert questionWatchSubscriber2Provider != null;
        this.questionWatchSubscriber2Provider = questionWatchSubscriber2Provider;
        assert questionWatchSubscriberProvider != null;
        this.questionWatchSubscriberProvider = questionWatchSubscriberProvider;
        assert questionAndAnswerOperSubscriberProvider != null;
        this.questionAndAnswerOperSubscriberProvider = questionAndAnswerOperSubscriberProvider;
        assert questionAnswerOperSubscriber2Provider != null;
        this.questionAnswerOperSubscriber2Provider = questionAnswerOperSubscriber2Provider;
        assert questionAnswerOperPresenterProvider != null;
        this.questionAnswerOperPresenterProvider = questionAnswerOperPresenterProvider;
        assert questionAnswerOperReplySubscriberProvider != null;
        this.questionAnswerOperReplySubscriberProvider = questionAnswerOperReplySubscriberProvider;
        assert questionCheckedSubscriberProvider != null;
        this.questionCheckedSubscriberProvider = questionCheckedSubscriberProvider;
    }

    /**
     * Each of the ten get() calls runs once per injection; whether each yields a fresh object or a
     * shared one is decided by the binding's scope, not here.
     */
    @Override
    public void injectMembers(QuestionDetailActivity instance) {
        // The null check comes first, so a null target fails before any provider is asked for an
        // object.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base injection runs first so BaseActivity's members are ready before the subclass
        // fields, the same order the other injectors in this package use.
        baseInjector.injectMembers(instance);
        instance.recommendPresenter = recommendPresenterProvider.get();
        instance.answerListSubscriber = answerListSubscriberProvider.get();
        // QuestionWatchSubscriber2 goes to questionWatchSubscriber2. The next line gives
        // QuestionWatchSubscriber to questionWatchSubscriber, so keep the two watch types
        // apart.
        instance.questionWatchSubscriber2 = questionWatchSubscriber2Provider.get();
        instance.questionWatchSubscriber = questionWatchSubscriberProvider.get();
        // Each assignment is independent of the others; if one provider's get() throws, the fields
        // after it stay unset while those before it keep their values.
        instance.questionAndAnswerOperSubscriber = questionAndAnswerOperSubscriberProvider.get();
        instance.questionAnswerOperSubscriber2 = questionAnswerOperSubscriber2Provider.get();
        instance.questionAnswerOperPresenter = questionAnswerOperPresenterProvider.get();
        instance.questionAnswerOperReplySubscriber = questionAnswerOperReplySubscriberProvider.get();
        instance.questionCheckedSubscriber = questionCheckedSubscriberProvider.get();
    }

    /**
     * A static factory with the same parameter order as the constructor. It returns the
     * MembersInjector interface type, so callers see only injectMembers.
     */
    public static MembersInjector<QuestionDetailActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<RecommendPresenter> recommendPresenterProvider, Provider<AnswerListSubscriber> answerListSubscriberProvider, Provider<QuestionWatchSubscriber2> questionWatchSubscriber2Provider, Provider<QuestionWatchSubscriber> questionWatchSubscriberProvider, Provider<QuestionAndAnswerOperSubscriber> questionAndAnswerOperSubscriberProvider, Provider<QuestionAnswerOperSubscriber2> questionAnswerOperSubscriber2Provider, Provider<QuestionAnswerOperPresenter> questionAnswerOperPresenterProvider, Provider<QuestionAnswerOperReplySubscriber> questionAnswerOperReplySubscriberProvider, Provider<QuestionCheckedSubscriber> questionCheckedSubscriberProvider) {
        return new QuestionDetailActivityInjector(baseInjector, recommendPresenterProvider, answerListSubscriberProvider, questionWatchSubscriber2Provider, questionWatchSubscriberProvider, questionAndAnswerOperSubscriberProvider, questionAnswerOperSubscriber2Provider, questionAnswerOperPresenterProvider, questionAnswerOperReplySubscriberProvider, questionCheckedSubscriberProvider);
    }
}
