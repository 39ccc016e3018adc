/*
 * Wires the patient chat screen's object graph with Dagger. The six upstream component APIs passed
 * to Builder are adapted into javax.inject Providers by the small nested classes at the bottom of
 * the class. initialize chains those providers into factories for the chat cache, the data stores,
 * the repository, the use cases, the mappers and the ViewModels. The ViewModels end up in two
 * registries: a class-to-provider map behind ChatViewModelFactory for plain ViewModels, and an
 * assisted-factory map, merged with the patient appointment group's map, behind
 * InjectingViewModelFactory. The inject methods then push those factories and a few upstream
 * objects into the chat activity and its fragments. Every provider field is assigned once, inside
 * the constructor, so a component is only usable after builder().build() has received all six
 * APIs.
 */
package com.elravia.telemed.patient.chat.presentation.di.component;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModel;

import com.elravia.telemed.components.appointment_crud.domain.interactor.ListenAppointmentByIdUseCase;
import com.elravia.telemed.components.appointment_crud.domain.interactor.ListenAppointmentByIdUseCase_Factory;
import com.elravia.telemed.components.appointment_crud.domain.interactor.LoadAppointmentUseCase;
import com.elravia.telemed.components.appointment_crud.domain.interactor.LoadAppointmentUseCase_Factory;
import com.elravia.telemed.components.appointment_crud.domain.repository.IAppointmentCrudRepository;
import com.elravia.telemed.components.appointment_crud.presentation.di.component.AppointmentCrudComponentApi;
import com.elravia.telemed.components.appointment_crud.presentation.mapper.AppointmentMapper;
import com.elravia.telemed.components.appointment_crud.presentation.mapper.AppointmentMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.prescription.DrugMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.prescription.PrescriptionMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.prescription.PrescriptionMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.AnamnesisMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.DiagnosticMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.RashMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.SummaryMapper;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.SummaryMapper_Factory;
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.VitalsMapper_Factory;
import com.elravia.telemed.components.appointment_estimated_time.presentation.mapper.AppointmentEstimatedTimeModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.FileMetaDataApiModelMapper_Factory;
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.FileMetaDataFragmentMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentGroupMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentGroupMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentPartialGroupModelMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentPartialGroupModelMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentSubjectMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentSubjectMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ExternalUserMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.RoleResourceMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ScheduleMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ServiceConfigSnapshotMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.UserMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.FilesPrerequisitesConfigMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.OrgNodeMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServiceConfigMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServiceMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServiceMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServicePredictiveDialerConfigMapper_Factory;
import com.elravia.telemed.components.base.domain.interactor.TickTimeUseCase;
import com.elravia.telemed.components.base.domain.interactor.TickTimeUseCase_Factory;
import com.elravia.telemed.components.base.presentation.mapper.TimeMapper_Factory;
import com.elravia.telemed.components.base.presentation.view_model.TickViewModel;
import com.elravia.telemed.components.base.presentation.view_model.TickViewModel_Factory;
import com.elravia.telemed.components.chat.data.ChatRepository;
import com.elravia.telemed.components.chat.data.ChatRepository_Factory;
import com.elravia.telemed.components.chat.data.cache.ChatCache;
import com.elravia.telemed.components.chat.data.cache.ChatCache_Factory;
import com.elravia.telemed.components.chat.data.cache.IChatCache;
import com.elravia.telemed.components.chat.data.cache.mapper.ChatMessageAttributeEntityMapper_Factory;
import com.elravia.telemed.components.chat.data.cache.mapper.ChatMessageEntityMapper;
import com.elravia.telemed.components.chat.data.cache.mapper.ChatMessageEntityMapper_Factory;
import com.elravia.telemed.components.chat.data.cache.mapper.ChatMessagePacketEntityMapper_Factory;
import com.elravia.telemed.components.chat.data.cache.mapper.relation.ChatMessagePacketRelationMapper;
import com.elravia.telemed.components.chat.data.cache.mapper.relation.ChatMessagePacketRelationMapper_Factory;
import com.elravia.telemed.components.chat.data.cache.mapper.relation.ChatMessageRelationMapper;
import com.elravia.telemed.components.chat.data.cache.mapper.relation.ChatMessageRelationMapper_Factory;
import com.elravia.telemed.components.chat.data.mapper.ChatMessageApiModelMapper;
import com.elravia.telemed.components.chat.data.mapper.ChatMessageApiModelMapper_Factory;
import com.elravia.telemed.components.chat.data.mapper.ChatMessageAttributeApiModelMapper;
import com.elravia.telemed.components.chat.data.mapper.ChatMessageAttributeApiModelMapper_Factory;
import com.elravia.telemed.components.chat.data.mapper.ChatMessagePacketApiModelMapper;
import com.elravia.telemed.components.chat.data.mapper.ChatMessagePacketApiModelMapper_Factory;
import com.elravia.telemed.components.chat.data.mapper.qraph_ql.ChatMessagePacketFragmentMapper;
import com.elravia.telemed.components.chat.data.mapper.qraph_ql.ChatMessagePacketFragmentMapper_Factory;
import com.elravia.telemed.components.chat.data.mapper.qraph_ql.GetChatHistoryQueryAttributeMapper;
import com.elravia.telemed.components.chat.data.mapper.qraph_ql.GetChatHistoryQueryAttributeMapper_Factory;
import com.elravia.telemed.components.chat.data.mapper.qraph_ql.GetChatHistoryQueryMessageMapper;
import com.elravia.telemed.components.chat.data.mapper.qraph_ql.GetChatHistoryQueryMessageMapper_Factory;
import com.elravia.telemed.components.chat.data.network.ChatApi;
import com.elravia.telemed.components.chat.data.network.ChatApi_Factory;
import com.elravia.telemed.components.chat.data.network.IChatApi;
import com.elravia.telemed.components.chat.data.source.ChatDataStoreFactory;
import com.elravia.telemed.components.chat.data.source.ChatDataStoreFactory_Factory;
import com.elravia.telemed.components.chat.data.source.IChatDataStore;
import com.elravia.telemed.components.chat.data.source.LocalChatDataStore;
import com.elravia.telemed.components.chat.data.source.LocalChatDataStore_Factory;
import com.elravia.telemed.components.chat.data.source.RemoteChatDataStore;
import com.elravia.telemed.components.chat.data.source.RemoteChatDataStore_Factory;
import com.elravia.telemed.components.chat.domain.interactor.AccumulateUpdatedChatHistoryIdsUseCase;
import com.elravia.telemed.components.chat.domain.interactor.AccumulateUpdatedChatHistoryIdsUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.DeleteFileMetaDataUseCase;
import com.elravia.telemed.components.chat.domain.interactor.DeleteFileMetaDataUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.DeleteUploadMediaUseCase;
import com.elravia.telemed.components.chat.domain.interactor.DeleteUploadMediaUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.FlowGalleryAdapterItemUseCase;
import com.elravia.telemed.components.chat.domain.interactor.FlowGalleryAdapterItemUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.GetFileMetaDataUseCase;
import com.elravia.telemed.components.chat.domain.interactor.GetFileMetaDataUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.ListenChatHistoryUseCase;
import com.elravia.telemed.components.chat.domain.interactor.ListenChatHistoryUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.LoadChatHistoryUseCase;
import com.elravia.telemed.components.chat.domain.interactor.LoadChatHistoryUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.LoadResendPdfSummary;
import com.elravia.telemed.components.chat.domain.interactor.LoadResendPdfSummary_Factory;
import com.elravia.telemed.components.chat.domain.interactor.RetryDownloadMediaUseCase;
import com.elravia.telemed.components.chat.domain.interactor.RetryDownloadMediaUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.RetryUploadMediaUseCase;
import com.elravia.telemed.components.chat.domain.interactor.RetryUploadMediaUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.SaveAndDownloadMediaUseCase;
import com.elravia.telemed.components.chat.domain.interactor.SaveAndDownloadMediaUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.SaveAndUploadMediaUseCase;
import com.elravia.telemed.components.chat.domain.interactor.SaveAndUploadMediaUseCase_Factory;
import com.elravia.telemed.components.chat.domain.interactor.UpdateFinishedUploadMediaToOldUseCase;
import com.elravia.telemed.components.chat.domain.interactor.UpdateFinishedUploadMediaToOldUseCase_Factory;
import com.elravia.telemed.components.chat.domain.repository.IChatRepository;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper_Factory;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationStatusHistoryMapper_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.file_manager.data.utils.IFileManager;
import com.elravia.telemed.components.file_manager.domain.interactor.CopyToLocalStorageUseCase;
import com.elravia.telemed.components.file_manager.domain.interactor.CopyToLocalStorageUseCase_Factory;
import com.elravia.telemed.components.file_manager.domain.interactor.FlowFileMetaDataByAppointmentIdUseCase;
import com.elravia.telemed.components.file_manager.domain.interactor.FlowFileMetaDataByAppointmentIdUseCase_Factory;
import com.elravia.telemed.components.file_manager.domain.interactor.FlowUploadFilesByAppointmentIdUseCase;
import com.elravia.telemed.components.file_manager.domain.interactor.FlowUploadFilesByAppointmentIdUseCase_Factory;
import com.elravia.telemed.components.file_manager.domain.interactor.GetUploadLimitsUseCase;
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository;
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponentApi;
import com.elravia.telemed.components.file_manager.presentation.mapper.FileMetaDataMapper_Factory;
import com.elravia.telemed.components.patient.appointment_group.di.component.PatientAppointmentGroupComponentApi;
import com.elravia.telemed.components.translation.domain.interactor.LoadTranslationUseCase;
import com.elravia.telemed.components.translation.domain.interactor.LoadTranslationUseCase_Factory;
import com.elravia.telemed.components.translation.domain.repository.ITranslationRepository;
import com.elravia.telemed.components.translation.presentation.di.component.TranslationComponentApi;
import com.elravia.telemed.components.translation.presentation.mapper.TranslationMapper_Factory;
import com.elravia.telemed.components.user_update.presentation.di.component.UserUpdateComponentApi;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor;
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler;
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler;
import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory;
import com.elravia.telemed.core.base.presentation.di.module.InjectingViewModelFactory;
import com.elravia.telemed.core.base.presentation.di.module.InjectingViewModelFactory_Factory;
import com.elravia.telemed.core.network.ApolloOperationFactory;
import com.elravia.telemed.patient.activities.ChatActivity;
import com.elravia.telemed.patient.activities.ChatActivity_MembersInjector;
import com.elravia.telemed.patient.chat.domen.interactor.BuildCancelAdapterItemUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.BuildCancelAdapterItemUseCase_Factory;
import com.elravia.telemed.patient.chat.domen.interactor.BuildWaitingHintAdapterItemUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.BuildWaitingHintAdapterItemUseCase_Factory;
import com.elravia.telemed.patient.chat.domen.interactor.BuildWaitingRoomAdapterItemUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.BuildWaitingRoomAdapterItemUseCase_Factory;
import com.elravia.telemed.patient.chat.domen.interactor.FlowChatHistoryAdapterItemUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.FlowChatHistoryAdapterItemUseCase_Factory;
import com.elravia.telemed.patient.chat.domen.interactor.FlowNewChatAdapterItemUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.FlowNewChatAdapterItemUseCase_Factory;
import com.elravia.telemed.patient.chat.domen.interactor.GetMediaInfoByFileMetaDataIdUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.GetMediaInfoByFileMetaDataIdUseCase_Factory;
import com.elravia.telemed.patient.chat.domen.interactor.UpdateFileMetaDataCommentByIdUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.UpdateFileMetaDataCommentByIdUseCase_Factory;
import com.elravia.telemed.patient.chat.domen.interactor.UpdatePDFMessageRunningStatusUseCase;
import com.elravia.telemed.patient.chat.domen.interactor.UpdatePDFMessageRunningStatusUseCase_Factory;
import com.elravia.telemed.patient.chat.presentation.di.module.ChatViewModelModule_Companion_ProvideAssistanceFactoriesFactory;
import com.elravia.telemed.patient.chat.presentation.mapper.ChatMessageAttributeMapper;
import com.elravia.telemed.patient.chat.presentation.mapper.ChatMessageAttributeMapper_Factory;
import com.elravia.telemed.patient.chat.presentation.mapper.ChatMessageMapper;
import com.elravia.telemed.patient.chat.presentation.mapper.ChatMessageMapper_Factory;
import com.elravia.telemed.patient.chat.presentation.mapper.ChatMessagePacketMapper;
import com.elravia.telemed.patient.chat.presentation.mapper.ChatMessagePacketMapper_Factory;
import com.elravia.telemed.patient.chat.presentation.view.dalog.AddFileBottomSheetFragment;
import com.elravia.telemed.patient.chat.presentation.view.dalog.AddFileBottomSheetFragment_MembersInjector;
import com.elravia.telemed.patient.chat.presentation.view.dalog.EditCaptionByFileMetaDataIdFragment;
import com.elravia.telemed.patient.chat.presentation.view.dalog.EditCaptionByFileMetaDataIdFragment_MembersInjector;
import com.elravia.telemed.patient.chat.presentation.view.dalog.EditCaptionByUriFragment;
import com.elravia.telemed.patient.chat.presentation.view.dalog.EditCaptionByUriFragment_MembersInjector;
import com.elravia.telemed.patient.chat.presentation.view.gallery.GalleryImageViewerFragment;
import com.elravia.telemed.patient.chat.presentation.view.gallery.GalleryImageViewerFragment_MembersInjector;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatActivityViewModel;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatActivityViewModel_Factory;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAdapterViewModel;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAdapterViewModel_Factory;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel_Factory;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel_Factory_Impl;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatDialogViewModel;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatDialogViewModel_Factory;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModel;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory_Factory;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModel_Factory;
import com.segment.analytics.Analytics;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes suppressions cover the raw (Provider) casts in initialize. Those
 * casts are needed because a factory typed to a concrete class, such as Provider<ChatCache>,
 * cannot be assigned to a field typed to its interface, such as Provider<IChatCache>, without
 * them: Java generics are invariant. The same casts appear when map entries are put.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerChatComponent extends ChatComponent {
  // The file manager API is the only upstream API, besides the app API and the user update API,
  // that is kept as a field, because injectAddFileBottomSheetFragment reads fileManager() from it
  // directly at injection time. The other three APIs are only reachable through the wrapper
  // providers built in initialize.
  private final FileManagerComponentApi fileManagerComponentApi;

  // This is read directly by the fragment injectors for analytics() and contentResolver().
  // initialize also wraps the same object in several Provider adapters, so both routes end at the
  // same upstream calls.
  private final AppComponentApi appComponentApi;

  // This is only used by injectChatActivity, which pulls both update managers from it on each
  // injection instead of going through a stored provider.
  private final UserUpdateComponentApi userUpdateComponentApi;

  // This provider yields the assisted factory for ChatAppointmentViewModel. It is read in two
  // places: the one-entry map built in initialize, and provideAssistanceFactories, which wraps a
  // fresh get() in a singleton map on every call.
  private Provider<ChatAppointmentViewModel.Factory> factoryProvider;

  // This holds the component's own assisted-factory map, which has exactly one entry, keyed by
  // ChatAppointmentViewModel.class. It is one of the two inputs merged into
  // provideAssistanceFactoriesProvider2.
  private Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> namedMapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider;

  // This map comes from the patient appointment group component. Each get() asks that component
  // again, with no caching at this level.
  private Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> provideAssistanceFactoriesProvider;

  // This is the merged assisted-factory map that feeds InjectingViewModelFactory. Because it is
  // wrapped in DoubleCheck, the merge runs once per component and every later get() returns the
  // same map.
  private Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> provideAssistanceFactoriesProvider2;

  // This is wrapped in SingleCheck, so the first get() builds the factory and later calls reuse
  // it. The chat activity and EditCaptionByUriFragment therefore share one instance per component.
  private Provider<InjectingViewModelFactory> injectingViewModelFactoryProvider;

  private Provider<WorkThreadExecutor> workThreadExecutorProvider;

  // This is the IO scheduler paired with the work executor in almost every use case factory below.
  // The appointment and translation loaders are the exception: they take UIExecutionThreadProvider
  // in this slot.
  private Provider<IOWorkThreadScheduler> IOExecutionThreadProvider;

  private Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private Provider<ChatCache> chatCacheProvider;

  // This binds the interface to the ChatCache factory through DoubleCheck, so every consumer of
  // IChatCache in this component shares a single cache object.
  private Provider<IChatCache> bindCacheProvider;

  private Provider<RoomQueryFactory> roomQueryFactoryProvider;

  private Provider<LocalChatDataStore> localChatDataStoreProvider;

  // This is the memoized local store. ChatDataStoreFactory receives it as its first argument, next
  // to the remote store and the network provider.
  private Provider<IChatDataStore> bindLocalDataStoreProvider;

  private Provider<NetworkProvider> networkProvider;

  private Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private Provider<ChatApi> chatApiProvider;

  private Provider<IChatApi> bindApiProvider;

  private Provider<RemoteChatDataStore> remoteChatDataStoreProvider;

  // This is the memoized remote store. It wraps the single IChatApi instance held by
  // bindApiProvider.
  private Provider<IChatDataStore> bindRemoteDataStoreProvider;

  private Provider<ChatDataStoreFactory> chatDataStoreFactoryProvider;

  private Provider<ChatMessageAttributeApiModelMapper> chatMessageAttributeApiModelMapperProvider;

  private Provider<ChatMessageApiModelMapper> chatMessageApiModelMapperProvider;

  private Provider<ChatMessagePacketApiModelMapper> chatMessagePacketApiModelMapperProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  // This is the single IChatRepository for the component. It is exposed through chatRepository()
  // and shared by the history, resend and adapter-flow use cases, so all of them read through the
  // same data store factory.
  private Provider<IChatRepository> bindRepositoryProvider;

  private Provider<LoadChatHistoryUseCase> loadChatHistoryUseCaseProvider;

  private Provider<ListenChatHistoryUseCase> listenChatHistoryUseCaseProvider;

  private Provider<AccumulateUpdatedChatHistoryIdsUseCase> accumulateUpdatedChatHistoryIdsUseCaseProvider;

  private Provider<LoadResendPdfSummary> loadResendPdfSummaryProvider;

  private Provider<ChatMessageAttributeMapper> chatMessageAttributeMapperProvider;

  private Provider<ChatMessageMapper> chatMessageMapperProvider;

  private Provider<ChatMessagePacketMapper> chatMessagePacketMapperProvider;

  // This factory is unscoped, so each get() builds a new ChatViewModel with fresh use case and
  // mapper instances.
  private Provider<ChatViewModel> chatViewModelProvider;

  private Provider<BuildWaitingRoomAdapterItemUseCase> buildWaitingRoomAdapterItemUseCaseProvider;

  private Provider<BuildWaitingHintAdapterItemUseCase> buildWaitingHintAdapterItemUseCaseProvider;

  private Provider<BuildCancelAdapterItemUseCase> buildCancelAdapterItemUseCaseProvider;

  private Provider<IFileManager> fileManagerProvider;

  private Provider<IFileManagerRepository> fileManagerRepositoryProvider;

  private Provider<FlowChatHistoryAdapterItemUseCase> flowChatHistoryAdapterItemUseCaseProvider;

  private Provider<UpdatePDFMessageRunningStatusUseCase> updatePDFMessageRunningStatusUseCaseProvider;

  private Provider<FlowNewChatAdapterItemUseCase> flowNewChatAdapterItemUseCaseProvider;

  private Provider<FlowGalleryAdapterItemUseCase> flowGalleryAdapterItemUseCaseProvider;

  private Provider<AppointmentSubjectMapper> appointmentSubjectMapperProvider;

  private Provider<ParticipantMapper> participantMapperProvider;

  private Provider<SummaryMapper> summaryMapperProvider;

  private Provider<PrescriptionMapper> prescriptionMapperProvider;

  private Provider<ServiceMapper> serviceMapperProvider;

  private Provider<ConversationMapper> conversationMapperProvider;

  private Provider<AppointmentPartialGroupModelMapper> appointmentPartialGroupModelMapperProvider;

  private Provider<AppointmentGroupMapper> appointmentGroupMapperProvider;

  private Provider<AppointmentMapper> appointmentMapperProvider;

  private Provider<ChatAdapterViewModel> chatAdapterViewModelProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<DeleteFileMetaDataUseCase> deleteFileMetaDataUseCaseProvider;

  private Provider<DeleteUploadMediaUseCase> deleteUploadMediaUseCaseProvider;

  private Provider<RetryUploadMediaUseCase> retryUploadMediaUseCaseProvider;

  private Provider<RetryDownloadMediaUseCase> retryDownloadMediaUseCaseProvider;

  private Provider<SaveAndUploadMediaUseCase> saveAndUploadMediaUseCaseProvider;

  private Provider<SaveAndDownloadMediaUseCase> saveAndDownloadMediaUseCaseProvider;

  private Provider<FlowUploadFilesByAppointmentIdUseCase> flowUploadFilesByAppointmentIdUseCaseProvider;

  private Provider<FlowFileMetaDataByAppointmentIdUseCase> flowFileMetaDataByAppointmentIdUseCaseProvider;

  private Provider<UpdateFileMetaDataCommentByIdUseCase> updateFileMetaDataCommentByIdUseCaseProvider;

  private Provider<UpdateFinishedUploadMediaToOldUseCase> updateFinishedUploadMediaToOldUseCaseProvider;

  private Provider<GetFileMetaDataUseCase> getFileMetaDataUseCaseProvider;

  private Provider<ChatActivityViewModel> chatActivityViewModelProvider;

  private Provider<GetMediaInfoByFileMetaDataIdUseCase> getMediaInfoByFileMetaDataIdUseCaseProvider;

  private Provider<GetUploadLimitsUseCase> getUploadLimitsUseCaseProvider;

  private Provider<ContentResolver> contentResolverProvider;

  private Provider<CopyToLocalStorageUseCase> copyToLocalStorageUseCaseProvider;

  private Provider<ChatDialogViewModel> chatDialogViewModelProvider;

  // The field is typed to ViewModel, but it wraps the ChatActivityViewModel factory in
  // DoubleCheck. That makes ChatActivityViewModel the only entry in the plain ViewModel map that
  // returns the same instance on every lookup within a component.
  private Provider<ViewModel> chatMetaDataViewModelProvider;

  private Provider<TickTimeUseCase> tickTimeUseCaseProvider;

  private Provider<TickViewModel> tickViewModelProvider;

  // This is memoized, so the activity's fragments and the chatViewModelFactory() accessor all
  // receive the same factory and share one underlying provider map.
  private Provider<ChatViewModelFactory> chatViewModelFactoryProvider;

  // The map has five entries, one for each plain ViewModel class. Its values are providers, not
  // instances, so nothing is built until ChatViewModelFactory asks for a class.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<IAppointmentCrudRepository> appointmentCrudRepositoryProvider;

  private Provider<IJwtSessionManager> sessionManagerProvider;

  private Provider<ListenAppointmentByIdUseCase> listenAppointmentByIdUseCaseProvider;

  // Only the appointment and translation loaders use this UI scheduler. The chat use cases use the
  // IO scheduler instead.
  private Provider<UIThreadScheduler> UIExecutionThreadProvider;

  private Provider<LoadAppointmentUseCase> loadAppointmentUseCaseProvider;

  private Provider<ITranslationRepository> translationRepositoryProvider;

  private Provider<LoadTranslationUseCase> loadTranslationUseCaseProvider;

  // This field is typed to the concrete factory class rather than Provider, because
  // ChatAppointmentViewModel_Factory_Impl.create takes that class as its delegate when it builds
  // the assisted factory.
  private ChatAppointmentViewModel_Factory chatAppointmentViewModelProvider;

  private Provider<ChatMessagePacketRelationMapper> chatMessagePacketRelationMapperProvider;

  private Provider<ChatMessageRelationMapper> chatMessageRelationMapperProvider;

  private Provider<ChatMessageEntityMapper> chatMessageEntityMapperProvider;

  private Provider<GetChatHistoryQueryAttributeMapper> getChatHistoryQueryAttributeMapperProvider;

  private Provider<GetChatHistoryQueryMessageMapper> getChatHistoryQueryMessageMapperProvider;

  private Provider<ChatMessagePacketFragmentMapper> chatMessagePacketFragmentMapperProvider;

  // The constructor is private, so instances only come from Builder.build(), which has already
  // rejected null or missing APIs before this runs.
  private DaggerChatComponent(AppComponentApi appComponentApiParam,
      FileManagerComponentApi fileManagerComponentApiParam,
      AppointmentCrudComponentApi appointmentCrudComponentApiParam,
      TranslationComponentApi translationComponentApiParam,
      UserUpdateComponentApi userUpdateComponentApiParam,
      PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApiParam) {
    // These three assignments must happen before any inject method runs, because the injectors
    // dereference the fields directly. Placing them ahead of initialize keeps every field set by
    // the time the constructor returns.
    this.appComponentApi = appComponentApiParam;
    this.fileManagerComponentApi = fileManagerComponentApiParam;
    this.userUpdateComponentApi = userUpdateComponentApiParam;
    // All six APIs are forwarded here, including the three that are not stored as fields. Each one
    // is captured only inside provider adapters built by initialize.
    initialize(appComponentApiParam, fileManagerComponentApiParam, appointmentCrudComponentApiParam, translationComponentApiParam, userUpdateComponentApiParam, patientAppointmentGroupComponentApiParam);
  }

  // Builder collects the six upstream APIs. Its setters can be called in any order, but build()
  // throws if any of the six is missing.
  public static Builder builder() {
    return new Builder();
  }

  // Assigns every provider field in dependency order. Each create call captures the provider
  // objects it is handed, so any field passed as an argument must already be assigned on an
  // earlier line, or a null reference would be captured and fail on the first get(). None of these
  // steps calls get(), so nothing is instantiated yet: objects are built lazily when a ViewModel
  // factory or an injector first asks for them.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentApi appComponentApiParam,
      final FileManagerComponentApi fileManagerComponentApiParam,
      final AppointmentCrudComponentApi appointmentCrudComponentApiParam,
      final TranslationComponentApi translationComponentApiParam,
      final UserUpdateComponentApi userUpdateComponentApiParam,
      final PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApiParam) {
    // Each upstream binding is wrapped in a small adapter that re-reads the API on every get() and
    // turns a null result into a NullPointerException.
    this.workThreadExecutorProvider = new AppComponentApiWorkThreadExecutor(appComponentApiParam);
    this.IOExecutionThreadProvider = new AppComponentApiIOExecutionThread(appComponentApiParam);
    this.appointmentDatabaseProvider = new AppComponentApiAppointmentDatabase(appComponentApiParam);
    this.roomQueryFactoryProvider = new AppComponentApiRoomQueryFactory(appComponentApiParam);
    // Room relation mappers are nested inner to outer: the file metadata entity mapper feeds the
    // message relation mapper, which in turn feeds the packet relation mapper on the next line.
    this.chatMessageRelationMapperProvider = ChatMessageRelationMapper_Factory.create(FileMetaDataEntityMapper_Factory.create());
    this.chatMessagePacketRelationMapperProvider = ChatMessagePacketRelationMapper_Factory.create(chatMessageRelationMapperProvider);
    this.chatMessageEntityMapperProvider = ChatMessageEntityMapper_Factory.create(ChatMessageAttributeEntityMapper_Factory.create());
    // The cache gets the database, the Room query factory and five entity mappers. Two of those
    // mapper factories are built inline here and carry no state in this component.
    this.chatCacheProvider = ChatCache_Factory.create(appointmentDatabaseProvider, roomQueryFactoryProvider, chatMessagePacketRelationMapperProvider, ChatMessagePacketEntityMapper_Factory.create(), chatMessageEntityMapperProvider, FileMetaDataEntityMapper_Factory.create());
    // DoubleCheck memoizes with locking. The first get() builds the ChatCache, and every later
    // get(), from any thread, returns that same object.
    this.bindCacheProvider = DoubleCheck.provider((Provider) chatCacheProvider);
    this.localChatDataStoreProvider = LocalChatDataStore_Factory.create(bindCacheProvider);
    // The local data store is memoized just like the cache, so the data store factory always sees
    // a single local store instance.
    this.bindLocalDataStoreProvider = DoubleCheck.provider((Provider) localChatDataStoreProvider);
    this.networkProvider = new AppComponentApiNetworkProvider(appComponentApiParam);
    this.apolloOperationFactoryProvider = new AppComponentApiApolloOperationFactory(appComponentApiParam);
    // The GraphQL response mappers are chained from attribute to message to packet. The packet
    // fragment mapper at the end of the chain is what ChatApi receives.
    this.getChatHistoryQueryAttributeMapperProvider = GetChatHistoryQueryAttributeMapper_Factory.create(FileMetaDataFragmentMapper_Factory.create());
    this.getChatHistoryQueryMessageMapperProvider = GetChatHistoryQueryMessageMapper_Factory.create(getChatHistoryQueryAttributeMapperProvider);
    this.chatMessagePacketFragmentMapperProvider = ChatMessagePacketFragmentMapper_Factory.create(getChatHistoryQueryMessageMapperProvider);
    // ChatApi combines the network provider, the Apollo operation factory and the fragment mapper.
    // The network provider instance is also reused by the data store factory below.
    this.chatApiProvider = ChatApi_Factory.create(networkProvider, apolloOperationFactoryProvider, chatMessagePacketFragmentMapperProvider);
    this.bindApiProvider = DoubleCheck.provider((Provider) chatApiProvider);
    this.remoteChatDataStoreProvider = RemoteChatDataStore_Factory.create(bindApiProvider);
    this.bindRemoteDataStoreProvider = DoubleCheck.provider((Provider) remoteChatDataStoreProvider);
    // The data store factory is memoized and receives both stores plus the network provider. This
    // is the only place where the local and remote stores meet.
    this.chatDataStoreFactoryProvider = DoubleCheck.provider(ChatDataStoreFactory_Factory.create(bindLocalDataStoreProvider, bindRemoteDataStoreProvider, networkProvider));
    // These API model mappers go from attribute to message to packet, and the packet mapper is
    // passed into the repository together with the data store factory.
    this.chatMessageAttributeApiModelMapperProvider = ChatMessageAttributeApiModelMapper_Factory.create(FileMetaDataApiModelMapper_Factory.create());
    this.chatMessageApiModelMapperProvider = ChatMessageApiModelMapper_Factory.create(chatMessageAttributeApiModelMapperProvider);
    this.chatMessagePacketApiModelMapperProvider = ChatMessagePacketApiModelMapper_Factory.create(chatMessageApiModelMapperProvider);
    this.chatRepositoryProvider = ChatRepository_Factory.create(chatDataStoreFactoryProvider, chatMessagePacketApiModelMapperProvider);
    // Memoizing the repository binding makes chatRepository() and every use case below share one
    // repository object.
    this.bindRepositoryProvider = DoubleCheck.provider((Provider) chatRepositoryProvider);
    // Chat use cases take the work executor, the IO scheduler and, where they touch data, the
    // shared repository. AccumulateUpdatedChatHistoryIdsUseCase takes no repository.
    this.loadChatHistoryUseCaseProvider = LoadChatHistoryUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, bindRepositoryProvider);
    this.listenChatHistoryUseCaseProvider = ListenChatHistoryUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, bindRepositoryProvider);
    this.accumulateUpdatedChatHistoryIdsUseCaseProvider = AccumulateUpdatedChatHistoryIdsUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider);
    this.loadResendPdfSummaryProvider = LoadResendPdfSummary_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, bindRepositoryProvider);
    // The presentation mappers are chained from attribute to message to packet, with
    // FileMetaDataMapper at the innermost level. ChatViewModel receives the packet mapper.
    this.chatMessageAttributeMapperProvider = ChatMessageAttributeMapper_Factory.create(FileMetaDataMapper_Factory.create());
    this.chatMessageMapperProvider = ChatMessageMapper_Factory.create(chatMessageAttributeMapperProvider);
    this.chatMessagePacketMapperProvider = ChatMessagePacketMapper_Factory.create(chatMessageMapperProvider);
    this.chatViewModelProvider = ChatViewModel_Factory.create(loadChatHistoryUseCaseProvider, loadChatHistoryUseCaseProvider, listenChatHistoryUseCaseProvider, accumulateUpdatedChatHistoryIdsUseCaseProvider, loadResendPdfSummaryProvider, chatMessagePacketMapperProvider);
    this.buildWaitingRoomAdapterItemUseCaseProvider = BuildWaitingRoomAdapterItemUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider);
    this.buildWaitingHintAdapterItemUseCaseProvider = BuildWaitingHintAdapterItemUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider);
    this.buildCancelAdapterItemUseCaseProvider = BuildCancelAdapterItemUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider);
    // The file manager and its repository come from the file manager API. Many of the media use
    // cases below take one or both of them.
    this.fileManagerProvider = new FileManagerComponentApiFileManager(fileManagerComponentApiParam);
    this.fileManagerRepositoryProvider = new FileManagerComponentApiFileManagerRepository(fileManagerComponentApiParam);
    // The history and new-message adapter flows read file data from the file manager and its
    // repository, and chat data from the shared chat repository. The gallery flow on the following
    // lines uses only the two file manager bindings.
    this.flowChatHistoryAdapterItemUseCaseProvider = FlowChatHistoryAdapterItemUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerProvider, fileManagerRepositoryProvider, bindRepositoryProvider);
    this.updatePDFMessageRunningStatusUseCaseProvider = UpdatePDFMessageRunningStatusUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider);
    this.flowNewChatAdapterItemUseCaseProvider = FlowNewChatAdapterItemUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerProvider, fileManagerRepositoryProvider, bindRepositoryProvider);
    this.flowGalleryAdapterItemUseCaseProvider = FlowGalleryAdapterItemUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerProvider, fileManagerRepositoryProvider);
    // The appointment model mappers are assembled bottom-up here. The subject and participant
    // mappers feed the conversation, group and appointment mappers, and the summary, prescription
    // and service mappers are built from their own leaf mappers.
    this.appointmentSubjectMapperProvider = AppointmentSubjectMapper_Factory.create(UserMapper_Factory.create(), ExternalUserMapper_Factory.create());
    this.participantMapperProvider = ParticipantMapper_Factory.create(UserMapper_Factory.create());
    this.summaryMapperProvider = SummaryMapper_Factory.create(VitalsMapper_Factory.create(), AnamnesisMapper_Factory.create(), RashMapper_Factory.create(), DiagnosticMapper_Factory.create());
    this.prescriptionMapperProvider = PrescriptionMapper_Factory.create(DrugMapper_Factory.create());
    this.serviceMapperProvider = ServiceMapper_Factory.create(OrgNodeMapper_Factory.create(), ServiceConfigMapper_Factory.create(), ServicePredictiveDialerConfigMapper_Factory.create(), FilesPrerequisitesConfigMapper_Factory.create());
    this.conversationMapperProvider = ConversationMapper_Factory.create(participantMapperProvider, ConversationStatusHistoryMapper_Factory.create());
    this.appointmentPartialGroupModelMapperProvider = AppointmentPartialGroupModelMapper_Factory.create(appointmentSubjectMapperProvider);
    this.appointmentGroupMapperProvider = AppointmentGroupMapper_Factory.create(appointmentPartialGroupModelMapperProvider);
    // AppointmentMapper takes eleven mappers. This one provider is reused by both
    // ChatAdapterViewModel and ChatAppointmentViewModel, but because it is unscoped, each
    // ViewModel gets its own mapper object.
    this.appointmentMapperProvider = AppointmentMapper_Factory.create(appointmentSubjectMapperProvider, participantMapperProvider, ScheduleMapper_Factory.create(), FileMetaDataMapper_Factory.create(), summaryMapperProvider, prescriptionMapperProvider, serviceMapperProvider, ServiceConfigSnapshotMapper_Factory.create(), conversationMapperProvider, RoleResourceMapper_Factory.create(), appointmentGroupMapperProvider);
    // ChatAdapterViewModel gets the three item builders, the four adapter flows, the PDF status
    // use case, an estimated time mapper and the appointment mapper.
    this.chatAdapterViewModelProvider = ChatAdapterViewModel_Factory.create(buildWaitingRoomAdapterItemUseCaseProvider, buildWaitingHintAdapterItemUseCaseProvider, buildCancelAdapterItemUseCaseProvider, flowChatHistoryAdapterItemUseCaseProvider, updatePDFMessageRunningStatusUseCaseProvider, flowNewChatAdapterItemUseCaseProvider, flowGalleryAdapterItemUseCaseProvider, AppointmentEstimatedTimeModelMapper_Factory.create(), appointmentMapperProvider);
    // The analytics adapter is only passed to the media use cases that take it: delete metadata,
    // delete upload, retry upload, save and upload, and update comment. The download and listing
    // use cases are built without it.
    this.analyticsProvider = new AppComponentApiAnalytics(appComponentApiParam);
    this.deleteFileMetaDataUseCaseProvider = DeleteFileMetaDataUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerProvider, fileManagerRepositoryProvider, analyticsProvider);
    this.deleteUploadMediaUseCaseProvider = DeleteUploadMediaUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider, analyticsProvider);
    this.retryUploadMediaUseCaseProvider = RetryUploadMediaUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider, analyticsProvider);
    this.retryDownloadMediaUseCaseProvider = RetryDownloadMediaUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider);
    this.saveAndUploadMediaUseCaseProvider = SaveAndUploadMediaUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider, analyticsProvider);
    this.saveAndDownloadMediaUseCaseProvider = SaveAndDownloadMediaUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider);
    this.flowUploadFilesByAppointmentIdUseCaseProvider = FlowUploadFilesByAppointmentIdUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider);
    this.flowFileMetaDataByAppointmentIdUseCaseProvider = FlowFileMetaDataByAppointmentIdUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider);
    this.updateFileMetaDataCommentByIdUseCaseProvider = UpdateFileMetaDataCommentByIdUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider, analyticsProvider);
    this.updateFinishedUploadMediaToOldUseCaseProvider = UpdateFinishedUploadMediaToOldUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider);
    this.getFileMetaDataUseCaseProvider = GetFileMetaDataUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider);
    // ChatActivityViewModel receives eleven media and file metadata use cases, followed by a
    // FileMetaDataMapper created inline.
    this.chatActivityViewModelProvider = ChatActivityViewModel_Factory.create(deleteFileMetaDataUseCaseProvider, deleteUploadMediaUseCaseProvider, retryUploadMediaUseCaseProvider, retryDownloadMediaUseCaseProvider, saveAndUploadMediaUseCaseProvider, saveAndDownloadMediaUseCaseProvider, flowUploadFilesByAppointmentIdUseCaseProvider, flowFileMetaDataByAppointmentIdUseCaseProvider, updateFileMetaDataCommentByIdUseCaseProvider, updateFinishedUploadMediaToOldUseCaseProvider, getFileMetaDataUseCaseProvider, FileMetaDataMapper_Factory.create());
    // This line is what makes ChatActivityViewModel a per-component singleton. The raw cast lets
    // the concrete provider be stored in the Provider<ViewModel> field.
    this.chatMetaDataViewModelProvider = DoubleCheck.provider((Provider) chatActivityViewModelProvider);
    this.getMediaInfoByFileMetaDataIdUseCaseProvider = GetMediaInfoByFileMetaDataIdUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider, fileManagerProvider);
    // GetUploadLimitsUseCase is taken ready-made from the file manager API through the adapter,
    // rather than being built from a local factory like the other use cases.
    this.getUploadLimitsUseCaseProvider = new FileManagerComponentApiGetUploadLimitsUseCase(fileManagerComponentApiParam);
    this.contentResolverProvider = new AppComponentApiContentResolver(appComponentApiParam);
    // Copying to local storage needs the content resolver from the app API, together with both
    // file manager bindings.
    this.copyToLocalStorageUseCaseProvider = CopyToLocalStorageUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, fileManagerRepositoryProvider, contentResolverProvider, fileManagerProvider);
    this.chatDialogViewModelProvider = ChatDialogViewModel_Factory.create(getMediaInfoByFileMetaDataIdUseCaseProvider, getUploadLimitsUseCaseProvider, copyToLocalStorageUseCaseProvider);
    this.tickTimeUseCaseProvider = TickTimeUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider);
    this.tickViewModelProvider = TickViewModel_Factory.create(tickTimeUseCaseProvider, TimeMapper_Factory.create());
    // The builder is sized for five entries, matching the five put calls. Adding a ViewModel means
    // adding both a put and a matching size, and registering the same class twice would make
    // build() throw. The raw casts widen each typed provider to Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(ChatAdapterViewModel.class, (Provider) chatAdapterViewModelProvider).put(ChatActivityViewModel.class, chatMetaDataViewModelProvider).put(ChatDialogViewModel.class, (Provider) chatDialogViewModelProvider).put(TickViewModel.class, (Provider) tickViewModelProvider).build();
    // The factory receives the whole provider map, so each ViewModel class it serves is resolved
    // through that map at request time.
    this.chatViewModelFactoryProvider = DoubleCheck.provider(ChatViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.appointmentCrudRepositoryProvider = new AppointmentCrudComponentApiAppointmentCrudRepository(appointmentCrudComponentApiParam);
    this.sessionManagerProvider = new AppComponentApiSessionManager(appComponentApiParam);
    // Listening to an appointment by id needs the appointment CRUD repository from its own API and
    // the JWT session manager from the app API.
    this.listenAppointmentByIdUseCaseProvider = ListenAppointmentByIdUseCase_Factory.create(workThreadExecutorProvider, IOExecutionThreadProvider, appointmentCrudRepositoryProvider, sessionManagerProvider);
    this.UIExecutionThreadProvider = new AppComponentApiUIExecutionThread(appComponentApiParam);
    // Both of these loaders are built with the UI scheduler in the same argument position where
    // the chat use cases take the IO scheduler.
    this.loadAppointmentUseCaseProvider = LoadAppointmentUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, appointmentCrudRepositoryProvider);
    this.translationRepositoryProvider = new TranslationComponentApiTranslationRepository(translationComponentApiParam);
    this.loadTranslationUseCaseProvider = LoadTranslationUseCase_Factory.create(workThreadExecutorProvider, UIExecutionThreadProvider, translationRepositoryProvider);
    // This is an assisted-injection factory, not a Provider. It only supplies the injectable
    // dependencies, and the runtime arguments are passed in later through
    // ChatAppointmentViewModel.Factory.
    this.chatAppointmentViewModelProvider = ChatAppointmentViewModel_Factory.create(listenAppointmentByIdUseCaseProvider, loadAppointmentUseCaseProvider, loadTranslationUseCaseProvider, appointmentMapperProvider, TranslationMapper_Factory.create());
    // The Impl wraps the assisted factory so it can be handed out as
    // ChatAppointmentViewModel.Factory through a Provider.
    this.factoryProvider = ChatAppointmentViewModel_Factory_Impl.create(chatAppointmentViewModelProvider);
    // MapFactory, unlike MapProviderFactory, yields a map of values: each get() calls get() on the
    // single stored provider and places the resulting factory under
    // ChatAppointmentViewModel.class.
    this.namedMapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider = MapFactory.<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>builder(1).put(ChatAppointmentViewModel.class, (Provider) factoryProvider).build();
    this.provideAssistanceFactoriesProvider = new PatientAppointmentGroupComponentApiProvideAssistanceFactories(patientAppointmentGroupComponentApiParam);
    // The module method merges the local one-entry map with the map from the patient appointment
    // group API. DoubleCheck keeps the first result, so changes upstream after that first call are
    // not seen.
    this.provideAssistanceFactoriesProvider2 = DoubleCheck.provider(ChatViewModelModule_Companion_ProvideAssistanceFactoriesFactory.create(namedMapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider, provideAssistanceFactoriesProvider));
    // SingleCheck memoizes without locking. If two threads race on the first call the factory may
    // be built twice, but once the value is stored, later calls return it.
    this.injectingViewModelFactoryProvider = SingleCheck.provider(InjectingViewModelFactory_Factory.create(provideAssistanceFactoriesProvider2));
  }

  // Returns the memoized factory, so repeated calls and the fragment injectors all hand out the
  // same instance.
  @Override
  public ChatViewModelFactory chatViewModelFactory() {
    return chatViewModelFactoryProvider.get();
  }

  // Returns the single repository instance that the chat use cases in this component also use.
  @Override
  public IChatRepository chatRepository() {
    return bindRepositoryProvider.get();
  }

  @Override
  public Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> provideAssistanceFactories(
      ) {
    // Unlike provideAssistanceFactoriesProvider2, this returns only this component's own entry,
    // without the patient appointment group's map. The map is immutable, has exactly one key, and
    // is rebuilt on every call.
    return Collections.<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>singletonMap(ChatAppointmentViewModel.class, (AssistedSavedStateViewModelFactory<? extends ViewModel>) (factoryProvider.get()));
  }

  // Each public inject delegates to a private helper that returns the instance. The return value
  // is discarded at this level.
  @Override
  public void inject(GalleryImageViewerFragment galleryImageViewerFragment) {
    injectGalleryImageViewerFragment(galleryImageViewerFragment);
  }

  @Override
  public void inject(EditCaptionByUriFragment editCaptionByUriFragment) {
    injectEditCaptionByUriFragment(editCaptionByUriFragment);
  }

  @Override
  public void inject(EditCaptionByFileMetaDataIdFragment editCaptionByFileMetaDataIdFragment) {
    injectEditCaptionByFileMetaDataIdFragment(editCaptionByFileMetaDataIdFragment);
  }

  @Override
  public void inject(AddFileBottomSheetFragment addFileBottomSheetFragment) {
    injectAddFileBottomSheetFragment(addFileBottomSheetFragment);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    injectChatActivity(chatActivity);
  }

  // Sets the plain ViewModel factory and the analytics instance. Analytics is read straight from
  // the app API, which throws NullPointerException if it returns null.
  private GalleryImageViewerFragment injectGalleryImageViewerFragment(
      GalleryImageViewerFragment instance) {
    GalleryImageViewerFragment_MembersInjector.injectChatViewModelFactory(instance, chatViewModelFactoryProvider.get());
    GalleryImageViewerFragment_MembersInjector.injectAnalitycs(instance, Preconditions.checkNotNullFromComponent(appComponentApi.analytics()));
    return instance;
  }

  // This fragment gets both registries: the injecting factory for assisted ViewModels and the chat
  // factory for plain ones. It also receives the content resolver from the app API.
  private EditCaptionByUriFragment injectEditCaptionByUriFragment(EditCaptionByUriFragment instance) {
    EditCaptionByUriFragment_MembersInjector.injectAbstractFactory(instance, injectingViewModelFactoryProvider.get());
    EditCaptionByUriFragment_MembersInjector.injectChatViewModelFactory(instance, chatViewModelFactoryProvider.get());
    EditCaptionByUriFragment_MembersInjector.injectContentResolver(instance, Preconditions.checkNotNullFromComponent(appComponentApi.contentResolver()));
    return instance;
  }

  private EditCaptionByFileMetaDataIdFragment injectEditCaptionByFileMetaDataIdFragment(
      EditCaptionByFileMetaDataIdFragment instance) {
    // Only the chat ViewModel factory is set here. No upstream API is read during this injection.
    EditCaptionByFileMetaDataIdFragment_MembersInjector.injectFactory(instance, chatViewModelFactoryProvider.get());
    return instance;
  }

  // Besides the chat factory, the file manager is read from the file manager API at injection
  // time, so a null result there fails the injection with a NullPointerException.
  private AddFileBottomSheetFragment injectAddFileBottomSheetFragment(
      AddFileBottomSheetFragment instance) {
    AddFileBottomSheetFragment_MembersInjector.injectFactory(instance, chatViewModelFactoryProvider.get());
    AddFileBottomSheetFragment_MembersInjector.injectFileManager(instance, Preconditions.checkNotNullFromComponent(fileManagerComponentApi.fileManager()));
    return instance;
  }

  // The activity gets the injecting factory, which serves ChatAppointmentViewModel and the merged
  // group factories, plus two update managers read from the user update API on every injection.
  private ChatActivity injectChatActivity(ChatActivity instance) {
    ChatActivity_MembersInjector.injectAbstractFactory(instance, injectingViewModelFactoryProvider.get());
    ChatActivity_MembersInjector.injectUserAvailabilityUpdateManager(instance, Preconditions.checkNotNullFromComponent(userUpdateComponentApi.userAvailabilityUpdateManager()));
    ChatActivity_MembersInjector.injectUserUpdateManager(instance, Preconditions.checkNotNullFromComponent(userUpdateComponentApi.userUpdateManager()));
    return instance;
  }

  // Each setter rejects null immediately and returns the builder for chaining. Calling a setter
  // again replaces the earlier value. Any of the six left unset makes build() throw.
  public static final class Builder {
    private FileManagerComponentApi fileManagerComponentApi;

    private AppComponentApi appComponentApi;

    private AppointmentCrudComponentApi appointmentCrudComponentApi;

    private TranslationComponentApi translationComponentApi;

    private UserUpdateComponentApi userUpdateComponentApi;

    private PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApi;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException right at this call, so a null
     * argument never reaches build().
     */
    public Builder fileManagerComponentApi(FileManagerComponentApi fileManagerComponentApi) {
      this.fileManagerComponentApi = Preconditions.checkNotNull(fileManagerComponentApi);
      return this;
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder appointmentCrudComponentApi(
        AppointmentCrudComponentApi appointmentCrudComponentApi) {
      this.appointmentCrudComponentApi = Preconditions.checkNotNull(appointmentCrudComponentApi);
      return this;
    }

    public Builder translationComponentApi(TranslationComponentApi translationComponentApi) {
      this.translationComponentApi = Preconditions.checkNotNull(translationComponentApi);
      return this;
    }

    public Builder userUpdateComponentApi(UserUpdateComponentApi userUpdateComponentApi) {
      this.userUpdateComponentApi = Preconditions.checkNotNull(userUpdateComponentApi);
      return this;
    }

    public Builder patientAppointmentGroupComponentApi(
        PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApi) {
      this.patientAppointmentGroupComponentApi = Preconditions.checkNotNull(patientAppointmentGroupComponentApi);
      return this;
    }

    public ChatComponent build() {
      // Each check throws IllegalStateException naming the missing API class. The checks run in
      // this fixed order, so only the first missing API is reported.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(fileManagerComponentApi, FileManagerComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentCrudComponentApi, AppointmentCrudComponentApi.class);
      Preconditions.checkBuilderRequirement(translationComponentApi, TranslationComponentApi.class);
      Preconditions.checkBuilderRequirement(userUpdateComponentApi, UserUpdateComponentApi.class);
      Preconditions.checkBuilderRequirement(patientAppointmentGroupComponentApi, PatientAppointmentGroupComponentApi.class);
      // The argument order here must match the private constructor, which takes the app API first.
      // That order differs from the order in which the fields are declared.
      return new DaggerChatComponent(appComponentApi, fileManagerComponentApi, appointmentCrudComponentApi, translationComponentApi, userUpdateComponentApi, patientAppointmentGroupComponentApi);
    }
  }

  // This is the same adapter shape as every nested class below: it holds one upstream API and
  // forwards each get() to one of its methods without caching the result.
  private static final class TranslationComponentApiTranslationRepository implements Provider<ITranslationRepository> {
    private final TranslationComponentApi translationComponentApi;

    TranslationComponentApiTranslationRepository(
        TranslationComponentApi translationComponentApi) {
      this.translationComponentApi = translationComponentApi;
    }

    @Override
    public ITranslationRepository get() {
      // checkNotNullFromComponent throws NullPointerException when the upstream method returns
      // null, so a misconfigured translation API fails the first time a translation loader is
      // built.
      return Preconditions.checkNotNullFromComponent(translationComponentApi.translationRepository());
    }
  }

  // This adapter returns whatever map the patient appointment group API provides. The DoubleCheck
  // around the merge in initialize is what keeps that first result.
  private static final class PatientAppointmentGroupComponentApiProvideAssistanceFactories implements Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> {
    private final PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApi;

    PatientAppointmentGroupComponentApiProvideAssistanceFactories(
        PatientAppointmentGroupComponentApi patientAppointmentGroupComponentApi) {
      this.patientAppointmentGroupComponentApi = patientAppointmentGroupComponentApi;
    }

    @Override
    public Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> get() {
      return Preconditions.checkNotNullFromComponent(patientAppointmentGroupComponentApi.provideAssistanceFactories());
    }
  }

  // This adapter supplies a ready-built use case from the file manager API. ChatDialogViewModel is
  // its only consumer.
  private static final class FileManagerComponentApiGetUploadLimitsUseCase implements Provider<GetUploadLimitsUseCase> {
    private final FileManagerComponentApi fileManagerComponentApi;

    FileManagerComponentApiGetUploadLimitsUseCase(
        FileManagerComponentApi fileManagerComponentApi) {
      this.fileManagerComponentApi = fileManagerComponentApi;
    }

    @Override
    public GetUploadLimitsUseCase get() {
      return Preconditions.checkNotNullFromComponent(fileManagerComponentApi.getUploadLimitsUseCase());
    }
  }

  // This adapter is used by the adapter flows, the media info lookup, delete metadata and copy to
  // local storage. injectAddFileBottomSheetFragment calls the same API method directly instead of
  // going through this adapter.
  private static final class FileManagerComponentApiFileManager implements Provider<IFileManager> {
    private final FileManagerComponentApi fileManagerComponentApi;

    FileManagerComponentApiFileManager(FileManagerComponentApi fileManagerComponentApi) {
      this.fileManagerComponentApi = fileManagerComponentApi;
    }

    @Override
    public IFileManager get() {
      return Preconditions.checkNotNullFromComponent(fileManagerComponentApi.fileManager());
    }
  }

  // Most of the media and file metadata use cases take this repository. Each get() re-reads it
  // from the file manager API.
  private static final class FileManagerComponentApiFileManagerRepository implements Provider<IFileManagerRepository> {
    private final FileManagerComponentApi fileManagerComponentApi;

    FileManagerComponentApiFileManagerRepository(
        FileManagerComponentApi fileManagerComponentApi) {
      this.fileManagerComponentApi = fileManagerComponentApi;
    }

    @Override
    public IFileManagerRepository get() {
      return Preconditions.checkNotNullFromComponent(fileManagerComponentApi.fileManagerRepository());
    }
  }

  // This is only needed by CopyToLocalStorageUseCase. EditCaptionByUriFragment reads the resolver
  // from the app API directly instead.
  private static final class AppComponentApiContentResolver implements Provider<ContentResolver> {
    private final AppComponentApi appComponentApi;

    AppComponentApiContentResolver(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ContentResolver get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.contentResolver());
    }
  }

  // This adapter feeds the five analytics-aware media use cases. GalleryImageViewerFragment gets
  // analytics through the app API field instead.
  private static final class AppComponentApiAnalytics implements Provider<Analytics> {
    private final AppComponentApi appComponentApi;

    AppComponentApiAnalytics(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.analytics());
    }
  }

  // The session manager is only used by ListenAppointmentByIdUseCase, alongside the appointment
  // CRUD repository.
  private static final class AppComponentApiSessionManager implements Provider<IJwtSessionManager> {
    private final AppComponentApi appComponentApi;

    AppComponentApiSessionManager(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IJwtSessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.sessionManager());
    }
  }

  // Only the appointment and translation loaders take this scheduler.
  private static final class AppComponentApiUIExecutionThread implements Provider<UIThreadScheduler> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUIExecutionThread(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UIThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.UIExecutionThread());
    }
  }

  // This is the single link to the appointment CRUD API. Both appointment use cases, listen and
  // load, take it.
  private static final class AppointmentCrudComponentApiAppointmentCrudRepository implements Provider<IAppointmentCrudRepository> {
    private final AppointmentCrudComponentApi appointmentCrudComponentApi;

    AppointmentCrudComponentApiAppointmentCrudRepository(
        AppointmentCrudComponentApi appointmentCrudComponentApi) {
      this.appointmentCrudComponentApi = appointmentCrudComponentApi;
    }

    @Override
    public IAppointmentCrudRepository get() {
      return Preconditions.checkNotNullFromComponent(appointmentCrudComponentApi.appointmentCrudRepository());
    }
  }

  // Nearly every use case in initialize takes this executor as its first argument, so a null from
  // the app API here would break building any of them.
  private static final class AppComponentApiWorkThreadExecutor implements Provider<WorkThreadExecutor> {
    private final AppComponentApi appComponentApi;

    AppComponentApiWorkThreadExecutor(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public WorkThreadExecutor get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.workThreadExecutor());
    }
  }

  // This scheduler is paired with the work executor in every chat and file use case, as well as in
  // the tick timer.
  private static final class AppComponentApiIOExecutionThread implements Provider<IOWorkThreadScheduler> {
    private final AppComponentApi appComponentApi;

    AppComponentApiIOExecutionThread(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public IOWorkThreadScheduler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.IOExecutionThread());
    }
  }

  // One adapter instance is shared by ChatApi and ChatDataStoreFactory, but each get() still calls
  // the app API again.
  private static final class AppComponentApiNetworkProvider implements Provider<NetworkProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiNetworkProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public NetworkProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.networkProvider());
    }
  }

  private static final class AppComponentApiApolloOperationFactory implements Provider<ApolloOperationFactory> {
    private final AppComponentApi appComponentApi;

    AppComponentApiApolloOperationFactory(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ApolloOperationFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.apolloOperationFactory());
    }
  }

  // The Room query factory is used only by ChatCache.
  private static final class AppComponentApiRoomQueryFactory implements Provider<RoomQueryFactory> {
    private final AppComponentApi appComponentApi;

    AppComponentApiRoomQueryFactory(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public RoomQueryFactory get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.roomQueryFactory());
    }
  }

  // The database is used only by ChatCache. Because the cache is memoized, this adapter's get()
  // runs once per component, when the cache is first built.
  private static final class AppComponentApiAppointmentDatabase implements Provider<AppointmentDatabase> {
    private final AppComponentApi appComponentApi;

    AppComponentApiAppointmentDatabase(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public AppointmentDatabase get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.appointmentDatabase());
    }
  }
}
