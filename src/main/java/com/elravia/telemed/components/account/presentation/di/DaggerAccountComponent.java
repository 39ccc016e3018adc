/*
 * Builds and holds the object graph for the account screen from three upstream component
 * interfaces. The app API supplies context, session manager, work executor, schedulers and content
 * resolver, the file manager API supplies a repository and a file manager, and the user update API
 * supplies a user update repository. The Builder collects and null-checks those three inputs, and
 * the private constructor hands them to initialize. initialize wires a chain of providers in which
 * each provider receives the providers it depends on. Callers then read the navigator and the
 * view-model factory from the overridden accessors, or call inject to fill the fields of an
 * AccountFragment.
 */
package com.elravia.telemed.components.account.presentation.di;

import android.content.ContentResolver;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.account.presentation.AccountNavigator;
import com.elravia.telemed.components.account.presentation.di.module.AccountModule_ProvidesAccountNavigatorFactory;
import com.elravia.telemed.components.account.presentation.view.AccountFragment;
import com.elravia.telemed.components.account.presentation.view.AccountFragment_MembersInjector;
import com.elravia.telemed.components.account.presentation.view_model.AccountViewModel;
import com.elravia.telemed.components.account.presentation.view_model.AccountViewModelFactory;
import com.elravia.telemed.components.account.presentation.view_model.AccountViewModelFactory_Factory;
import com.elravia.telemed.components.account.presentation.view_model.AccountViewModel_Factory;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectDelegate;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectGenderDelegate;
import com.elravia.telemed.components.appointment_details.presentation.view.adapter.subjects.DetailSubjectHeaderDelegate;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.file_manager.data.utils.IFileManager;
import com.elravia.telemed.components.file_manager.domain.interactor.CopyToLocalStorageUseCase;
import com.elravia.telemed.components.file_manager.domain.interactor.CopyToLocalStorageUseCase_Factory;
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository;
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponentApi;
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserUseCase_Factory;
import com.elravia.telemed.components.user_update.domain.interactor.ReduceImageUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.ReduceImageUseCase_Factory;
import com.elravia.telemed.components.user_update.domain.interactor.UpdateUserUseCase;
import com.elravia.telemed.components.user_update.domain.interactor.UpdateUserUseCase_Factory;
import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository;
import com.elravia.telemed.components.user_update.presentation.di.component.UserUpdateComponentApi;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked warning comes from the raw Provider cast used when the view-model provider is put
 * into the map in initialize.
 */
@SuppressWarnings("unchecked")
public final class DaggerAccountComponent extends AccountComponent {
    private Provider<Context> contextProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the navigator and every later get() on
     * this component returns that same object, both from accountNavigator() and for each injected
     * fragment.
     */
    private Provider<AccountNavigator> providesAccountNavigatorProvider;

    private Provider<IJwtSessionManager> sessionManagerProvider;

    private Provider<WorkThreadExecutor> workThreadExecutorProvider;

    private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;

    private Provider<IFileManagerRepository> fileManagerRepositoryProvider;

    private Provider<ContentResolver> contentResolverProvider;

    private Provider<IFileManager> fileManagerProvider;

    private Provider<UIThreadScheduler> UIExecutionThreadProvider;

    private Provider<CopyToLocalStorageUseCase> copyToLocalStorageUseCaseProvider;

    private Provider<IUserUpdateRepository> userUpdateRepositoryProvider;

    private Provider<FlowUserUseCase> flowUserUseCaseProvider;

    private Provider<UpdateUserUseCase> updateUserUseCaseProvider;

    private Provider<ReduceImageUseCase> reduceImageUseCaseProvider;

    private Provider<AccountViewModel> accountViewModelProvider;

    /**
     * Map from a view-model class to the provider that creates it; it holds exactly one entry,
     * keyed by AccountViewModel.class.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<AccountViewModelFactory> accountViewModelFactoryProvider;

    /**
     * Private, so the only way to get an instance is through Builder.build(), which has already
     * checked all three arguments for null.
     */
    private DaggerAccountComponent(AppComponentApi appComponentApiParam,
                                   FileManagerComponentApi fileManagerComponentApiParam,
                                   UserUpdateComponentApi userUpdateComponentApiParam) {

        initialize(appComponentApiParam, fileManagerComponentApiParam, userUpdateComponentApiParam);

    }

    /**
     * Set all three upstream APIs on the returned Builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because Java passes each field's current value into the create calls. A
     * provider assigned later in this method would still be null when an earlier factory captured
     * it. For example, workThreadExecutorProvider must be set before the copy, flow, update and
     * reduce use case factories that take it.
     */
    private void initialize(final AppComponentApi appComponentApiParam,
                            final FileManagerComponentApi fileManagerComponentApiParam,
                            final UserUpdateComponentApi userUpdateComponentApiParam) {
        // None of the upstream-forwarding providers built here cache anything; every get() calls
        // the upstream component method again.
        this.contextProvider = new ContextProvider(appComponentApiParam);
        // The navigator is the only object here built from the context provider, and it is cached
        // per component.
        this.providesAccountNavigatorProvider = DoubleCheck.provider(
                AccountModule_ProvidesAccountNavigatorFactory.create(contextProvider));
        this.sessionManagerProvider = new SessionManagerProvider(appComponentApiParam);
        this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
        this.IOExecutionThreadProvider = new IOWorkThreadSchedulerProvider(appComponentApiParam);
        this.fileManagerRepositoryProvider =
                new FileManagerRepositoryProvider(fileManagerComponentApiParam);
        this.contentResolverProvider = new ContentResolverProvider(appComponentApiParam);
        this.fileManagerProvider = new FileManagerProvider(fileManagerComponentApiParam);
        // Not wrapped in DoubleCheck, so this component keeps no copy of the use case itself.
        this.copyToLocalStorageUseCaseProvider =
                CopyToLocalStorageUseCase_Factory.create(workThreadExecutorProvider,
                        IOExecutionThreadProvider,
                        fileManagerRepositoryProvider,
                        contentResolverProvider,
                        fileManagerProvider);
        this.userUpdateRepositoryProvider =
                new UserUpdateRepositoryProvider(userUpdateComponentApiParam);
        // This provider can be assigned after the copy use case because that use case does not
        // take it. It only has to come before the flow, update and reduce factories below.
        this.UIExecutionThreadProvider = new UIThreadSchedulerProvider(appComponentApiParam);
        this.flowUserUseCaseProvider =
                FlowUserUseCase_Factory.create(userUpdateRepositoryProvider,
                        workThreadExecutorProvider,
                        UIExecutionThreadProvider);
        this.updateUserUseCaseProvider =
                UpdateUserUseCase_Factory.create(workThreadExecutorProvider,
                        UIExecutionThreadProvider,
                        userUpdateRepositoryProvider);
        this.reduceImageUseCaseProvider = ReduceImageUseCase_Factory.create(workThreadExecutorProvider,
                UIExecutionThreadProvider);
        // Assigned after all five providers it takes, and, like the use cases, not cached by this
        // component.
        this.accountViewModelProvider = AccountViewModel_Factory.create(sessionManagerProvider,
                copyToLocalStorageUseCaseProvider,
                flowUserUseCaseProvider,
                updateUserUseCaseProvider,
                reduceImageUseCaseProvider);
        // builder(1) sizes the map for the single entry put next. The raw Provider cast is needed
        // because Provider<AccountViewModel> is not a Provider<ViewModel> under Java generics.
        this.mapOfClassOfAndProviderOfViewModelProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
                        .put(AccountViewModel.class, (Provider) accountViewModelProvider)
                        .build();
        // Because of DoubleCheck, every call to accountViewModelFactory() on this component
        // returns the same factory instance.
        this.accountViewModelFactoryProvider =
                DoubleCheck.provider(AccountViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public AccountNavigator accountNavigator() {
        // Returns the cached navigator, which is the same object that injectAccountFragment hands
        // to fragments.
        return providesAccountNavigatorProvider.get();
    }

    @Override
    public AccountViewModelFactory accountViewModelFactory() {
        return accountViewModelFactoryProvider.get();
    }

    @Override
    public void inject(AccountFragment accountFragment) {
        // The fragment returned by the helper is dropped; its fields are set on the passed
        // instance in place.
        injectAccountFragment(accountFragment);
    }

    /**
     * Sets four fields on the fragment. The three subject delegates are created with new on every
     * call, so two injected fragments never share delegate objects. The navigator comes from the
     * cached provider and is therefore shared.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
        AccountFragment_MembersInjector.injectDetailSubjectGenderDelegate(instance,
                new DetailSubjectGenderDelegate());
        AccountFragment_MembersInjector.injectDetailSubjectHeaderDelegate(instance,
                new DetailSubjectHeaderDelegate());
        AccountFragment_MembersInjector.injectDetailSubjectDelegate(instance,
                new DetailSubjectDelegate());
        AccountFragment_MembersInjector.injectAccountNavigator(instance,
                providesAccountNavigatorProvider.get());
        return instance;
    }

    /**
     * Setters may be called in any order, and calling one twice replaces the earlier value.
     */
    public static final class Builder {
        private AppComponentApi appComponentApi;

        private FileManagerComponentApi fileManagerComponentApi;

        private UserUpdateComponentApi userUpdateComponentApi;

        private Builder() {
        }

        public Builder appComponentApi(AppComponentApi appComponentApi) {
            // A null argument throws NullPointerException at once, so a field can stay null only
            // if its setter was never called.
            this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
            return this;
        }

        public Builder fileManagerComponentApi(FileManagerComponentApi fileManagerComponentApi) {
            this.fileManagerComponentApi = Preconditions.checkNotNull(fileManagerComponentApi);
            return this;
        }

        public Builder userUpdateComponentApi(UserUpdateComponentApi userUpdateComponentApi) {
            this.userUpdateComponentApi = Preconditions.checkNotNull(userUpdateComponentApi);
            return this;
        }

        /**
         * If any setter was skipped, build() throws IllegalStateException for the first missing
         * API. The checks run in the order app, file manager, then user update.
         */
        public AccountComponent build() {
            Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
            Preconditions.checkBuilderRequirement(fileManagerComponentApi,
                    FileManagerComponentApi.class);
            Preconditions.checkBuilderRequirement(userUpdateComponentApi,
                    UserUpdateComponentApi.class);
            // Each build() returns a new component with its own navigator and view-model factory
            // caches, so two components never share them.
            return new DaggerAccountComponent(appComponentApi,
                    fileManagerComponentApi,
                    userUpdateComponentApi);
        }
    }

    /**
     * Adapts appComponentApi.context() to a Provider, which the navigator factory takes as its
     * input.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppComponentApi appComponentApi;

        ContextProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public Context get() {
            // checkNotNullFromComponent throws NullPointerException if the upstream method returns
            // null, so no null context reaches the navigator.
            return Preconditions.checkNotNullFromComponent(appComponentApi.context());
        }
    }

    private static class SessionManagerProvider implements Provider<IJwtSessionManager> {
        private final AppComponentApi appComponentApi;

        SessionManagerProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public IJwtSessionManager get() {
            // The session manager is read again on every get(), and only the view-model provider
            // uses it.
            return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
        }
    }

    /**
     * Shared by all four use case factories, which makes it the most widely used dependency in the
     * graph.
     */
    private static class WorkThreadExecutorProvider implements Provider<WorkThreadExecutor> {
        private final AppComponentApi appComponentApi;

        WorkThreadExecutorProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public WorkThreadExecutor get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
        }
    }

    /**
     * Used only by the copy-to-local-storage use case, alongside the file manager providers and
     * the content resolver.
     */
    private static class IOWorkThreadSchedulerProvider
            implements Provider<IOWorkThreadScheduler> {
        private final AppComponentApi appComponentApi;

        IOWorkThreadSchedulerProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public IOWorkThreadScheduler get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
        }
    }

    /**
     * This provider and FileManagerProvider are the only ones fed by FileManagerComponentApi, and
     * both go only into the copy-to-local-storage use case.
     */
    private static class FileManagerRepositoryProvider implements Provider<IFileManagerRepository> {
        private final FileManagerComponentApi fileManagerComponentApi;

        FileManagerRepositoryProvider(FileManagerComponentApi fileManagerComponentApi) {
            this.fileManagerComponentApi = fileManagerComponentApi;
        }

        @Override
        public IFileManagerRepository get() {
            return Preconditions.checkNotNullFromComponent(fileManagerComponentApi.fileManagerRepository());
        }
    }

    /**
     * Used only by the copy-to-local-storage use case.
     */
    private static class ContentResolverProvider implements Provider<ContentResolver> {
        private final AppComponentApi appComponentApi;

        ContentResolverProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public ContentResolver get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.contentResolver());
        }
    }

    private static class FileManagerProvider implements Provider<IFileManager> {
        private final FileManagerComponentApi fileManagerComponentApi;

        FileManagerProvider(FileManagerComponentApi fileManagerComponentApi) {
            this.fileManagerComponentApi = fileManagerComponentApi;
        }

        @Override
        public IFileManager get() {
            return Preconditions.checkNotNullFromComponent(fileManagerComponentApi.fileManager());
        }
    }

    /**
     * Shared by the flow, update and reduce use case factories; the copy use case receives the IO
     * scheduler instead.
     */
    private static class UIThreadSchedulerProvider implements Provider<UIThreadScheduler> {
        private final AppComponentApi appComponentApi;

        UIThreadSchedulerProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public UIThreadScheduler get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
        }
    }

    /**
     * Passed to the flow and update user use cases but not to the reduce image use case, which
     * takes only the executor and the UI scheduler.
     */
    private static class UserUpdateRepositoryProvider implements Provider<IUserUpdateRepository> {
        private final UserUpdateComponentApi userUpdateComponentApi;

        UserUpdateRepositoryProvider(UserUpdateComponentApi userUpdateComponentApi) {
            this.userUpdateComponentApi = userUpdateComponentApi;
        }

        @Override
        public IUserUpdateRepository get() {
            return Preconditions.checkNotNullFromComponent(userUpdateComponentApi.userUpdateRepository());
        }
    }
}
