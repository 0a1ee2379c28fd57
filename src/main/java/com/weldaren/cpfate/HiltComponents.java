package com.weldaren.cpfate;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.netease.nim.uikit.hilt.ImCallbackImpl;
import com.weldaren.cpfate.lib_common.hilt.IHomeCallback;
import com.weldaren.cpfate.lib_common.page.PayResultActivity;
import com.weldaren.cpfate.lib_common.page.PayResultActivity_MembersInjector;
import com.weldaren.cpfate.lib_common.widget.dialog.PayMethodDialog;
import com.weldaren.cpfate.lib_common.widget.dialog.PayMethodDialog_MembersInjector;
import com.weldaren.cpfate.module_home.callback.HomeCallbackImpl;
import com.weldaren.cpfate.module_home.ui.page.MainActivity;
import com.weldaren.cpfate.module_index.ui.page.IndexFragment;
import com.weldaren.cpfate.module_index.ui.page.IndexFragmentMembersInjector;
import com.weldaren.cpfate.module_personal.ui.page.AccountBalanceActivity;
import com.weldaren.cpfate.module_personal.ui.page.VipActivity;
import com.weldaren.cpfate.module_social.ui.page.SocialFragment;
import com.weldaren.cpfate.module_social.ui.page.SocialFragmentMembersInjector;

import java.util.Map;
import java.util.Set;

/**
 * Component tree for the app. The application component is the root, then activity-retained, then
 * activity. The fragment, view and view-model components sit under the activity, and
 * view-with-fragment sits under a fragment. Every component keeps references to all its ancestors,
 * and builders pass them down unchanged.
 */
public final class HiltComponents {

  public static SingletonComponentBuilder builder() {
    return new SingletonComponentBuilder();
  }

  /**
   * Entry point used by Hilt_MyApplication. build() reads the module stored by
   * applicationContextModule(), so that setter must be called first. Otherwise the field is still
   * null when build() runs.
   */
  public static final class SingletonComponentBuilder {
    private dagger.hilt.android.internal.b.a applicationContextModule;

    private SingletonComponentBuilder() {
    }

    public SingletonComponentBuilder applicationContextModule(dagger.hilt.android.internal.b.a applicationContextModule) {
      this.applicationContextModule = dagger.internal.c.a(applicationContextModule);
      return this;
    }

    public ComponentWrappers.ApplicationComponent build() {
      dagger.internal.c.a(applicationContextModule, dagger.hilt.android.internal.b.a.class);
      return new AppComponentImpl(applicationContextModule);
    }
  }
  /**
   * FragmentComponentImpl.b() builds a fresh one on each call, so a View given to one builder
   * never reaches another. Both b() overrides are aliases under the interface types: the
   * no-argument one builds, and the one taking a View stores it.
   */
  private static final class ViewWithFragmentComponentBuilder implements ComponentWrappers.ViewWithFragmentComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private View view;

    @Override
    public dagger.hilt.android.a.f b() {
      return build();
    }

    @Override
    public dagger.hilt.android.internal.a.f b(View view) {
      return view(view);
    }

    private ViewWithFragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = dagger.internal.c.a(view);
      return this;
    }

    /**
     * Requires view() to have been called first. The View is passed to the component but is not
     * kept there.
     */
    public ComponentWrappers.ViewWithFragmentComponent build() {
      dagger.internal.c.a(view, View.class);
      return new ViewWithFragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl,
          activityComponentImpl, fragmentComponentImpl, view);
    }
  }

  private static final class ViewComponentBuilder implements ComponentWrappers.ViewComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private View view;

    @Override
    public dagger.hilt.android.a.d b() {
      return build();
    }

    @Override
    public dagger.hilt.android.internal.a.d b(View view) {
      return view(view);
    }

    private ViewComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    public ViewComponentBuilder view(View view) {
      this.view = dagger.internal.c.a(view);
      return this;
    }

    public ComponentWrappers.ViewComponent build() {
      dagger.internal.c.a(view, View.class);
      return new ViewComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
    }
  }

  /**
   * ActivityComponentImpl.a() creates a new one on each call. The SavedStateHandle given here
   * reaches ViewModelComponentImpl, which does not keep it.
   */
  private static final class ViewModelComponentBuilder implements ComponentWrappers.ViewModelComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    @Override
    public dagger.hilt.android.a.e b() {
      return build();
    }

    @Override
    public dagger.hilt.android.internal.a.e b(SavedStateHandle handle) {
      return savedStateHandle(handle);
    }

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = dagger.internal.c.a(handle);
      return this;
    }

    public ComponentWrappers.ViewModelComponent build() {
      dagger.internal.c.a(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  private static final class FragmentComponentBuilder implements ComponentWrappers.FragmentComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    @Override
    public dagger.hilt.android.a.c b() {
      return build();
    }

    @Override
    public dagger.hilt.android.internal.a.c b(Fragment fragment) {
      return fragment(fragment);
    }

    private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = dagger.internal.c.a(fragment);
      return this;
    }

    public ComponentWrappers.FragmentComponent build() {
      dagger.internal.c.a(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * ActivityRetainedComponentImpl.a() creates one per call. build() ties the new activity
   * component to the same retained component the builder came from.
   */
  private static final class ActivityComponentBuilder implements ComponentWrappers.ActivityComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    @Override
    public dagger.hilt.android.a.a b() {
      return build();
    }

    @Override
    public dagger.hilt.android.internal.a.a b(Activity activity) {
      return activity(activity);
    }

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = dagger.internal.c.a(activity);
      return this;
    }

    public ComponentWrappers.ActivityComponent build() {
      dagger.internal.c.a(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  private static final class ActivityRetainedComponentBuilder implements ComponentWrappers.ActivityRetainedComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    @Override
    public dagger.hilt.android.a.b b() {
      return build();
    }

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public ComponentWrappers.ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Root component. appComponentImpl is this, so every descendant holding appComponentImpl shares
   * this one instance and its applicationContextModule.
   */
  private static final class AppComponentImpl extends ComponentWrappers.ApplicationComponent {
    private final AppComponentImpl appComponentImpl = this;

    private final dagger.hilt.android.internal.b.a applicationContextModule;

    private AppComponentImpl(dagger.hilt.android.internal.b.a applicationContextModule) {

      this.applicationContextModule = applicationContextModule;

    }

    /**
     * MyApplication has no members bound here, so this does nothing. Hilt_MyApplication still
     * calls it once from onCreate.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
    }

    /**
     * Always an empty set, because no Boolean elements are bound.
     */
    @Override
    public Set<Boolean> a() {
      return ImmutableSet.of();
    }

    /**
     * Each call returns a new builder, and each build() returns a new retained component.
     */
    @Override
    public dagger.hilt.android.internal.a.b b() {
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }
  }

  private static final class ActivityRetainedComponentImpl extends ComponentWrappers.ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private javax.a.a<dagger.hilt.android.a_2> lazyActivityRetainedManager;

    /**
     * initialize() must stay after appComponentImpl is assigned. The provider it creates captures
     * that field, which is still null before the assignment.
     */
    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    /**
     * The retained manager comes from SwitchingProvider id 0, wrapped by dagger.internal.a.a. b()
     * always reads through this wrapper rather than calling the provider directly.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lazyActivityRetainedManager = dagger.internal.a.a(new SwitchingProvider<dagger.hilt.android.a_2>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.a.a a() {
      return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public dagger.hilt.android.a_2 b() {
      return this.lazyActivityRetainedManager.get();
    }

    /**
     * One provider class serves every binding of this component, and id picks the binding. Only id
     * 0 exists, and any other id throws AssertionError. A new binding therefore needs both a new
     * case and a matching id where the provider is constructed.
     */
    private static final class SwitchingProvider<T> implements javax.a.a<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.a_2
          return (T) dagger.hilt.android.internal.managers.c.b();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityComponentImpl extends ComponentWrappers.ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private javax.a.a<IHomeCallback> lazyIHomeCallback;

    private javax.a.a<HomeCallbackImpl> lazyHomeCallbackImpl;
    /**
     * Each activity component builds its own HomeCallbackImpl provider chain, so fragments of
     * different activities never read from the same one.
     */
    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initializeActivity(activityParam);

    }

    /**
     * Order matters here: lazyHomeCallbackImpl must be assigned before it is wrapped, or the
     * wrapper would receive null. The raw provider makes a new HomeCallbackImpl on every get(),
     * but fragments read only the wrapped lazyIHomeCallback.
     */
    @SuppressWarnings("unchecked")
    private void initializeActivity(final Activity activityParam) {
      this.lazyHomeCallbackImpl =new SwitchingProvider<HomeCallbackImpl>(appComponentImpl,activityRetainedComponentImpl,activityComponentImpl,0);
      this.lazyIHomeCallback = dagger.internal.a.a(this.lazyHomeCallbackImpl);
    }



    /**
     * MainActivity, AccountBalanceActivity and VipActivity have no members bound here, so their
     * inject methods do nothing.
     */
    @Override
    public void injectMainActivity(
        MainActivity mainActivity) {
    }

    @Override
    public void injectPayResultActivity(PayResultActivity payResultActivity) {
      injectPayResult(payResultActivity);
    }

    @Override
    public void inject(AccountBalanceActivity accountBalanceActivity) {
    }

    @Override
    public void inject(VipActivity vipActivity) {
    }

    /**
     * The view-model factory receives the application context from the root module and an empty
     * set. It also gets a fresh ViewModelComponentBuilder on each call.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.a.c a() {
      return dagger.hilt.android.internal.lifecycle.b.a(dagger.hilt.android.internal.b.b.a(appComponentImpl.applicationContextModule),
          ImmutableSet.of(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public dagger.hilt.android.internal.a.c b() {
      return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.a.d c() {
      return new ViewComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Each injection creates a new ImCallbackImpl, so no two PayResultActivity instances share
     * one.
     */
    private PayResultActivity injectPayResult(PayResultActivity instance) {
      PayResultActivity_MembersInjector.injectImCallback(instance, new ImCallbackImpl());
      return instance;
    }

    /**
     * Uses the same id-switch scheme as the retained component's provider. Id 0 builds a
     * HomeCallbackImpl with no arguments, and any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements javax.a.a<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityComponentImpl activityComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityComponentImpl activityComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.weldaren.cpfate.module_home.callback.HomeCallbackImpl
          return (T) new HomeCallbackImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds only its ancestors. The View passed in is not stored, and nothing is injected through
   * this component.
   */
  private static final class ViewComponentImpl extends ComponentWrappers.ViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final ViewComponentImpl viewComponentImpl = this;

    private ViewComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }
  }

  /**
   * Handles fragment-level injection. The Fragment passed in is not stored. Fragment members
   * either come from the enclosing activity component or are created per call.
   */
  private static final class FragmentComponentImpl extends ComponentWrappers.FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public void injectSocialFragment(
        SocialFragment socialFragment) {
      initializeSocialFragment(socialFragment);
    }

    @Override
    public void injectPayMethodDialog(
        PayMethodDialog payMethodDialog) {
      initializePayMethodDialog(payMethodDialog);
    }

    @Override
    public void inject(IndexFragment indexFragment) {
      initializeIndexFragment(indexFragment);
    }


    /**
     * Delegates to the activity component, so a fragment and its activity get the same factory
     * setup, each call with a new ViewModelComponentBuilder.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.a.c a() {
      return activityComponentImpl.a();
    }

    @Override
    public dagger.hilt.android.internal.a.f b() {
      return new ViewWithFragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }

    /**
     * IndexFragment and SocialFragment both read lazyIHomeCallback from the enclosing activity
     * component, so they draw from the same provider.
     */
    private IndexFragment initializeIndexFragment(IndexFragment instance) {
      IndexFragmentMembersInjector.injectHomeCallback(instance, activityComponentImpl.lazyIHomeCallback.get());
      return instance;
    }
    private SocialFragment initializeSocialFragment(SocialFragment instance ) {
      SocialFragmentMembersInjector.injectHomeCallback(instance,activityComponentImpl.lazyIHomeCallback.get());
      return instance;
    }



    /**
     * As with PayResultActivity, each PayMethodDialog gets its own new ImCallbackImpl.
     */
    private PayMethodDialog initializePayMethodDialog(PayMethodDialog instance) {
      PayMethodDialog_MembersInjector.injectImCallback(instance, new ImCallbackImpl());
      return instance;
    }


  }

  /**
   * Deepest component, holding references to every ancestor. The View is not stored, and nothing
   * is injected through it.
   */
  private static final class ViewWithFragmentComponentImpl extends ComponentWrappers.ViewWithFragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    private ViewWithFragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
        View viewParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;


    }
  }

  /**
   * The SavedStateHandle argument is not kept, and a() returns an empty map, so no ViewModel is
   * supplied through this component.
   */
  private static final class ViewModelComponentImpl extends ComponentWrappers.ViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public Map<String, javax.a.a<ViewModel>> a() {
      return ImmutableMap.of();
    }
  }
}
