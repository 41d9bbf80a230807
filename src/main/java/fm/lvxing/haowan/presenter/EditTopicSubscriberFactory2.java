/*
 * Produces EditTopicSubscriber2 objects for dependency injection. get builds one around a
 * RequestBase fetched from the provider at that call and runs the members injector on it, so every
 * call gives a new subscriber. create is a static wrapper around the constructor.
 */
package fm.lvxing.haowan.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import fm.lvxing.domain.interactor.RequestBase;
import javax.inject.Provider;

public final class EditTopicSubscriberFactory2 implements Factory<EditTopicSubscriber2> {
  private final MembersInjector<EditTopicSubscriber2> editTopicSubscriberMembersInjector2;
  private final Provider<RequestBase> useCaseProvider;

  public EditTopicSubscriberFactory2(
      MembersInjector<EditTopicSubscriber2> editTopicSubscriberMembersInjector2,
      Provider<RequestBase> useCaseProvider) {
    // These checks fire only with JVM assertions enabled; otherwise a null is stored and fails on
    // its first use in get.
    assert editTopicSubscriberMembersInjector2 != null;
    this.editTopicSubscriberMembersInjector2 = editTopicSubscriberMembersInjector2;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public EditTopicSubscriber2 get() {
    EditTopicSubscriber2 instance = new EditTopicSubscriber2(useCaseProvider.get());
    editTopicSubscriberMembersInjector2.injectMembers(instance);
    return instance;
  }

  public static Factory<EditTopicSubscriber2> create(
      MembersInjector<EditTopicSubscriber2> editTopicSubscriberMembersInjector2,
      Provider<RequestBase> useCaseProvider) {
    return new EditTopicSubscriberFactory2(editTopicSubscriberMembersInjector2, useCaseProvider);
  }
}
