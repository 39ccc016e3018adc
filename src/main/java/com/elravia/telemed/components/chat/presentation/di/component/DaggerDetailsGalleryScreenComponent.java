/*
 * Wires the dependency graph for the appointment-details gallery screen and injects its three
 * fragments. The builder collects the app, file-manager and appointment-details component APIs.
 * The constructor keeps the appointment-details API for injection time and passes all three to
 * initialize. initialize chains providers from the upstream services, through the gallery use
 * cases and view model, into a single memoized gallery view-model factory. Each inject method then
 * sets fields on a fragment, taking the shared gallery factory from that memoized provider and
 * asking the appointment-details API afresh for its own view-model factory.
 */
package com.elravia.telemed.components.chat.presentation.di.component;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponentApi;
import com.elravia.telemed.components.appointment_details.presentation.view.BaseDetailsFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.gallery.DetailsGalleryFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.gallery.DetailsGalleryFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.gallery.DetailsGalleryImageViewerFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.gallery.DetailsGalleryImageViewerFragment_MembersInjector;
import com.elravia.telemed.components.appointment_details.presentation.view.gallery.DetailsGalleryItemFragment;
import com.elravia.telemed.components.appointment_details.presentation.view.gallery.DetailsGalleryItemFragment_MembersInjector;
import com.elravia.telemed.components.chat.domain.interactor.FlowGalleryAdapterItemUseCase;
import com.elravia.telemed.components.chat.domain.interactor.FlowGalleryAdapterItemUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.SaveAndDownloadMediaUseCase;
import com.elravia.telemed.components.chat.domain.interactor.SaveAndDownloadMediaUseCase_Factory;
import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryScreenVMFactory;
import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryScreenVMFactory_Factory;
import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryViewModel;
import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryViewModel_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.file_manager.data.utils.IFileManager;
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository;
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponentApi;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw and unchecked suppressions cover the cast that stores the typed view-model provider in a
 * map whose values are Provider<ViewModel>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDetailsGalleryScreenComponent extends DetailsGalleryScreenComponent {
  // Kept as a field, unlike the other two APIs, because the injection methods call it each time a
  // fragment is injected rather than only during initialize.
  private final AppointmentDetailsComponentApi appointmentDetailsComponentApi;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;

  // Only the adapter-item use case receives the file manager; the download use case gets the
  // repository alone.
  private Provider<IFileManager> fileManagerProvider;

  private Provider<IFileManagerRepository> fileManagerRepositoryProvider;

  private Provider<FlowGalleryAdapterItemUseCase> flowGalleryAdapterItemUseCaseProvider;

  private Provider<SaveAndDownloadMediaUseCase> saveAndDownloadMediaUseCaseProvider;

  // Not wrapped in DoubleCheck, unlike the view-model factory provider, so no memoization is added
  // at this level.
  private Provider<DetailsGalleryViewModel> detailsGalleryViewModelProvider;

  // Map with a single entry, DetailsGalleryViewModel.class to its provider, handed to the screen's
  // view-model factory. That makes it the only view-model class registered here.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Wrapped in DoubleCheck, so the first get creates the factory and every later get on this
  // component returns that same instance. All three fragments share it.
  private Provider<DetailsGalleryScreenVMFactory> detailsGalleryScreenVMFactoryProvider;

  private DaggerDetailsGalleryScreenComponent(AppComponentApi appComponentApiParam,
      FileManagerComponentApi fileManagerComponentApiParam,
      AppointmentDetailsComponentApi appointmentDetailsComponentApiParam) {
    this.appointmentDetailsComponentApi = appointmentDetailsComponentApiParam;
    initialize(appComponentApiParam, fileManagerComponentApiParam, appointmentDetailsComponentApiParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here. Each provider field is assigned before it is passed to a later create
  // call, because create captures the reference it receives. Moving a line below its first use
  // would capture null. The wrappers and the shown use case factories only store references at
  // this point, so the upstream APIs are consulted later, when values are requested.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final FileManagerComponentApi fileManagerComponentApiParam,
      final AppointmentDetailsComponentApi appointmentDetailsComponentApiParam) {
    // These four wrappers delegate to the upstream APIs on every get. Whether the executor,
    // scheduler, file manager or repository is shared is therefore decided by those APIs.
    this.workThreadExecutorProvider = new WorkThreadExecutorProvider(appComponentApiParam);
    this.IOExecutionThreadProvider = new IOWorkThreadSchedulerProvider(appComponentApiParam);
    this.fileManagerProvider = new FileManagerProvider(fileManagerComponentApiParam);
    this.fileManagerRepositoryProvider = new FileManagerRepositoryProvider(fileManagerComponentApiParam);
    this.flowGalleryAdapterItemUseCaseProvider = FlowGalleryAdapterItemUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerProvider, fileManagerRepositoryProvider);
    this.saveAndDownloadMediaUseCaseProvider = SaveAndDownloadMediaUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider);
    this.detailsGalleryViewModelProvider = DetailsGalleryViewModel_Factory.create(flowGalleryAdapterItemUseCaseProvider, saveAndDownloadMediaUseCaseProvider);
    // The capacity of 1 matches the single put. The raw Provider cast lets the
    // DetailsGalleryViewModel provider stand as a Provider<ViewModel> value.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(DetailsGalleryViewModel.class, (Provider) detailsGalleryViewModelProvider).build();
    this.detailsGalleryScreenVMFactoryProvider = DoubleCheck.provider(DetailsGalleryScreenVMFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(DetailsGalleryFragment fragment) {
    injectDetailsGalleryFragment(fragment);
  }

  @Override
  public void inject(DetailsGalleryImageViewerFragment fragment) {
    injectDetailsGalleryImageViewerFragment(fragment);
  }

  @Override
  public void inject(DetailsGalleryItemFragment fragment) {
    injectDetailsGalleryItemFragment(fragment);
  }

  private DetailsGalleryFragment injectDetailsGalleryFragment(DetailsGalleryFragment instance) {
    // The appointment-details view-model factory is requested from the upstream API on each
    // injection, and checkNotNullFromComponent throws a NullPointerException if it is null. It is
    // set through the base-fragment injector, while the next two setters are specific to this
    // fragment.
    BaseDetailsFragment_MembersInjector.injectDetailsViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentDetailsComponentApi.appointmentDetailsViewModelFactory()));
    // Only the gallery list fragment receives a navigator; the viewer and item fragments do not.
    DetailsGalleryFragment_MembersInjector.injectDetailsNavigator(instance, Preconditions.checkNotNullFromComponent(appointmentDetailsComponentApi.providesDetailsNavigator()));
    // This is the same memoized gallery factory instance that the other two fragments receive from
    // this component.
    DetailsGalleryFragment_MembersInjector.injectDetailsGalleryScreenVMFactory(instance, detailsGalleryScreenVMFactoryProvider.get());
    return instance;
  }

  private DetailsGalleryImageViewerFragment injectDetailsGalleryImageViewerFragment(
      DetailsGalleryImageViewerFragment instance) {
    // Same two factories as the gallery fragment, but set through this fragment's own injector,
    // and no navigator is injected.
    DetailsGalleryImageViewerFragment_MembersInjector.injectDetailsViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentDetailsComponentApi.appointmentDetailsViewModelFactory()));
    DetailsGalleryImageViewerFragment_MembersInjector.injectDetailsGalleryScreenVMFactory(instance, detailsGalleryScreenVMFactoryProvider.get());
    return instance;
  }

  private DetailsGalleryItemFragment injectDetailsGalleryItemFragment(
      DetailsGalleryItemFragment instance) {
    DetailsGalleryItemFragment_MembersInjector.injectDetailsViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentDetailsComponentApi.appointmentDetailsViewModelFactory()));
    DetailsGalleryItemFragment_MembersInjector.injectDetailsGalleryScreenVMFactory(instance, detailsGalleryScreenVMFactoryProvider.get());
    return instance;
  }

  // Each setter rejects null at once through Preconditions.checkNotNull, and calling a setter
  // again replaces the earlier value. build can be called repeatedly, and each call gives an
  // independent component with its own memoized gallery factory.
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private FileManagerComponentApi fileManagerComponentApi;

    private AppointmentDetailsComponentApi appointmentDetailsComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder fileManagerComponentApi(FileManagerComponentApi fileManagerComponentApi) {
      this.fileManagerComponentApi = Preconditions.checkNotNull(fileManagerComponentApi);
      return this;
    }

    public Builder appointmentDetailsComponentApi(
        AppointmentDetailsComponentApi appointmentDetailsComponentApi) {
      this.appointmentDetailsComponentApi = Preconditions.checkNotNull(appointmentDetailsComponentApi);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing API class if any of the three setters was
     * never called, so no component is built with a null upstream API.
     */
    public DetailsGalleryScreenComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(fileManagerComponentApi, FileManagerComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentDetailsComponentApi, AppointmentDetailsComponentApi.class);
      return new DaggerDetailsGalleryScreenComponent(appComponentApi, fileManagerComponentApi, appointmentDetailsComponentApi);
    }
  }

  // Bridge to the app component that fetches the executor on each get rather than capturing it
  // once. A null returned by the upstream method throws a NullPointerException here.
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

  // Reads the scheduler from the app API's IOExecutionThread method on each get, with the same
  // null check.
  private static class IOWorkThreadSchedulerProvider implements Provider<IOWorkThreadScheduler> {
    private final AppComponentApi appComponentApi;

    IOWorkThreadSchedulerProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IOWorkThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
    }
  }

  // Same delegation pattern against the file-manager API; only the adapter-item use case draws on
  // it.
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

  // Repository bridge shared by both use cases in this component; each of their get calls triggers
  // a fresh upstream lookup.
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
}
