/*
 * Creates ChatActivityViewModel objects by holding one Provider for each of its twelve constructor
 * dependencies: eleven use cases and a file metadata mapper. The constructor and create only store
 * the providers, and nothing is resolved until get runs. get asks every provider for a value and
 * hands all of them to newInstance. newInstance is the single place that calls the view model
 * constructor, so get and callers with ready-made objects both go through it. The class keeps no
 * state beyond its final provider fields.
 */
package com.elravia.telemed.patient.chat.presentation.view_model;

import com.elravia.telemed.components.chat.domain.interactor.DeleteFileMetaDataUseCase;
import com.elravia.telemed.components.chat.domain.interactor.DeleteUploadMediaUseCase;
import com.elravia.telemed.components.chat.domain.interactor.GetFileMetaDataUseCase;
import com.elravia.telemed.components.chat.domain.interactor.RetryDownloadMediaUseCase;
import com.elravia.telemed.components.chat.domain.interactor.RetryUploadMediaUseCase;
import com.elravia.telemed.components.chat.domain.interactor.SaveAndDownloadMediaUseCase;
import com.elravia.telemed.components.chat.domain.interactor.SaveAndUploadMediaUseCase;
import com.elravia.telemed.components.chat.domain.interactor.UpdateFinishedUploadMediaToOldUseCase;
import com.elravia.telemed.components.file_manager.domain.interactor.FlowFileMetaDataByAppointmentIdUseCase;
import com.elravia.telemed.components.file_manager.domain.interactor.FlowUploadFilesByAppointmentIdUseCase;
import com.elravia.telemed.components.file_manager.presentation.mapper.FileMetaDataMapper;
import com.elravia.telemed.patient.chat.domen.interactor.UpdateFileMetaDataCommentByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get runs each time a ChatActivityViewModel is requested; no
 * result is cached between calls.
 */
public final class ChatActivityViewModel_Factory implements Factory<ChatActivityViewModel> {
  /**
   * Each field wraps one dependency lazily, and its value is fetched only inside get.
   */
  private final Provider<DeleteFileMetaDataUseCase> deleteFileMetaDataUseCaseProvider;

  private final Provider<DeleteUploadMediaUseCase> deleteUploadMediaUseCaseProvider;

  private final Provider<RetryUploadMediaUseCase> retryUploadMediaUseCaseProvider;

  private final Provider<RetryDownloadMediaUseCase> retryDownloadMediaUseCaseProvider;

  private final Provider<SaveAndUploadMediaUseCase> saveAndUploadMediaUseCaseProvider;

  private final Provider<SaveAndDownloadMediaUseCase> saveAndDownloadMediaUseCaseProvider;

  private final Provider<FlowUploadFilesByAppointmentIdUseCase> flowUploadFilesByAppointmentIdUseCaseProvider;

  private final Provider<FlowFileMetaDataByAppointmentIdUseCase> flowFileMetaDataByAppointmentIdUseCaseProvider;

  private final Provider<UpdateFileMetaDataCommentByIdUseCase> updateFileMetaDataCommentByIdUseCaseProvider;

  private final Provider<UpdateFinishedUploadMediaToOldUseCase> updateFinishedUploadMediaToOldUseCaseProvider;

  private final Provider<GetFileMetaDataUseCase> getFileMetaDataUseCaseProvider;

  /**
   * This is the one dependency that is not a use case, and get resolves it last, after the eleven
   * use cases.
   */
  private final Provider<FileMetaDataMapper> fileMetaDataMapperProvider;

  /**
   * Only stores references: no Provider is called here, so building the factory is cheap and
   * cannot fail on a dependency. A null provider is accepted without a check and would surface as
   * a NullPointerException the first time get calls it.
   */
  public ChatActivityViewModel_Factory(
      Provider<DeleteFileMetaDataUseCase> deleteFileMetaDataUseCaseProvider,
      Provider<DeleteUploadMediaUseCase> deleteUploadMediaUseCaseProvider,
      Provider<RetryUploadMediaUseCase> retryUploadMediaUseCaseProvider,
      Provider<RetryDownloadMediaUseCase> retryDownloadMediaUseCaseProvider,
      Provider<SaveAndUploadMediaUseCase> saveAndUploadMediaUseCaseProvider,
      Provider<SaveAndDownloadMediaUseCase> saveAndDownloadMediaUseCaseProvider,
      Provider<FlowUploadFilesByAppointmentIdUseCase> flowUploadFilesByAppointmentIdUseCaseProvider,
      Provider<FlowFileMetaDataByAppointmentIdUseCase> flowFileMetaDataByAppointmentIdUseCaseProvider,
      Provider<UpdateFileMetaDataCommentByIdUseCase> updateFileMetaDataCommentByIdUseCaseProvider,
      Provider<UpdateFinishedUploadMediaToOldUseCase> updateFinishedUploadMediaToOldUseCaseProvider,
      Provider<GetFileMetaDataUseCase> getFileMetaDataUseCaseProvider,
      Provider<FileMetaDataMapper> fileMetaDataMapperProvider) {
    // The twelve assignments mirror the parameter list one to one, so any new dependency needs a
    // field, a parameter and an assignment here.
    this.deleteFileMetaDataUseCaseProvider = deleteFileMetaDataUseCaseProvider;
    this.deleteUploadMediaUseCaseProvider = deleteUploadMediaUseCaseProvider;
    this.retryUploadMediaUseCaseProvider = retryUploadMediaUseCaseProvider;
    this.retryDownloadMediaUseCaseProvider = retryDownloadMediaUseCaseProvider;
    this.saveAndUploadMediaUseCaseProvider = saveAndUploadMediaUseCaseProvider;
    this.saveAndDownloadMediaUseCaseProvider = saveAndDownloadMediaUseCaseProvider;
    this.flowUploadFilesByAppointmentIdUseCaseProvider = flowUploadFilesByAppointmentIdUseCaseProvider;
    this.flowFileMetaDataByAppointmentIdUseCaseProvider = flowFileMetaDataByAppointmentIdUseCaseProvider;
    this.updateFileMetaDataCommentByIdUseCaseProvider = updateFileMetaDataCommentByIdUseCaseProvider;
    this.updateFinishedUploadMediaToOldUseCaseProvider = updateFinishedUploadMediaToOldUseCaseProvider;
    this.getFileMetaDataUseCaseProvider = getFileMetaDataUseCaseProvider;
    this.fileMetaDataMapperProvider = fileMetaDataMapperProvider;
  }

  @Override
  public ChatActivityViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // from deleteFileMetaDataUseCaseProvider to fileMetaDataMapperProvider. Example: two calls to
    // get construct two separate view models, and whether they share the same mapper instance
    // depends on how that Provider is bound, not on this code.
    return newInstance(deleteFileMetaDataUseCaseProvider.get(), deleteUploadMediaUseCaseProvider.get(), retryUploadMediaUseCaseProvider.get(), retryDownloadMediaUseCaseProvider.get(), saveAndUploadMediaUseCaseProvider.get(), saveAndDownloadMediaUseCaseProvider.get(), flowUploadFilesByAppointmentIdUseCaseProvider.get(), flowFileMetaDataByAppointmentIdUseCaseProvider.get(), updateFileMetaDataCommentByIdUseCaseProvider.get(), updateFinishedUploadMediaToOldUseCaseProvider.get(), getFileMetaDataUseCaseProvider.get(), fileMetaDataMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same twelve parameters in the same order; it
   * adds no checks, caching or reuse of earlier factories.
   */
  public static ChatActivityViewModel_Factory create(
      Provider<DeleteFileMetaDataUseCase> deleteFileMetaDataUseCaseProvider,
      Provider<DeleteUploadMediaUseCase> deleteUploadMediaUseCaseProvider,
      Provider<RetryUploadMediaUseCase> retryUploadMediaUseCaseProvider,
      Provider<RetryDownloadMediaUseCase> retryDownloadMediaUseCaseProvider,
      Provider<SaveAndUploadMediaUseCase> saveAndUploadMediaUseCaseProvider,
      Provider<SaveAndDownloadMediaUseCase> saveAndDownloadMediaUseCaseProvider,
      Provider<FlowUploadFilesByAppointmentIdUseCase> flowUploadFilesByAppointmentIdUseCaseProvider,
      Provider<FlowFileMetaDataByAppointmentIdUseCase> flowFileMetaDataByAppointmentIdUseCaseProvider,
      Provider<UpdateFileMetaDataCommentByIdUseCase> updateFileMetaDataCommentByIdUseCaseProvider,
      Provider<UpdateFinishedUploadMediaToOldUseCase> updateFinishedUploadMediaToOldUseCaseProvider,
      Provider<GetFileMetaDataUseCase> getFileMetaDataUseCaseProvider,
      Provider<FileMetaDataMapper> fileMetaDataMapperProvider) {
    return new ChatActivityViewModel_Factory(deleteFileMetaDataUseCaseProvider, deleteUploadMediaUseCaseProvider, retryUploadMediaUseCaseProvider, retryDownloadMediaUseCaseProvider, saveAndUploadMediaUseCaseProvider, saveAndDownloadMediaUseCaseProvider, flowUploadFilesByAppointmentIdUseCaseProvider, flowFileMetaDataByAppointmentIdUseCaseProvider, updateFileMetaDataCommentByIdUseCaseProvider, updateFinishedUploadMediaToOldUseCaseProvider, getFileMetaDataUseCaseProvider, fileMetaDataMapperProvider);
  }

  /**
   * Needs no Provider at all, so a caller that already holds the twelve objects can build the view
   * model directly.
   */
  public static ChatActivityViewModel newInstance(DeleteFileMetaDataUseCase deleteFileMetaDataUseCase,
      DeleteUploadMediaUseCase deleteUploadMediaUseCase,
      RetryUploadMediaUseCase retryUploadMediaUseCase,
      RetryDownloadMediaUseCase retryDownloadMediaUseCase,
      SaveAndUploadMediaUseCase saveAndUploadMediaUseCase,
      SaveAndDownloadMediaUseCase saveAndDownloadMediaUseCase,
      FlowUploadFilesByAppointmentIdUseCase flowUploadFilesByAppointmentIdUseCase,
      FlowFileMetaDataByAppointmentIdUseCase flowFileMetaDataByAppointmentIdUseCase,
      UpdateFileMetaDataCommentByIdUseCase updateFileMetaDataCommentByIdUseCase,
      UpdateFinishedUploadMediaToOldUseCase updateFinishedUploadMediaToOldUseCase,
      GetFileMetaDataUseCase getFileMetaDataUseCase, FileMetaDataMapper fileMetaDataMapper) {
    // Argument order must match the ChatActivityViewModel constructor parameter by parameter. A
    // change to that constructor means updating this call together with get, create, the
    // constructor above and the field list.
    return new ChatActivityViewModel(deleteFileMetaDataUseCase, deleteUploadMediaUseCase, retryUploadMediaUseCase, retryDownloadMediaUseCase, saveAndUploadMediaUseCase, saveAndDownloadMediaUseCase, flowUploadFilesByAppointmentIdUseCase, flowFileMetaDataByAppointmentIdUseCase, updateFileMetaDataCommentByIdUseCase, updateFinishedUploadMediaToOldUseCase, getFileMetaDataUseCase, fileMetaDataMapper);
  }
}
