/*
 * Builds the login flow's object graph from one AppComponentApi, which is its only outside input,
 * supplied through Builder. initialize chains providers from API clients through data stores,
 * repositories and use cases up to ten view models and ten fragments. Providers wrapped in
 * DoubleCheck hand out one instance per component, so every screen built here shares the same
 * LoginContext, login repository and view model factory; every other provider builds a fresh
 * object on each get. The two inject methods are the entry points: LoginActivity receives a
 * navigation graph builder and the built-in organization id, and LoginNavHostFragment receives a
 * fragment factory built over a class-keyed map of fragment providers. Values owned by the app
 * component arrive through small nested Provider classes that ask AppComponentApi again on every
 * get and reject null.
 */
package com.elravia.telemed.components.login.presentation.di.component;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ConversationApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ConversationStatusHistoryApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.ParticipantApiModelMapper;
import com.elravia.telemed.components.appointments.data.mapper.ParticipantApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.UserApiModelMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.ConversationInitiatorMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.ConversationStatusMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.FragmentConversationMapper;
import com.elravia.telemed.components.conversations.data.mapper.FragmentConversationMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.FragmentParticipantMapper;
import com.elravia.telemed.components.conversations.data.mapper.FragmentParticipantMapper_Factory;
import com.elravia.telemed.components.conversations.data.mapper.FragmentUserMapper_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.install_report.data.ReportInstallRepository;
import com.elravia.telemed.components.install_report.data.ReportInstallRepository_Factory;
import com.elravia.telemed.components.install_report.data.network.IReportInstallApi;
import com.elravia.telemed.components.install_report.data.network.ReportInstallApi;
import com.elravia.telemed.components.install_report.data.network.ReportInstallApi_Factory;
import com.elravia.telemed.components.install_report.data.source.IReportInstallDataStore;
import com.elravia.telemed.components.install_report.data.source.ReportInstallDataStoreFactory;
import com.elravia.telemed.components.install_report.data.source.ReportInstallDataStoreFactory_Factory;
import com.elravia.telemed.components.install_report.data.source.ReportInstallLocalDataStore;
import com.elravia.telemed.components.install_report.data.source.ReportInstallLocalDataStore_Factory;
import com.elravia.telemed.components.install_report.data.source.ReportInstallRemoteDataStore;
import com.elravia.telemed.components.install_report.data.source.ReportInstallRemoteDataStore_Factory;
import com.elravia.telemed.components.install_report.di.module.ReportInstallModule_ProvideReportInstallManagerFactory;
import com.elravia.telemed.components.install_report.domain.interactor.ReportInstallUseCase;
import com.elravia.telemed.components.install_report.domain.interactor.ReportInstallUseCase_Factory;
import com.elravia.telemed.components.install_report.domain.repository.IReportInstallRepository;
import com.elravia.telemed.components.install_report.presentation.manager.ReportInstallManager;
import com.elravia.telemed.components.login.data.LoginRepository;
import com.elravia.telemed.components.login.data.LoginRepository_Factory;
import com.elravia.telemed.components.login.data.mapper.AcceptTermsAndConditionsResponseMapper;
import com.elravia.telemed.components.login.data.mapper.AcceptTermsAndConditionsResponseMapper_Factory;
import com.elravia.telemed.components.login.data.mapper.ExternalLoginResponseMapper;
import com.elravia.telemed.components.login.data.mapper.ExternalLoginResponseMapper_Factory;
import com.elravia.telemed.components.login.data.mapper.FetchedAppointmentInfoMapper_Factory;
import com.elravia.telemed.components.login.data.mapper.OrganizationFragmentMapper_Factory;
import com.elravia.telemed.components.login.data.mapper.OrganizationSettingsMapper_Factory;
import com.elravia.telemed.components.login.data.mapper.SessionFragmentMapper;
import com.elravia.telemed.components.login.data.mapper.SessionFragmentMapper_Factory;
import com.elravia.telemed.components.login.data.mapper.SubmitCredentialsResponseMapper_Factory;
import com.elravia.telemed.components.login.data.mapper.SubmitOtpResponseMapper;
import com.elravia.telemed.components.login.data.mapper.SubmitOtpResponseMapper_Factory;
import com.elravia.telemed.components.login.data.mapper.SubmitPatientOtpAndProceedResponseMapper;
import com.elravia.telemed.components.login.data.mapper.SubmitPatientOtpAndProceedResponseMapper_Factory;
import com.elravia.telemed.components.login.data.mapper.UserInfoMapper_Factory;
import com.elravia.telemed.components.login.data.network.ILoginApi;
import com.elravia.telemed.components.login.data.network.LoginApi;
import com.elravia.telemed.components.login.data.network.LoginApi_Factory;
import com.elravia.telemed.components.login.data.source.ILoginDataStore;
import com.elravia.telemed.components.login.data.source.LoginRemoteDataStore;
import com.elravia.telemed.components.login.data.source.LoginRemoteDataStore_Factory;
import com.elravia.telemed.components.login.domain.interactor.AcceptTermsAndConditionsUseCase;
import com.elravia.telemed.components.login.domain.interactor.AcceptTermsAndConditionsUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.BlockTickTimeUseCase;
import com.elravia.telemed.components.login.domain.interactor.BlockTickTimeUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.ChangePasswordUseCase;
import com.elravia.telemed.components.login.domain.interactor.ChangePasswordUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.CheckPlayServicesUseCase;
import com.elravia.telemed.components.login.domain.interactor.CheckPlayServicesUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.CheckResetPasswordTokenUseCase;
import com.elravia.telemed.components.login.domain.interactor.CheckResetPasswordTokenUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.CountDownUseCase;
import com.elravia.telemed.components.login.domain.interactor.CountDownUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.ExternalLoginUseCase;
import com.elravia.telemed.components.login.domain.interactor.ExternalLoginUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.GetOrganisationUseCase;
import com.elravia.telemed.components.login.domain.interactor.GetOrganisationUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.GetOrganizationListUseCase;
import com.elravia.telemed.components.login.domain.interactor.GetOrganizationListUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.GetSavedOrgLogoUseCase;
import com.elravia.telemed.components.login.domain.interactor.GetSavedOrgLogoUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.GetTermsAndConditionsUseCase;
import com.elravia.telemed.components.login.domain.interactor.GetTermsAndConditionsUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.GetUserBlockedUseCase;
import com.elravia.telemed.components.login.domain.interactor.GetUserBlockedUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.GetUserSessionUseCase;
import com.elravia.telemed.components.login.domain.interactor.GetUserSessionUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.LogoutUseCase;
import com.elravia.telemed.components.login.domain.interactor.LogoutUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.RecoveryPasswordUseCase;
import com.elravia.telemed.components.login.domain.interactor.RecoveryPasswordUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.ResendOtpUseCase;
import com.elravia.telemed.components.login.domain.interactor.ResendOtpUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.ResetPasswordConfirmUseCase;
import com.elravia.telemed.components.login.domain.interactor.ResetPasswordConfirmUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.ResolveDeepLinkUseCase;
import com.elravia.telemed.components.login.domain.interactor.ResolveDeepLinkUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.SubmitCredentialsUseCase;
import com.elravia.telemed.components.login.domain.interactor.SubmitCredentialsUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.SubmitOtpUseCase;
import com.elravia.telemed.components.login.domain.interactor.SubmitOtpUseCase_Factory;
import com.elravia.telemed.components.login.domain.interactor.SubmitPolicyIdUseCase;
import com.elravia.telemed.components.login.domain.interactor.SubmitPolicyIdUseCase_Factory;
import com.elravia.telemed.components.login.domain.repository.ILoginRepository;
import com.elravia.telemed.components.login.presentation.LoginActivity;
import com.elravia.telemed.components.login.presentation.LoginActivity_MembersInjector;
import com.elravia.telemed.components.login.presentation.di.module.LoginModule_Companion_ProvideBuiltInOrgIdFactory;
import com.elravia.telemed.components.login.presentation.di.module.LoginModule_Companion_ProvideVersionNameFactory;
import com.elravia.telemed.components.login.presentation.mapper.OrganizationMapper_Factory;
import com.elravia.telemed.components.login.presentation.mapper.TimeMapper_Factory;
import com.elravia.telemed.components.login.presentation.model.LoginContext;
import com.elravia.telemed.components.login.presentation.model.LoginContext_Factory;
import com.elravia.telemed.components.login.presentation.navigation.LoginNavGraphBuilder;
import com.elravia.telemed.components.login.presentation.view.ChangePasswordFragment;
import com.elravia.telemed.components.login.presentation.view.ChangePasswordFragment_Factory;
import com.elravia.telemed.components.login.presentation.view.CredentialsFragment;
import com.elravia.telemed.components.login.presentation.view.CredentialsFragment_Factory;
import com.elravia.telemed.components.login.presentation.view.LoginBlockFragment;
import com.elravia.telemed.components.login.presentation.view.LoginBlockFragment_Factory;
import com.elravia.telemed.components.login.presentation.view.LoginFragmentFactory;
import com.elravia.telemed.components.login.presentation.view.LoginFragmentFactory_Factory;
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment;
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment_Factory;
import com.elravia.telemed.components.login.presentation.view.LoginNavHostFragment;
import com.elravia.telemed.components.login.presentation.view.LoginNavHostFragment_MembersInjector;
import com.elravia.telemed.components.login.presentation.view.LoginOrganizationFragment;
import com.elravia.telemed.components.login.presentation.view.LoginOrganizationFragment_Factory;
import com.elravia.telemed.components.login.presentation.view.LoginOtpFragment;
import com.elravia.telemed.components.login.presentation.view.LoginOtpFragment_Factory;
import com.elravia.telemed.components.login.presentation.view.LoginPasswordRecoveryFragment;
import com.elravia.telemed.components.login.presentation.view.LoginPasswordRecoveryFragment_Factory;
import com.elravia.telemed.components.login.presentation.view.ResetPasswordFragment;
import com.elravia.telemed.components.login.presentation.view.ResetPasswordFragment_Factory;
import com.elravia.telemed.components.login.presentation.view.SplashFragment;
import com.elravia.telemed.components.login.presentation.view.SplashFragment_Factory;
import com.elravia.telemed.components.login.presentation.view.TermsFragment;
import com.elravia.telemed.components.login.presentation.view.TermsFragment_Factory;
import com.elravia.telemed.components.login.presentation.view_model.ChangePasswordViewModel;
import com.elravia.telemed.components.login.presentation.view_model.ChangePasswordViewModel_Factory;
import com.elravia.telemed.components.login.presentation.view_model.CredentialsViewModel;
import com.elravia.telemed.components.login.presentation.view_model.CredentialsViewModel_Factory;
import com.elravia.telemed.components.login.presentation.view_model.LoginBlockViewModel;
import com.elravia.telemed.components.login.presentation.view_model.LoginBlockViewModel_Factory;
import com.elravia.telemed.components.login.presentation.view_model.LoginIdViewModel;
import com.elravia.telemed.components.login.presentation.view_model.LoginIdViewModel_Factory;
import com.elravia.telemed.components.login.presentation.view_model.LoginOrganizationViewModel;
import com.elravia.telemed.components.login.presentation.view_model.LoginOrganizationViewModel_Factory;
import com.elravia.telemed.components.login.presentation.view_model.LoginOtpViewModel;
import com.elravia.telemed.components.login.presentation.view_model.LoginOtpViewModel_Factory;
import com.elravia.telemed.components.login.presentation.view_model.LoginViewModelFactory;
import com.elravia.telemed.components.login.presentation.view_model.LoginViewModelFactory_Factory;
import com.elravia.telemed.components.login.presentation.view_model.PasswordRecoveryViewModel;
import com.elravia.telemed.components.login.presentation.view_model.PasswordRecoveryViewModel_Factory;
import com.elravia.telemed.components.login.presentation.view_model.ResetPasswordViewModel;
import com.elravia.telemed.components.login.presentation.view_model.ResetPasswordViewModel_Factory;
import com.elravia.telemed.components.login.presentation.view_model.SplashScreenViewModel;
import com.elravia.telemed.components.login.presentation.view_model.SplashScreenViewModel_Factory;
import com.elravia.telemed.components.login.presentation.view_model.TermsAndConditionsViewModel;
import com.elravia.telemed.components.login.presentation.view_model.TermsAndConditionsViewModel_Factory;
import com.elravia.telemed.components.login.presentation.view_model.splash.DynamicLinkStrategyFactory;
import com.elravia.telemed.components.login.presentation.view_model.splash.DynamicLinkStrategyFactory_Factory;
import com.elravia.telemed.components.notifications.data.PushNotificationManager;
import com.elravia.telemed.components.version_check.data.VersionCheckRepository;
import com.elravia.telemed.components.version_check.data.VersionCheckRepository_Factory;
import com.elravia.telemed.components.version_check.data.network.IVersionCheckApi;
import com.elravia.telemed.components.version_check.data.network.VersionCheckApi;
import com.elravia.telemed.components.version_check.data.network.VersionCheckApi_Factory;
import com.elravia.telemed.components.version_check.data.source.RemoteVersionCheckDataStore;
import com.elravia.telemed.components.version_check.data.source.RemoteVersionCheckDataStore_Factory;
import com.elravia.telemed.components.version_check.domain.interactor.VersionCheckUseCase;
import com.elravia.telemed.components.version_check.domain.interactor.VersionCheckUseCase_Factory;
import com.elravia.telemed.components.version_check.domain.repository.IVersionCheckRepository;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.PlayServicesInfoProvider;
import com.elravia.telemed.core.PlayServicesInfoProvider_Factory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider;
import com.elravia.telemed.core.language.FemiLanguageManager;
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner;
import com.elravia.telemed.core.utils.LoginBlocker;
import com.elravia.telemed.core.utils.LoginBlocker_Factory;
import com.segment.analytics.Analytics;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Each instance holds its own memoized providers, so a second component from builder() gets its
 * own LoginContext, repositories and factories rather than sharing the first one's. The class-wide
 * unchecked suppression covers the raw Provider casts that store implementation providers under
 * interface-typed fields.
 */
@SuppressWarnings("unchecked")
public final class DaggerLoginComponent extends LoginComponent {
    /**
     * Kept after initialize because getLoginNavGraphBuilder reads the session manager and argument
     * provider straight from it on each call, not through the provider fields.
     */
    private final AppComponentApi appComponentApi;

    /**
     * Memoized in initialize, so the nav graph builder, LoginContext and LoginActivity all see the
     * one Integer the module method produces on its first get.
     */
    private Provider<Integer> provideBuiltInOrgIdProvider;

    /**
     * The one LoginContext for this component. Nine of the ten view models (all but
     * LoginBlockViewModel) and the dynamic-link strategy factory receive this same provider, so
     * any state held in it is visible across those screens.
     */
    private Provider<LoginContext> loginContextProvider;

    /**
     * Delegates to AppComponentApi on each get; LoginApi, VersionCheckApi and ReportInstallApi all
     * take it as a constructor input.
     */
    private Provider<ICoroutineApolloOperationRunner> provideCoroutineApolloOperationRunnerProvider;

    /**
     * The mapper providers are unscoped: each get builds a new mapper from its own inputs.
     */
    private Provider<ParticipantApiModelMapper> participantApiModelMapperProvider;

    private Provider<ConversationApiModelMapper> conversationApiModelMapperProvider;

    private Provider<FragmentParticipantMapper> fragmentParticipantMapperProvider;

    private Provider<FragmentConversationMapper> fragmentConversationMapperProvider;

    private Provider<SessionFragmentMapper> sessionFragmentMapperProvider;

    private Provider<ExternalLoginResponseMapper> externalLoginResponseMapperProvider;

    private Provider<SubmitPatientOtpAndProceedResponseMapper> submitPatientOtpAndProceedResponseMapperProvider;

    private Provider<SubmitOtpResponseMapper> submitOtpResponseMapperProvider;

    private Provider<AcceptTermsAndConditionsResponseMapper> acceptTermsAndConditionsResponseMapperProvider;

    /**
     * Unscoped: each get builds a new LoginApi from nine inputs; only the interface-typed provider
     * below memoizes one.
     */
    private Provider<LoginApi> loginApiProvider;

    /**
     * Interface-typed view of loginApiProvider, memoized so every LoginRemoteDataStore built here
     * gets the same LoginApi instance.
     */
    private Provider<ILoginApi> provideILoginApiProvider;

    private Provider<LoginRemoteDataStore> loginRemoteDataStoreProvider;

    private Provider<ILoginDataStore> provideLoginRemoteDataStoreProvider;

    private Provider<LoginRepository> loginRepositoryProvider;

    /**
     * The use cases in initialize receive this memoized provider rather than
     * loginRepositoryProvider, so they all share one repository per component.
     */
    private Provider<ILoginRepository> provideILoginRepositoryProvider;

    /**
     * Read by LoginBlocker and by the install-report local data store.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Unscoped: each consumer gets its own LoginBlocker object, and the only input those objects
     * have in common is the SharedPreferences.
     */
    private Provider<LoginBlocker> loginBlockerProvider;

    private Provider<IJwtSessionManager> sessionManagerProvider;

    private Provider<DispatchersProvider> provideCoroutineDispatchersProvider;

    /**
     * None of the use case or view model providers declared from here on is memoized. Among the
     * remaining fields, memoization applies only to the interface-typed API, data store and
     * repository providers, the version name, the report-install manager, the dynamic-link
     * strategy factory and the two bound factories.
     */
    private Provider<SubmitCredentialsUseCase> submitCredentialsUseCaseProvider;

    private Provider<CredentialsViewModel> credentialsViewModelProvider;

    private Provider<BlockTickTimeUseCase> blockTickTimeUseCaseProvider;

    private Provider<LoginBlockViewModel> loginBlockViewModelProvider;

    private Provider<GetOrganizationListUseCase> getOrganizationListUseCaseProvider;

    private Provider<LoginOrganizationViewModel> loginOrganizationViewModelProvider;

    private Provider<CountDownUseCase> countDownUseCaseProvider;

    private Provider<PushNotificationManager> pushNotificationManagerProvider;

    private Provider<FemiLanguageManager> femiLanguageManagerProvider;

    private Provider<SubmitOtpUseCase> submitOtpUseCaseProvider;

    private Provider<ResendOtpUseCase> resendOtpUseCaseProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<LoginOtpViewModel> loginOtpViewModelProvider;

    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<ResetPasswordConfirmUseCase> resetPasswordConfirmUseCaseProvider;

    private Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

    private Provider<NotificationManager> provideAndroidNotificationManagerProvider;

    private Provider<AppointmentDatabase> appointmentDatabaseProvider;

    private Provider<LogoutUseCase> logoutUseCaseProvider;

    private Provider<CheckResetPasswordTokenUseCase> checkResetPasswordTokenUseCaseProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<RecoveryPasswordUseCase> recoveryPasswordUseCaseProvider;

    private Provider<PasswordRecoveryViewModel> passwordRecoveryViewModelProvider;

    private Provider<SubmitPolicyIdUseCase> submitPolicyIdUseCaseProvider;

    private Provider<LoginIdViewModel> loginIdViewModelProvider;

    private Provider<AcceptTermsAndConditionsUseCase> acceptTermsAndConditionsUseCaseProvider;

    private Provider<GetTermsAndConditionsUseCase> getTermsAndConditionsUseCaseProvider;

    private Provider<TermsAndConditionsViewModel> termsAndConditionsViewModelProvider;

    private Provider<Context> contextProvider;

    private Provider<PlayServicesInfoProvider> playServicesInfoProvider;

    private Provider<CheckPlayServicesUseCase> checkPlayServicesUseCaseProvider;

    private Provider<NetworkProvider> networkProvider;

    private Provider<UserTypeProvider> userTypeProvider;

    private Provider<VersionCheckApi> versionCheckApiProvider;

    private Provider<IVersionCheckApi> bindVersionCheckApiProvider;

    private Provider<RemoteVersionCheckDataStore> remoteVersionCheckDataStoreProvider;

    private Provider<VersionCheckRepository> versionCheckRepositoryProvider;

    private Provider<IVersionCheckRepository> bindVersionCheckRepositoryProvider;

    /**
     * Memoized String from the module, derived from Context on first get; both VersionCheckUseCase
     * and the splash view model receive it.
     */
    private Provider<String> provideVersionNameProvider;

    private Provider<VersionCheckUseCase> versionCheckUseCaseProvider;

    private Provider<GetSavedOrgLogoUseCase> getSavedOrgLogoUseCaseProvider;

    private Provider<ReportInstallApi> reportInstallApiProvider;

    private Provider<IReportInstallApi> provideReportInstallApiProvider;

    private Provider<ReportInstallRemoteDataStore> reportInstallRemoteDataStoreProvider;

    private Provider<IReportInstallDataStore> provideReportInstallRemoteDataStoreProvider;

    private Provider<ReportInstallLocalDataStore> reportInstallLocalDataStoreProvider;

    private Provider<IReportInstallDataStore> provideReportInstallLocalDataStoreProvider;

    private Provider<ReportInstallDataStoreFactory> reportInstallDataStoreFactoryProvider;

    private Provider<ReportInstallRepository> reportInstallRepositoryProvider;

    private Provider<IReportInstallRepository> provideReportInstallRepositoryProvider;

    private Provider<ReportInstallUseCase> reportInstallUseCaseProvider;

    /**
     * Memoized manager; the splash view model is its only consumer here.
     */
    private Provider<ReportInstallManager> provideReportInstallManagerProvider;

    private Provider<GetUserBlockedUseCase> getUserBlockedUseCaseProvider;

    private Provider<GetUserSessionUseCase> getUserSessionUseCaseProvider;

    private Provider<ExternalLoginUseCase> externalLoginUseCaseProvider;

    /**
     * Memoized, unlike the use cases it is built from, so every splash view model built here
     * receives one shared strategy factory.
     */
    private Provider<DynamicLinkStrategyFactory> dynamicLinkStrategyFactoryProvider;

    private Provider<ResolveDeepLinkUseCase> resolveDeepLinkUseCaseProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<LoginIdFragment> loginIdFragmentProvider;

    private Provider<LoginBlockFragment> loginBlockFragmentProvider;

    private Provider<LoginOrganizationFragment> loginOrganizationFragmentProvider;

    private Provider<LoginOtpFragment> loginOtpFragmentProvider;

    private Provider<LoginPasswordRecoveryFragment> loginPasswordRecoveryFragmentProvider;

    private Provider<CredentialsFragment> credentialsFragmentProvider;

    private Provider<ResetPasswordFragment> resetPasswordFragmentProvider;

    private Provider<ChangePasswordFragment> changePasswordFragmentProvider;

    private Provider<TermsFragment> termsFragmentProvider;

    private Provider<SplashFragment> splashFragmentProvider;

    /**
     * Maps each view model class to its provider across ten entries. Because the map holds
     * providers rather than instances, a view model is built only when its entry's get is called.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<LoginViewModelFactory> loginViewModelFactoryProvider;

    /**
     * One LoginViewModelFactory per component, passed to each of the ten fragment factories.
     */
    private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

    /**
     * Fragment counterpart of the view model map: ten fragment classes mapped to unscoped
     * providers, none invoked until looked up.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

    private Provider<LoginFragmentFactory> loginFragmentFactoryProvider;

    /**
     * The fragment factory handed to LoginNavHostFragment; memoized, so every host fragment
     * injected by this component gets the same object.
     */
    private Provider<FragmentFactory> bindFragmentFactoryProvider;

    /**
     * Private, so construction goes through Builder, which checks that the AppComponentApi is set.
     * initialize must run here before any inject call, because inject reads the provider fields,
     * and they stay null until it has run.
     */
    private DaggerLoginComponent(AppComponentApi appComponentApiParam) {
        this.appComponentApi = appComponentApiParam;
        initialize(appComponentApiParam);
    }

    /**
     * The returned Builder must receive appComponentApi before build is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every provider field in dependency order. Each factory keeps the provider objects
     * passed to it, so a field must already hold its provider before it is passed on; moving a
     * line above the line that sets one of its inputs would hand in a null. None of the target
     * objects is created here: factories and DoubleCheck wrappers only build them on the first
     * get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentApi appComponentApiParam) {
        this.provideBuiltInOrgIdProvider = DoubleCheck.provider(LoginModule_Companion_ProvideBuiltInOrgIdFactory.create());
        // Must follow the org-id line, because LoginContext captures that memoized provider and so
        // reads the same Integer the activity later gets.
        this.loginContextProvider = DoubleCheck.provider(LoginContext_Factory.create(provideBuiltInOrgIdProvider));
        // Assigned early because all three API clients further down take this runner.
        this.provideCoroutineApolloOperationRunnerProvider = new AppComponentCoroutineApolloOperationRunner(appComponentApiParam);
        // The session-data mapper chain: user and participant mappers feed the conversation
        // mappers, SessionFragmentMapper combines those with the user-info and appointment-info
        // mappers, and both the external-login mapper and LoginApi then reuse that one
        // sessionFragmentMapperProvider.
        this.participantApiModelMapperProvider = ParticipantApiModelMapper_Factory.create(UserApiModelMapper_Factory.create());
        this.conversationApiModelMapperProvider = ConversationApiModelMapper_Factory.create(participantApiModelMapperProvider, ConversationStatusHistoryApiModelMapper_Factory.create());
        this.fragmentParticipantMapperProvider = FragmentParticipantMapper_Factory.create(FragmentUserMapper_Factory.create());
        this.fragmentConversationMapperProvider = FragmentConversationMapper_Factory.create(fragmentParticipantMapperProvider, ConversationStatusMapper_Factory.create(), ConversationInitiatorMapper_Factory.create());
        this.sessionFragmentMapperProvider = SessionFragmentMapper_Factory.create(UserInfoMapper_Factory.create(), FetchedAppointmentInfoMapper_Factory.create(), conversationApiModelMapperProvider, fragmentConversationMapperProvider);
        this.externalLoginResponseMapperProvider = ExternalLoginResponseMapper_Factory.create(sessionFragmentMapperProvider);
        // The OTP-and-proceed, OTP and terms-acceptance response mappers take the same two kinds
        // of input, each made by its own create() call rather than one shared provider.
        this.submitPatientOtpAndProceedResponseMapperProvider = SubmitPatientOtpAndProceedResponseMapper_Factory.create(UserInfoMapper_Factory.create(), FetchedAppointmentInfoMapper_Factory.create());
        this.submitOtpResponseMapperProvider = SubmitOtpResponseMapper_Factory.create(UserInfoMapper_Factory.create(), FetchedAppointmentInfoMapper_Factory.create());
        this.acceptTermsAndConditionsResponseMapperProvider = AcceptTermsAndConditionsResponseMapper_Factory.create(UserInfoMapper_Factory.create(), FetchedAppointmentInfoMapper_Factory.create());
        // Takes the operation runner plus eight mappers. LoginApi itself is unscoped, so the
        // DoubleCheck on the next line is what makes it one per component.
        this.loginApiProvider = LoginApi_Factory.create(provideCoroutineApolloOperationRunnerProvider, OrganizationFragmentMapper_Factory.create(), OrganizationSettingsMapper_Factory.create(), SubmitCredentialsResponseMapper_Factory.create(), externalLoginResponseMapperProvider, submitPatientOtpAndProceedResponseMapperProvider, submitOtpResponseMapperProvider, acceptTermsAndConditionsResponseMapperProvider, sessionFragmentMapperProvider);
        // The raw cast lets a memoizing wrapper over Provider<LoginApi> be stored as
        // Provider<ILoginApi>; the same pattern binds each interface below to its implementation.
        this.provideILoginApiProvider = DoubleCheck.provider((Provider) loginApiProvider);
        this.loginRemoteDataStoreProvider = LoginRemoteDataStore_Factory.create(provideILoginApiProvider);
        this.provideLoginRemoteDataStoreProvider = DoubleCheck.provider((Provider) loginRemoteDataStoreProvider);
        this.loginRepositoryProvider = LoginRepository_Factory.create(provideLoginRemoteDataStoreProvider);
        // Worked trace: two get calls on credentialsViewModelProvider build two view models and
        // two SubmitCredentialsUseCase objects. Because of the three memoized lines in this chain,
        // both use cases receive the same LoginRepository, which sits over the same data store and
        // LoginApi.
        this.provideILoginRepositoryProvider = DoubleCheck.provider((Provider) loginRepositoryProvider);
        // From here the app-component pass-throughs are created; each one calls AppComponentApi on
        // every get and throws if the result is null.
        this.sharedPreferencesProvider = new AppComponentSharedPreferences(appComponentApiParam);
        this.loginBlockerProvider = LoginBlocker_Factory.create(sharedPreferencesProvider);
        this.sessionManagerProvider = new AppComponentSessionManager(appComponentApiParam);
        this.provideCoroutineDispatchersProvider = new AppComponentCoroutineDispatchersProvider(appComponentApiParam);
        this.submitCredentialsUseCaseProvider = SubmitCredentialsUseCase_Factory.create(provideILoginRepositoryProvider, loginBlockerProvider, sessionManagerProvider, provideCoroutineDispatchersProvider);
        this.credentialsViewModelProvider = CredentialsViewModel_Factory.create(loginContextProvider, submitCredentialsUseCaseProvider);
        this.blockTickTimeUseCaseProvider = BlockTickTimeUseCase_Factory.create(loginBlockerProvider, provideCoroutineDispatchersProvider);
        // TimeMapper_Factory.create() supplies its mapper directly; this is the one view model
        // built without loginContextProvider.
        this.loginBlockViewModelProvider = LoginBlockViewModel_Factory.create(blockTickTimeUseCaseProvider, TimeMapper_Factory.create());
        this.getOrganizationListUseCaseProvider = GetOrganizationListUseCase_Factory.create(provideILoginRepositoryProvider, sessionManagerProvider, provideCoroutineDispatchersProvider);
        this.loginOrganizationViewModelProvider = LoginOrganizationViewModel_Factory.create(loginContextProvider, getOrganizationListUseCaseProvider, OrganizationMapper_Factory.create());
        this.countDownUseCaseProvider = CountDownUseCase_Factory.create(provideCoroutineDispatchersProvider);
        this.pushNotificationManagerProvider = new AppComponentPushNotificationManager(appComponentApiParam);
        this.femiLanguageManagerProvider = new AppComponentFemiLanguageManager(appComponentApiParam);
        // SubmitOtpUseCase and AcceptTermsAndConditionsUseCase take the same six inputs in the
        // same order, including the push notification and language managers.
        this.submitOtpUseCaseProvider = SubmitOtpUseCase_Factory.create(provideILoginRepositoryProvider, sessionManagerProvider, pushNotificationManagerProvider, femiLanguageManagerProvider, loginBlockerProvider, provideCoroutineDispatchersProvider);
        this.resendOtpUseCaseProvider = ResendOtpUseCase_Factory.create(provideILoginRepositoryProvider, sessionManagerProvider, loginBlockerProvider, provideCoroutineDispatchersProvider);
        this.analyticsProvider = new AppComponentAnalytics(appComponentApiParam);
        // Combines the countdown, submit and resend use cases with analytics; each get builds
        // fresh use cases around the shared repository.
        this.loginOtpViewModelProvider = LoginOtpViewModel_Factory.create(loginContextProvider, countDownUseCaseProvider, submitOtpUseCaseProvider, resendOtpUseCaseProvider, analyticsProvider);
        this.changePasswordUseCaseProvider = ChangePasswordUseCase_Factory.create(provideILoginRepositoryProvider, provideCoroutineDispatchersProvider);
        this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(loginContextProvider, changePasswordUseCaseProvider, analyticsProvider);
        this.resetPasswordConfirmUseCaseProvider = ResetPasswordConfirmUseCase_Factory.create(provideILoginRepositoryProvider, provideCoroutineDispatchersProvider);
        this.getOrganisationUseCaseProvider = GetOrganisationUseCase_Factory.create(provideILoginRepositoryProvider, femiLanguageManagerProvider, sessionManagerProvider, provideCoroutineDispatchersProvider);
        this.provideAndroidNotificationManagerProvider = new AppComponentAndroidNotificationManager(appComponentApiParam);
        this.appointmentDatabaseProvider = new AppComponentAppointmentDatabase(appComponentApiParam);
        // Logout draws on the most app-level objects: the session manager, the system notification
        // manager, the push notification manager and the appointment database. It therefore has to
        // follow all four of the pass-throughs it uses.
        this.logoutUseCaseProvider = LogoutUseCase_Factory.create(provideILoginRepositoryProvider, sessionManagerProvider, provideAndroidNotificationManagerProvider, pushNotificationManagerProvider, appointmentDatabaseProvider, provideCoroutineDispatchersProvider);
        this.checkResetPasswordTokenUseCaseProvider = CheckResetPasswordTokenUseCase_Factory.create(provideILoginRepositoryProvider, provideCoroutineDispatchersProvider);
        // The organisation and logout use case providers used here are also passed to the
        // dynamic-link strategy factory and the splash view model below, so their lines must stay
        // above those.
        this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(loginContextProvider, resetPasswordConfirmUseCaseProvider, getOrganisationUseCaseProvider, logoutUseCaseProvider, checkResetPasswordTokenUseCaseProvider, analyticsProvider);
        this.recoveryPasswordUseCaseProvider = RecoveryPasswordUseCase_Factory.create(provideILoginRepositoryProvider, sessionManagerProvider, provideCoroutineDispatchersProvider);
        this.passwordRecoveryViewModelProvider = PasswordRecoveryViewModel_Factory.create(loginContextProvider, recoveryPasswordUseCaseProvider);
        this.submitPolicyIdUseCaseProvider = SubmitPolicyIdUseCase_Factory.create(provideILoginRepositoryProvider, femiLanguageManagerProvider, loginBlockerProvider, sessionManagerProvider, provideCoroutineDispatchersProvider);
        this.loginIdViewModelProvider = LoginIdViewModel_Factory.create(submitPolicyIdUseCaseProvider, loginContextProvider);
        this.acceptTermsAndConditionsUseCaseProvider = AcceptTermsAndConditionsUseCase_Factory.create(provideILoginRepositoryProvider, sessionManagerProvider, pushNotificationManagerProvider, femiLanguageManagerProvider, loginBlockerProvider, provideCoroutineDispatchersProvider);
        this.getTermsAndConditionsUseCaseProvider = GetTermsAndConditionsUseCase_Factory.create(provideILoginRepositoryProvider, femiLanguageManagerProvider, sessionManagerProvider, provideCoroutineDispatchersProvider);
        this.termsAndConditionsViewModelProvider = TermsAndConditionsViewModel_Factory.create(acceptTermsAndConditionsUseCaseProvider, getTermsAndConditionsUseCaseProvider, loginContextProvider, analyticsProvider);
        // Play services chain: Context from the app component feeds PlayServicesInfoProvider, and
        // CheckPlayServicesUseCase runs it on the shared dispatchers.
        this.contextProvider = new AppComponentContext(appComponentApiParam);
        this.playServicesInfoProvider = PlayServicesInfoProvider_Factory.create(contextProvider);
        this.checkPlayServicesUseCaseProvider = CheckPlayServicesUseCase_Factory.create(playServicesInfoProvider, provideCoroutineDispatchersProvider);
        this.networkProvider = new AppComponentNetworkProvider(appComponentApiParam);
        this.userTypeProvider = new AppComponentUserTypeProvider(appComponentApiParam);
        // The only API client here that also takes the network provider and the user type
        // provider; the next line memoizes it behind IVersionCheckApi.
        this.versionCheckApiProvider = VersionCheckApi_Factory.create(networkProvider, provideCoroutineApolloOperationRunnerProvider, userTypeProvider);
        this.bindVersionCheckApiProvider = DoubleCheck.provider((Provider) versionCheckApiProvider);
        this.remoteVersionCheckDataStoreProvider = RemoteVersionCheckDataStore_Factory.create(bindVersionCheckApiProvider);
        // Built from the concrete remote data store with no interface binding in between, unlike
        // the login and install-report chains.
        this.versionCheckRepositoryProvider = VersionCheckRepository_Factory.create(remoteVersionCheckDataStoreProvider);
        this.bindVersionCheckRepositoryProvider = DoubleCheck.provider((Provider) versionCheckRepositoryProvider);
        // Context is only read on the first get; every later consumer receives the cached String.
        this.provideVersionNameProvider = DoubleCheck.provider(LoginModule_Companion_ProvideVersionNameFactory.create(contextProvider));
        this.versionCheckUseCaseProvider = VersionCheckUseCase_Factory.create(bindVersionCheckRepositoryProvider, sessionManagerProvider, provideVersionNameProvider, provideCoroutineDispatchersProvider);
        this.getSavedOrgLogoUseCaseProvider = GetSavedOrgLogoUseCase_Factory.create(sessionManagerProvider, provideCoroutineDispatchersProvider);
        // Install-report chain: a memoized API feeds a memoized remote data store, a memoized
        // local data store reads the shared preferences, and the data store factory receives both.
        // The repository built over that factory is memoized as IReportInstallRepository.
        this.reportInstallApiProvider = ReportInstallApi_Factory.create(provideCoroutineApolloOperationRunnerProvider);
        this.provideReportInstallApiProvider = DoubleCheck.provider((Provider) reportInstallApiProvider);
        this.reportInstallRemoteDataStoreProvider = ReportInstallRemoteDataStore_Factory.create(provideReportInstallApiProvider);
        this.provideReportInstallRemoteDataStoreProvider = DoubleCheck.provider((Provider) reportInstallRemoteDataStoreProvider);
        this.reportInstallLocalDataStoreProvider = ReportInstallLocalDataStore_Factory.create(sharedPreferencesProvider);
        this.provideReportInstallLocalDataStoreProvider = DoubleCheck.provider((Provider) reportInstallLocalDataStoreProvider);
        // Both data stores are typed IReportInstallDataStore, so only argument position tells the
        // factory which is remote and which is local; swapping them would still compile.
        this.reportInstallDataStoreFactoryProvider = ReportInstallDataStoreFactory_Factory.create(provideReportInstallRemoteDataStoreProvider, provideReportInstallLocalDataStoreProvider);
        this.reportInstallRepositoryProvider = ReportInstallRepository_Factory.create(reportInstallDataStoreFactoryProvider);
        this.provideReportInstallRepositoryProvider = DoubleCheck.provider((Provider) reportInstallRepositoryProvider);
        this.reportInstallUseCaseProvider = ReportInstallUseCase_Factory.create(provideReportInstallRepositoryProvider, provideCoroutineDispatchersProvider);
        // The manager comes from a module method over the use case and is memoized, so only one
        // manager is created per component even though the use case provider itself is unscoped.
        this.provideReportInstallManagerProvider = DoubleCheck.provider(ReportInstallModule_ProvideReportInstallManagerFactory.create(reportInstallUseCaseProvider));
        this.getUserBlockedUseCaseProvider = GetUserBlockedUseCase_Factory.create(loginBlockerProvider, provideCoroutineDispatchersProvider);
        this.getUserSessionUseCaseProvider = GetUserSessionUseCase_Factory.create(provideILoginRepositoryProvider, sessionManagerProvider, provideCoroutineDispatchersProvider);
        this.externalLoginUseCaseProvider = ExternalLoginUseCase_Factory.create(provideILoginRepositoryProvider, sessionManagerProvider, femiLanguageManagerProvider, pushNotificationManagerProvider, provideCoroutineDispatchersProvider);
        // Receives the session lookup, external login, organisation, logout and LoginContext
        // providers, and is memoized so the splash screen shares a single instance.
        this.dynamicLinkStrategyFactoryProvider = DoubleCheck.provider(DynamicLinkStrategyFactory_Factory.create(getUserSessionUseCaseProvider, externalLoginUseCaseProvider, getOrganisationUseCaseProvider, logoutUseCaseProvider, loginContextProvider));
        this.resolveDeepLinkUseCaseProvider = ResolveDeepLinkUseCase_Factory.create(provideCoroutineDispatchersProvider);
        // The widest consumer, with thirteen providers. It is set last among the view models
        // because it depends on use cases assigned throughout the lines above.
        this.splashScreenViewModelProvider = SplashScreenViewModel_Factory.create(analyticsProvider, checkPlayServicesUseCaseProvider, getOrganizationListUseCaseProvider, versionCheckUseCaseProvider, getSavedOrgLogoUseCaseProvider, logoutUseCaseProvider, provideReportInstallManagerProvider, getUserBlockedUseCaseProvider, dynamicLinkStrategyFactoryProvider, resolveDeepLinkUseCaseProvider, getOrganisationUseCaseProvider, loginContextProvider, provideVersionNameProvider);
        // The builder capacity of 10 matches the ten put calls. Each key is a view model class and
        // each value the matching unscoped provider, cast raw so Provider<CredentialsViewModel>
        // and the rest fit Provider<ViewModel>. A new view model needs its provider field set
        // above this line and a put here.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(10).put(CredentialsViewModel.class, (Provider) credentialsViewModelProvider).put(LoginBlockViewModel.class, (Provider) loginBlockViewModelProvider).put(LoginOrganizationViewModel.class, (Provider) loginOrganizationViewModelProvider).put(LoginOtpViewModel.class, (Provider) loginOtpViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider).put(PasswordRecoveryViewModel.class, (Provider) passwordRecoveryViewModelProvider).put(LoginIdViewModel.class, (Provider) loginIdViewModelProvider).put(TermsAndConditionsViewModel.class, (Provider) termsAndConditionsViewModelProvider).put(SplashScreenViewModel.class, (Provider) splashScreenViewModelProvider).build();
        this.loginViewModelFactoryProvider = LoginViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
        // Memoized, so every fragment below is given the same view model factory object.
        this.bindViewModelFactoryProvider = DoubleCheck.provider((Provider) loginViewModelFactoryProvider);
        // Each fragment provider is unscoped and takes only the view model factory, so every get
        // builds a new fragment holding the shared factory.
        this.loginIdFragmentProvider = LoginIdFragment_Factory.create(bindViewModelFactoryProvider);
        this.loginBlockFragmentProvider = LoginBlockFragment_Factory.create(bindViewModelFactoryProvider);
        this.loginOrganizationFragmentProvider = LoginOrganizationFragment_Factory.create(bindViewModelFactoryProvider);
        this.loginOtpFragmentProvider = LoginOtpFragment_Factory.create(bindViewModelFactoryProvider);
        this.loginPasswordRecoveryFragmentProvider = LoginPasswordRecoveryFragment_Factory.create(bindViewModelFactoryProvider);
        this.credentialsFragmentProvider = CredentialsFragment_Factory.create(bindViewModelFactoryProvider);
        this.resetPasswordFragmentProvider = ResetPasswordFragment_Factory.create(bindViewModelFactoryProvider);
        this.changePasswordFragmentProvider = ChangePasswordFragment_Factory.create(bindViewModelFactoryProvider);
        this.termsFragmentProvider = TermsFragment_Factory.create(bindViewModelFactoryProvider);
        this.splashFragmentProvider = SplashFragment_Factory.create(bindViewModelFactoryProvider);
        // Same shape as the view model map: capacity 10 for ten fragment classes, each mapped to
        // its raw-cast provider.
        this.mapOfClassOfAndProviderOfFragmentProvider = MapProviderFactory.<Class<? extends Fragment>, Fragment>builder(10).put(LoginIdFragment.class, (Provider) loginIdFragmentProvider).put(LoginBlockFragment.class, (Provider) loginBlockFragmentProvider).put(LoginOrganizationFragment.class, (Provider) loginOrganizationFragmentProvider).put(LoginOtpFragment.class, (Provider) loginOtpFragmentProvider).put(LoginPasswordRecoveryFragment.class, (Provider) loginPasswordRecoveryFragmentProvider).put(CredentialsFragment.class, (Provider) credentialsFragmentProvider).put(ResetPasswordFragment.class, (Provider) resetPasswordFragmentProvider).put(ChangePasswordFragment.class, (Provider) changePasswordFragmentProvider).put(TermsFragment.class, (Provider) termsFragmentProvider).put(SplashFragment.class, (Provider) splashFragmentProvider).build();
        this.loginFragmentFactoryProvider = LoginFragmentFactory_Factory.create(mapOfClassOfAndProviderOfFragmentProvider);
        this.bindFragmentFactoryProvider = DoubleCheck.provider((Provider) loginFragmentFactoryProvider);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(LoginNavHostFragment loginNavHostFragment) {
        injectLoginNavHostFragment(loginNavHostFragment);
    }

    /**
     * Builds a new LoginNavGraphBuilder on every call. It reads the session manager and argument
     * provider directly from AppComponentApi, and checkNotNullFromComponent throws
     * NullPointerException if either is null; the organization id comes from the memoized
     * provider.
     */
    private LoginNavGraphBuilder getLoginNavGraphBuilder() {
        return new LoginNavGraphBuilder(
                Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager()),
                Preconditions.checkNotNullFromComponent(appComponentApi.argumentProvider()),
                provideBuiltInOrgIdProvider.get()
        );
    }

    /**
     * Injects the nav graph builder first, then the organization id. Both come from the same
     * memoized org-id provider, so the activity's organizationId equals the id inside its nav
     * graph builder.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectLoginNavGraphBuilder(instance, getLoginNavGraphBuilder());
        LoginActivity_MembersInjector.injectOrganizationId(instance, provideBuiltInOrgIdProvider.get());
        return instance;
    }

    /**
     * Only the fragment factory is injected; the host fragment gets no other members from this
     * component.
     */
    private LoginNavHostFragment injectLoginNavHostFragment(LoginNavHostFragment instance) {
        LoginNavHostFragment_MembersInjector.injectFragmentFactory(instance, bindFragmentFactoryProvider.get());
        return instance;
    }

    /**
     * Collects the single required dependency. Calling build before appComponentApi makes
     * checkBuilderRequirement throw IllegalStateException, and passing null to appComponentApi
     * throws NullPointerException at once.
     */
    public static final class Builder {
        private AppComponentApi appComponentApi;

        private Builder() {
        }

        /**
         * A later call replaces the earlier value; only the last one reaches build.
         */
        public Builder appComponentApi(AppComponentApi appComponentApi) {
            this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
            return this;
        }

        /**
         * Each call constructs a new component with its own memoized providers, so two builds from
         * one Builder do not share LoginContext or repositories.
         */
        public LoginComponent build() {
            Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
            return new DaggerLoginComponent(appComponentApi);
        }
    }

    /**
     * Pass-through provider: each get asks AppComponentApi again instead of caching, and
     * checkNotNullFromComponent turns a null answer into NullPointerException. The nested classes
     * below follow the same pattern for their own types.
     */
    private static class AppComponentSharedPreferences implements Provider<SharedPreferences> {
        private final AppComponentApi appComponentApi;

        AppComponentSharedPreferences(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public SharedPreferences get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.sharedPreferences());
        }
    }

    /**
     * Every use case factory in initialize receives this provider.
     */
    private static class AppComponentCoroutineDispatchersProvider implements Provider<DispatchersProvider> {
        private final AppComponentApi appComponentApi;

        AppComponentCoroutineDispatchersProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public DispatchersProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.provideCoroutineDispatchersProvider());
        }
    }

    /**
     * Many use cases receive this provider, while getLoginNavGraphBuilder reads the session
     * manager from AppComponentApi directly without going through it.
     */
    private static class AppComponentSessionManager implements Provider<IJwtSessionManager> {
        private final AppComponentApi appComponentApi;

        AppComponentSessionManager(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public IJwtSessionManager get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
        }
    }

    /**
     * Consumed only by the OTP-submit, terms-acceptance, logout and external-login use cases.
     */
    private static class AppComponentPushNotificationManager implements Provider<PushNotificationManager> {
        private final AppComponentApi appComponentApi;

        AppComponentPushNotificationManager(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public PushNotificationManager get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.pushNotificationManager());
        }
    }

    /**
     * Consumed by the OTP, change-password, reset-password, terms and splash view models.
     */
    private static class AppComponentAnalytics implements Provider<Analytics> {
        private final AppComponentApi appComponentApi;

        AppComponentAnalytics(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public Analytics get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.analytics());
        }
    }

    /**
     * Logout is the only consumer of this database in the component.
     */
    private static class AppComponentAppointmentDatabase implements Provider<AppointmentDatabase> {
        private final AppComponentApi appComponentApi;

        AppComponentAppointmentDatabase(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public AppointmentDatabase get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
        }
    }

    /**
     * Logout is the only consumer of the system notification manager here.
     */
    private static class AppComponentAndroidNotificationManager implements Provider<NotificationManager> {
        private final AppComponentApi appComponentApi;

        AppComponentAndroidNotificationManager(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public NotificationManager get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.provideAndroidNotificationManager());
        }
    }

    /**
     * Shared input of the login, version-check and install-report API clients.
     */
    private static class AppComponentCoroutineApolloOperationRunner implements Provider<ICoroutineApolloOperationRunner> {
        private final AppComponentApi appComponentApi;

        AppComponentCoroutineApolloOperationRunner(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public ICoroutineApolloOperationRunner get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.provideCoroutineApolloOperationRunner());
        }
    }

    /**
     * Feeds PlayServicesInfoProvider and the module method that derives the version name.
     */
    private static class AppComponentContext implements Provider<Context> {
        private final AppComponentApi appComponentApi;

        AppComponentContext(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.context());
        }
    }

    /**
     * Only VersionCheckApi receives this provider.
     */
    private static class AppComponentNetworkProvider implements Provider<NetworkProvider> {
        private final AppComponentApi appComponentApi;

        AppComponentNetworkProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public NetworkProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
        }
    }

    /**
     * Only VersionCheckApi receives this provider.
     */
    private static class AppComponentUserTypeProvider implements Provider<UserTypeProvider> {
        private final AppComponentApi appComponentApi;

        AppComponentUserTypeProvider(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public UserTypeProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
        }
    }

    /**
     * Consumed by the OTP-submit, organisation, policy-id, terms-acceptance, terms-fetch and
     * external-login use cases.
     */
    private static class AppComponentFemiLanguageManager implements Provider<FemiLanguageManager> {
        private final AppComponentApi appComponentApi;

        AppComponentFemiLanguageManager(AppComponentApi appComponentApi) {
            this.appComponentApi = appComponentApi;
        }

        @Override
        public FemiLanguageManager get() {
            return Preconditions.checkNotNullFromComponent(appComponentApi.femiLanguageManager());
        }
    }
}
