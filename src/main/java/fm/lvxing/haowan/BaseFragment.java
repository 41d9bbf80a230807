/*
 * A base fragment that builds dependency components from the App component, an ActivityTaskFactory
 * and a ProviderModule. It injects itself in onCreate. It registers login listeners, logout
 * listeners and broadcast receivers with the host BaseActivity, and queues DestroyCallbacks that
 * undo each registration in onDestroy. The many create and build component methods all delegate to
 * the two createPresenter overloads. The layout helper fires a callback once, after a view's first
 * global layout.
 */
package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.google.gson.Gson;

import fm.lvxing.haowan.component.ActivityComponent;
import fm.lvxing.haowan.component.AppComponent;
import fm.lvxing.haowan.component.FragmentInjector;
import fm.lvxing.haowan.di.ActivityTaskFactory;
import fm.lvxing.haowan.di.ProviderModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseFragment extends Fragment {
    public Gson gson;
    /**
     * Casts the application to App, so the fragment must be attached. If getActivity() is null,
     * this throws a NullPointerException.
     */
    protected AppComponent getAppComponent() {
        return (((App)getActivity().getApplication()).getComponent());
    }

    /**
     * Wraps the current host activity. The map overload below also carries string parameters into
     * the factory.
     */
    protected ActivityTaskFactory createActivityModule() {
        return new ActivityTaskFactory(getActivity());
    }
    protected ActivityTaskFactory createActivityModule(Map<String,String> hashMap) {
        return new ActivityTaskFactory(getActivity(),hashMap);
    }
    /**
     * Builds an ActivityComponent from the app component, the task module and the provider module,
     * and returns it typed as FragmentInjector.
     */
    public FragmentInjector createPresenter (ActivityTaskFactory moduleTask,ProviderModule moduleProvider ){
        return ActivityComponent.builder().applicationComponent(getAppComponent()).activityModule(moduleTask).userModule(moduleProvider).build();
    }
    /**
     * Uses the default task factory from createActivityModule(), with no extra parameters.
     */
    public FragmentInjector createPresenter (ProviderModule moduleProvider ){
        return ActivityComponent.builder().applicationComponent(getAppComponent()).activityModule(createActivityModule()).userModule(moduleProvider).build();
    }
    /**
     * This method and the named variants below are pass-throughs. Call one that takes an
     * ActivityTaskFactory only when a custom one, such as a parameterized one, is needed.
     */
    public FragmentInjector createComponent(ActivityTaskFactory moduleTask, ProviderModule moduleProvider) {
        return createPresenter(moduleTask, moduleProvider);
    }
    public FragmentInjector createComponent(ProviderModule moduleProvider) {
        return createPresenter(moduleProvider);
    }
    public FragmentInjector createListComponent(ActivityTaskFactory moduleTask, ProviderModule moduleProvider) {
        return createPresenter(moduleTask, moduleProvider);
    }
    public FragmentInjector createSearchComponent(ActivityTaskFactory moduleTask, ProviderModule moduleProvider) {
        return createPresenter(moduleTask, moduleProvider);
    }
    public FragmentInjector buildFollowComponent(ActivityTaskFactory moduleTask, ProviderModule moduleProvider) {
        return createPresenter(moduleTask, moduleProvider);
    }
    public FragmentInjector buildComponent(ProviderModule moduleProvider) {
        return createPresenter(moduleProvider);
    }
    public FragmentInjector createNearByComponent(ProviderModule moduleProvider) {
        return createPresenter(moduleProvider);
    }
    /**
     * Behaves the same as createActivityModule(hashMap).
     */
    protected ActivityTaskFactory createParamsModule(Map<String,String> hashMap) {
        return createActivityModule(hashMap);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs the host activity's application. onCreate runs after the fragment is
        // attached, so getActivity() is available here.
        getAppComponent().injectFragment(this);
        gson=new Gson();
    }

    public void logError(String s) {
        Log.e("nahaowan", s);
    }

    public void showToast(String s) {
        // A null or empty message is skipped, so callers may pass optional text directly.
        if (!TextUtils.isEmpty(s)) {
            Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();
        }
    }

    public BaseActivity getHostActivity() {
        // Throws a ClassCastException if the fragment is hosted by an activity that is not a
        // BaseActivity.
        return ((BaseActivity) getActivity());
    }

    /**
     * getHostComponent and getAnalyticsTracker both return the host activity's tracker. Neither
     * method caches it.
     */
    public BaseActivity.AnalyticsTracker getHostComponent() {
        return getHostActivity().getAnalyticsTracker();
    }

    public BaseActivity.AnalyticsTracker getAnalyticsTracker() {
        return getHostComponent();
    }

    /**
     * Hands the listener to the host's requireLogin. runAction, runCallback and
     * setRetryFunc(LoginListener) all route through here.
     */
    public void removeEventListener(BaseActivity.LoginListener event) {
        getHostActivity().requireLogin(event);
    }

    public void runAction(BaseActivity.LoginListener event) {
        removeEventListener(event);
    }

    public void runCallback(BaseActivity.LoginListener event) {
        removeEventListener(event);
    }

    public void addEventListener(BaseActivity.LoginListener event) {
        // Registers the listener with the host, and queues a DestroyRemoveEventListener so that
        // onDestroy removes the listener from the host again.
        getHostActivity().addLoginListener(event);
        addDestroyCallback(new DestroyRemoveEventListener(this, event));
    }

    public void addEventListener(BaseActivity.LogoutListener event) {
        // The logout overload pairs the listener with a DestroyRemoveEventFilterListener, which
        // calls removeLogoutListener on destroy.
        getHostActivity().addLogoutListener(event);
        addDestroyCallback(new DestroyRemoveEventFilterListener(this, event));
    }

    /**
     * addPageListener, setLoadCallback and setLoadFunc all register through
     * addEventListener(LoginListener).
     */
    public void addPageListener(BaseActivity.LoginListener event) {
        addEventListener(event);
    }

    public void setLoadCallback(BaseActivity.LoginListener event) {
        addEventListener(event);
    }

    public void setLoadFunc(BaseActivity.LoginListener event) {
        addEventListener(event);
    }

    public void setRetryFunc(BaseActivity.LoginListener event) {
        removeEventListener(event);
    }

    /**
     * Unlike the LoginListener overload, this one registers the listener through addEventListener.
     */
    public void setRetryFunc(BaseActivity.LogoutListener event) {
        addEventListener(event);
    }

    public void registerReceiver(String action, BroadcastReceiver receiver) {
        // The receiver is added on the host, and a DestroyUnregisterReceiver is queued so the host
        // removes it when this fragment is destroyed.
        getHostActivity().addReceiver(action, receiver);
        addDestroyCallback(new DestroyUnregisterReceiver(this, receiver));
    }

    /**
     * Removes the receiver immediately. The destroy callback queued by registerReceiver stays in
     * destroyCallbacks.
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        getHostActivity().removeReceiver(receiver);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after the host activity's onCreate, so a callback set here sees
        // the activity created.
        if (attachCallback != null) {
            attachCallback.onAttached(this);
        }
    }

    private FragmentAttachCallback attachCallback;

    /**
     * Cleanup actions run in insertion order by onDestroy. Entries are only ever added, so the
     * list is not cleared.
     */
    private List<DestroyCallback> destroyCallbacks = new ArrayList<>();

    public void addDestroyCallback(@NonNull DestroyCallback callback) {
        // Duplicates are detected by equals. The Destroy* callback classes shown do not override
        // equals, so two wrappers around the same listener are both kept.
        if (!destroyCallbacks.contains(callback)) {
            destroyCallbacks.add(callback);
        }
    }

    public interface DestroyCallback {
        void onDestroyed();
    }

    public interface FragmentAttachCallback {
        void onAttached(Fragment fragment);
    }

    @Override
    public void onDestroy() {
        // The callbacks run before super.onDestroy, while getHostActivity() still returns the
        // host. Null entries are skipped.
        for (DestroyCallback callback : destroyCallbacks) {
            if (callback != null) {
                callback.onDestroyed();
            }
        }
        super.onDestroy();
    }

    public interface ViewLayoutCallback {
        void onReady();
    }

    public void addViewLayoutCallback(View view, ViewLayoutCallback callback) {
        // If the view is null or its observer is dead, nothing is registered and the callback
        // never fires.
        if (view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null && observer.isAlive()) {
                // ViewLayoutListener removes itself after the first layout, so onReady is
                // delivered at most once for each call.
                observer.addOnGlobalLayoutListener(new ViewLayoutListener(this, view, callback));
            }
        }
    }
}
