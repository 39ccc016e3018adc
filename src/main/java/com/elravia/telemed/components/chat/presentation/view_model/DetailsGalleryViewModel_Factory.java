/*
 * Dagger factory that assembles a DetailsGalleryViewModel from two use cases, one for the gallery
 * adapter items and one for saving and downloading media. Each get() call asks both providers for
 * an instance and passes them, in that order, to newInstance, which calls the view model
 * constructor. create() stores the providers only, so no use case is requested until get() runs.
 */
package com.elravia.telemed.components.chat.presentation.view_model;

import com.elravia.telemed.components.chat.domain.interactor.FlowGalleryAdapterItemUseCase;
import com.elravia.telemed.components.chat.domain.interactor.SaveAndDownloadMediaUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsGalleryViewModel_Factory implements Factory<DetailsGalleryViewModel> {
  private final Provider<FlowGalleryAdapterItemUseCase> flowGalleryAdapterItemUseCaseProvider;

  private final Provider<SaveAndDownloadMediaUseCase> saveAndDownloadMediaUseCaseProvider;

  public DetailsGalleryViewModel_Factory(
      Provider<FlowGalleryAdapterItemUseCase> flowGalleryAdapterItemUseCaseProvider,
      Provider<SaveAndDownloadMediaUseCase> saveAndDownloadMediaUseCaseProvider) {
    this.flowGalleryAdapterItemUseCaseProvider = flowGalleryAdapterItemUseCaseProvider;
    this.saveAndDownloadMediaUseCaseProvider = saveAndDownloadMediaUseCaseProvider;
  }

  @Override
  public DetailsGalleryViewModel get() {
    // Both providers are queried on every call, so whether the use cases are shared or fresh
    // depends on how those providers are scoped, not on this class.
    return newInstance(flowGalleryAdapterItemUseCaseProvider.get(), saveAndDownloadMediaUseCaseProvider.get());
  }

  public static DetailsGalleryViewModel_Factory create(
      Provider<FlowGalleryAdapterItemUseCase> flowGalleryAdapterItemUseCaseProvider,
      Provider<SaveAndDownloadMediaUseCase> saveAndDownloadMediaUseCaseProvider) {
    return new DetailsGalleryViewModel_Factory(flowGalleryAdapterItemUseCaseProvider, saveAndDownloadMediaUseCaseProvider);
  }

  /**
   * Argument order must match the DetailsGalleryViewModel constructor: the adapter-item use case
   * first, the save-and-download use case second.
   */
  public static DetailsGalleryViewModel newInstance(
      FlowGalleryAdapterItemUseCase flowGalleryAdapterItemUseCase,
      SaveAndDownloadMediaUseCase saveAndDownloadMediaUseCase) {
    return new DetailsGalleryViewModel(flowGalleryAdapterItemUseCase, saveAndDownloadMediaUseCase);
  }
}
