/*
 * Bridges the application component's RemoteApi into a Dagger Factory for activity wiring. Both
 * get() and getRemoteApi read the builder's applicationComponent on every call, with no caching
 * here.
 */
package fm.lvxing.haowan.component;

import dagger.internal.Factory;
import fm.lvxing.domain.api.RemoteApi;

class ActivityRemoteApiProvider implements Factory<RemoteApi> {
  final ActivityComponent component;
  final ActivityComponent.Builder holder;

  ActivityRemoteApiProvider(ActivityComponent activityComponent,
      ActivityComponent.Builder builder) {
    this.component = activityComponent;
    this.holder = builder;
  }

  @Override
  public RemoteApi get() {
    return getRemoteApi();
  }

  public RemoteApi getRemoteApi() {
    RemoteApi remoteApi = holder.applicationComponent.getRemoteApi();
    // A null from the application component stops here with a NullPointerException instead of
    // reaching an injected field.
    if (remoteApi == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return remoteApi;
  }
}
