/*
 * Dagger members injector for MyTopicActivity. It first runs the BaseActivity injector, then fills
 * four of the activity's fields with one get call per provider. Instances come from create, and an
 * activity must be injected before it uses topicPresenter, topicLiker, topicUnliker or
 * previewCommentPresenter.
 */
package fm.lvxing.haowan.ui.coterie;

import dagger.MembersInjector;
import javax.inject.Provider;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.presenter.HaowanCommentListSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber;
import fm.lvxing.haowan.presenter.TipBookmarkSubscriber2;
import fm.lvxing.haowan.presenter.TipListSubscriber;

public final class MyTopicActivityInjector implements MembersInjector<MyTopicActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<TipListSubscriber> tipListSubscriberProvider;
  private final Provider<TipBookmarkSubscriber> tipBookmarkSubscriberProvider;
  private final Provider<TipBookmarkSubscriber2> tipBookmarkSubscriber2Provider;
  private final Provider<HaowanCommentListSubscriber> commentListSubscriberProvider;

  public MyTopicActivityInjector(MembersInjector<BaseActivity> baseInjector, Provider<TipListSubscriber> tipListSubscriberProvider, Provider<TipBookmarkSubscriber> tipBookmarkSubscriberProvider, Provider<TipBookmarkSubscriber2> tipBookmarkSubscriber2Provider, Provider<HaowanCommentListSubscriber> commentListSubscriberProvider) {
    // These asserts check only when assertions are enabled. Without them, a null provider is
    // stored and fails on its first get call.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert tipListSubscriberProvider != null;
    this.tipListSubscriberProvider = tipListSubscriberProvider;
    assert tipBookmarkSubscriberProvider != null;
    this.tipBookmarkSubscriberProvider = tipBookmarkSubscriberProvider;
    assert tipBookmarkSubscriber2Provider != null;
    this.tipBookmarkSubscriber2Provider = tipBookmarkSubscriber2Provider;
    assert commentListSubscriberProvider != null;
    this.commentListSubscriberProvider = commentListSubscriberProvider;
  }

  @Override 
  public void injectMembers(MyTopicActivity instance) {
    // A null target fails at once, before the base injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first, so base state is in place before the subclass fields
    // are set.
    baseInjector.injectMembers(instance);
    instance.topicPresenter = tipListSubscriberProvider.get();
    // Liking and unliking come from two separate providers of two subscriber types.
    instance.topicLiker = tipBookmarkSubscriberProvider.get();
    instance.topicUnliker = tipBookmarkSubscriber2Provider.get();
    instance.previewCommentPresenter = commentListSubscriberProvider.get();
  }

  /**
   * Static factory that forwards its five arguments unchanged to the constructor, so their order
   * must match the constructor's parameters.
   */
  public static MembersInjector<MyTopicActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<TipListSubscriber> tipListSubscriberProvider, Provider<TipBookmarkSubscriber> tipBookmarkSubscriberProvider, Provider<TipBookmarkSubscriber2> tipBookmarkSubscriber2Provider, Provider<HaowanCommentListSubscriber> commentListSubscriberProvider) {  
    return new MyTopicActivityInjector(baseInjector, tipListSubscriberProvider, tipBookmarkSubscriberProvider, tipBookmarkSubscriber2Provider, commentListSubscriberProvider);
  }
}
