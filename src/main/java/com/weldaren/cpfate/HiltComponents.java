/*
 * Builds the tree of injection components at run time: one application component made from an
 * ApplicationContextModule, and below it activity-retained, activity, fragment, view,
 * view-with-fragment and view-model components, each holding references to its ancestors. A parent
 * hands out a fresh Builder for each child, the Builder demands its one required argument
 * (Activity, Fragment, View or SavedStateHandle) before build(), and the child Impl keeps the
 * parent references. Bindings are Providers: the retained lifecycle is cached per retained
 * component and the home callback per activity component, while a new ImCallbackImpl is made for
 * every injection.
 */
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

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class HiltComponents {

  /**
   * Entry point for the root component, reached from the component supplier in Hilt_MyApplication;
   * the builder must receive applicationContextModule before build().
   */
  public static SingletonComponentBuilder builder() {
    return new SingletonComponentBuilder();
  }

  public static final class SingletonComponentBuilder {
    /**
     * Stays null until applicationContextModule() is called, and build() refuses to run in that
     * state.
     */
    private ApplicationContextModule applicationContextModule;

    private SingletonComponentBuilder() {
    }

    public SingletonComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws NullPointerException at once for a null module instead
      // of letting it surface later.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ComponentWrappers.ApplicationComponent build() {
      // Throws IllegalStateException when the module was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationContextModule);
    }
  }
  /**
   * FragmentComponentImpl.viewWithFragmentComponentBuilder() builds a fresh one on each call, so
   * a View given to one builder never reaches another.
   */
  private static final class ViewWithFragmentComponentBuilder implements ComponentWrappers.ViewWithFragmentComponent.Builder {
    /**
     * Parent components captured when the builder is created; build() passes all four unchanged so
     * the new component can reach every ancestor.
     */
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl;

    /**
     * Required; build() fails while it is still null.
     */
    private View view;

    private ViewWithFragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }

    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ComponentWrappers.ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl,
          activityComponentImpl, fragmentComponentImpl, view);
    }
  }

  /**
   * Created one per call by ActivityComponentImpl.viewComponentBuilder(); it carries the app,
   * retained and activity components and needs a non-null View before build().
   */
  private static final class ViewComponentBuilder implements ComponentWrappers.ViewComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private View view;

    private ViewComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ComponentWrappers.ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The View is checked here, but the ViewComponentImpl constructor does not store it.
      return new ViewComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
    }
  }

  /**
   * ActivityComponentImpl.getHiltInternalFactoryFactory() creates a new one on each call. The
   * SavedStateHandle given here reaches ViewModelComponentImpl, which does not keep it.
   */
  private static final class ViewModelComponentBuilder implements ComponentWrappers.ViewModelComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    // Hilt 2.48's HiltViewModelFactory sets it with the handle; nothing in this tree reads it.
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    public ComponentWrappers.ViewModelComponent build() {
      // Only the handle is required: a builder that received just the lifecycle still fails here
      // with IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle);
    }
  }

  /**
   * Handed out one per call by ActivityComponentImpl.fragmentComponentBuilder(), so each fragment
   * gets its own FragmentComponentImpl while still sharing the activity component and its cached
   * home callback.
   */
  private static final class FragmentComponentBuilder implements ComponentWrappers.FragmentComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    public ComponentWrappers.FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Throws IllegalStateException if fragment() was never called.
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * ActivityRetainedComponentImpl.activityComponentBuilder() creates one per call. build() ties
   * the new activity component to the same retained component the builder came from.
   */
  private static final class ActivityComponentBuilder implements ComponentWrappers.ActivityComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    public ComponentWrappers.ActivityComponent build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Needs no argument: build() only links the new retained component to the application component
   * that made this builder.
   */
  private static final class ActivityRetainedComponentBuilder implements ComponentWrappers.ActivityRetainedComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public ComponentWrappers.ActivityRetainedComponent build() {
      // Each build() makes a separate retained component with its own cached lifecycle, so two
      // builders never share one.
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Root of the tree: it holds the ApplicationContextModule and passes itself to every retained
   * component it creates.
   */
  private static final class AppComponentImpl extends ComponentWrappers.ApplicationComponent {
    /**
     * Alias of this, handed to child builders so that every descendant refers to this one root.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final ApplicationContextModule applicationContextModule;

    private AppComponentImpl(ApplicationContextModule applicationContextModule) {

      this.applicationContextModule = applicationContextModule;

    }

    /**
     * Empty body, so this call sets no fields on MyApplication, although Hilt_MyApplication still
     * makes it once at startup.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call yields a new builder bound to this root.
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }
  }

  /**
   * Sits between the application and each activity component: it caches one
   * ActivityRetainedLifecycle and is the parent of every ActivityComponentImpl made through
   * activityComponentBuilder().
   */
  private static final class ActivityRetainedComponentImpl extends ComponentWrappers.ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Assigned only by initialize() in the constructor, so it is non-null for any instance that
     * can be reached.
     */
    private Provider<ActivityRetainedLifecycle> lazyActivityRetainedManager;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;

      // Must run after appComponentImpl is assigned, because the SwitchingProvider created inside
      // initialize() captures it.
      initialize();

    }

    /**
     * The retained manager comes from SwitchingProvider id 0, wrapped by DoubleCheck.provider.
     * getActivityRetainedLifecycle() always reads through this wrapper rather than calling the
     * provider directly.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lazyActivityRetainedManager = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call builds the lifecycle; DoubleCheck then returns that same object on every
      // later call on this component.
      return this.lazyActivityRetainedManager.get();
    }

    /**
     * Picks a binding by the integer id fixed at construction; only id 0 exists here, and any
     * other id throws AssertionError from get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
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
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Not cached at this level; the DoubleCheck wrapper set up in initialize() is what makes
          // it one per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component: it injects PayResultActivity, keeps one HomeCallbackImpl shared by the
   * fragments built beneath it, and makes builders for fragment, view and view-model components.
   */
  private static final class ActivityComponentImpl extends ComponentWrappers.ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Cached form of lazyHomeCallbackImpl: DoubleCheck keeps the first HomeCallbackImpl, so
     * IndexFragment and SocialFragment in the same activity receive the same instance.
     */
    private Provider<IHomeCallback> lazyIHomeCallback;

    /**
     * Uncached: each get() on this provider constructs a new HomeCallbackImpl.
     */
    private Provider<HomeCallbackImpl> lazyHomeCallbackImpl;
    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initializeActivity(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initializeActivity(final Activity activityParam) {
      this.lazyHomeCallbackImpl =new SwitchingProvider<HomeCallbackImpl>(appComponentImpl,activityRetainedComponentImpl,activityComponentImpl,0);
      // The raw Provider cast lets the HomeCallbackImpl provider stand in for IHomeCallback, and
      // DoubleCheck.provider turns it into one instance per activity component.
      this.lazyIHomeCallback = DoubleCheck.provider((Provider) this.lazyHomeCallbackImpl);
    }



    /**
     * Empty body: MainActivity gets no fields set through this component.
     */
    @Override
    public void inject(
        MainActivity mainActivity) {
    }

    @Override
    public void injectPayResultActivity(PayResultActivity payResultActivity) {
      injectPayResult(payResultActivity);
    }

    /**
     * Empty body: AccountBalanceActivity gets no fields set here.
     */
    @Override
    public void inject(AccountBalanceActivity accountBalanceActivity) {
    }

    /**
     * Empty body: VipActivity gets no fields set here.
     */
    @Override
    public void inject(VipActivity vipActivity) {
    }

    /**
     * The view-model factory receives an empty key set (Hilt 2.48's factory takes no application)
     * and a fresh ViewModelComponentBuilder on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          ImmutableSet.of(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder per call, tied to this activity component and its retained parent.
      return new FragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      // New builder per call; views built from it share this activity's component.
      return new ViewComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Gives each PayResultActivity a newly built ImCallbackImpl; nothing is cached, so two
     * injections yield two separate callbacks.
     */
    private PayResultActivity injectPayResult(PayResultActivity instance) {
      PayResultActivity_MembersInjector.injectImCallback(instance, new ImCallbackImpl());
      return instance;
    }

    /**
     * Same id switch as the retained component's provider: id 0 builds a new HomeCallbackImpl on
     * every get(), and any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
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
   * Keeps only its ancestor references; it declares no injection methods, and the View given to
   * the constructor is not stored.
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
   * Per-fragment component: IndexFragment and SocialFragment receive the activity's cached home
   * callback, and PayMethodDialog receives a new ImCallbackImpl.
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


    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment's view-model factory also gets a fresh
      // ViewModelComponentBuilder over the same retained component.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call, carrying this fragment component as the fourth ancestor.
      return new ViewWithFragmentComponentBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }

    private IndexFragment initializeIndexFragment(IndexFragment instance) {
      // get() on the DoubleCheck provider: the first fragment injected within an activity creates
      // the HomeCallbackImpl, and later ones reuse that object.
      IndexFragmentMembersInjector.injectHomeCallback(instance, activityComponentImpl.lazyIHomeCallback.get());
      return instance;
    }
    private SocialFragment initializeSocialFragment(SocialFragment instance ) {
      // Same cached callback as IndexFragment, so both fragments of one activity share a single
      // HomeCallbackImpl.
      SocialFragmentMembersInjector.injectHomeCallback(instance,activityComponentImpl.lazyIHomeCallback.get());
      return instance;
    }



    private PayMethodDialog initializePayMethodDialog(PayMethodDialog instance) {
      // A new ImCallbackImpl per dialog injection, the same way PayResultActivity is injected.
      PayMethodDialog_MembersInjector.injectImCallback(instance, new ImCallbackImpl());
      return instance;
    }


  }

  /**
   * Carries all four ancestors, including the fragment component; like ViewComponentImpl it stores
   * no View and injects nothing.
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
   * The SavedStateHandle argument is not kept, and getHiltViewModelMap() returns an empty map, so
   * no ViewModel is supplied through this component.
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
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.of();
    }
  }
}
