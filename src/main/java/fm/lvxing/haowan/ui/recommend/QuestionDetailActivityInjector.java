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
 * members. Provider names do not match the fields they fill, so read the pairing from
 * injectMembers, not from the names.
 */
public final class QuestionDetailActivityInjector implements MembersInjector<QuestionDetailActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<RecommendPresenter> questionProvider;
    private final Provider<AnswerListSubscriber> answerProvider;
    private final Provider<QuestionWatchSubscriber2> userProvider;
    private final Provider<QuestionWatchSubscriber> recommendProvider;
    private final Provider<QuestionAndAnswerOperSubscriber> repositoryProvider;
    private final Provider<QuestionAnswerOperSubscriber2> serviceProvider;
    private final Provider<QuestionAnswerOperPresenter> eventBusProvider;
    private final Provider<QuestionAnswerOperReplySubscriber> cacheProvider;
    private final Provider<QuestionCheckedSubscriber> navigatorProvider;

    /**
     * Every provider type is distinct, so passing arguments in the wrong order fails to compile
     * instead of cross-wiring fields. The asserts only check when assertions are enabled.
     */
    public QuestionDetailActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<RecommendPresenter> questionProvider, Provider<AnswerListSubscriber> answerProvider, Provider<QuestionWatchSubscriber2> userProvider, Provider<QuestionWatchSubscriber> recommendProvider, Provider<QuestionAndAnswerOperSubscriber> repositoryProvider, Provider<QuestionAnswerOperSubscriber2> serviceProvider, Provider<QuestionAnswerOperPresenter> eventBusProvider, Provider<QuestionAnswerOperReplySubscriber> cacheProvider, Provider<QuestionCheckedSubscriber> navigatorProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert questionProvider != null;
        this.questionProvider = questionProvider;
        assert answerProvider != null;
        this.answerProvider = answerProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert recommendProvider != null;
        this.recommendProvider = recommendProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(QuestionDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members go first so the superclass fields are set before this activity's own
        // fields.
        baseInjector.injectMembers(instance);
        instance.recommendPresenter = questionProvider.get();
        instance.answerListSubscriber = answerProvider.get();
        // userProvider supplies QuestionWatchSubscriber2 for questionWatchPresenter. The next line
        // gives QuestionWatchSubscriber to questionWatchSubscriber, so keep the two watch types
        // apart.
        instance.questionWatchSubscriber2 = userProvider.get();
        instance.questionWatchSubscriber = recommendProvider.get();
        instance.questionAndAnswerOperSubscriber = repositoryProvider.get();
        instance.questionAnswerOperSubscriber2 = serviceProvider.get();
        instance.questionAnswerOperPresenter = eventBusProvider.get();
        instance.questionAnswerOperReplySubscriber = cacheProvider.get();
        instance.questionCheckedSubscriber = navigatorProvider.get();
    }

    public static MembersInjector<QuestionDetailActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<RecommendPresenter> questionProvider, Provider<AnswerListSubscriber> answerProvider, Provider<QuestionWatchSubscriber2> userProvider, Provider<QuestionWatchSubscriber> recommendProvider, Provider<QuestionAndAnswerOperSubscriber> repositoryProvider, Provider<QuestionAnswerOperSubscriber2> serviceProvider, Provider<QuestionAnswerOperPresenter> eventBusProvider, Provider<QuestionAnswerOperReplySubscriber> cacheProvider, Provider<QuestionCheckedSubscriber> navigatorProvider) {
        return new QuestionDetailActivityInjector(baseInjector, questionProvider, answerProvider, userProvider, recommendProvider, repositoryProvider, serviceProvider, eventBusProvider, cacheProvider, navigatorProvider);
    }
}
