/*
 * Builds FileManagerApi objects for Dagger from five injected providers: a network provider, an
 * Apollo operation factory and three mappers. create() wraps the providers in a factory. get()
 * pulls one value from each provider and passes them to newInstance(), which calls the
 * FileManagerApi constructor. Each get() yields a new FileManagerApi, and whether the dependencies
 * inside it are shared depends on how those providers are scoped.
 */
package com.elravia.telemed.components.file_manager.data.network;

import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.FileMetaDataFragmentMapper;
import com.elravia.telemed.components.file_manager.data.mapper.graphql_mapper.AttachmentsApiMapper;
import com.elravia.telemed.components.file_manager.data.mapper.graphql_mapper.GetUploadFileSizeLimitQueryDataMapper;
import com.elravia.telemed.core.base.data.previder.NetworkProvider;
import com.elravia.telemed.core.network.ApolloOperationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileManagerApi_Factory implements Factory<FileManagerApi> {
  // Providers are stored unresolved, so no dependency is created until get() runs.
  private final Provider<NetworkProvider> networkProvider;

  private final Provider<ApolloOperationFactory> apolloOperationFactoryProvider;

  private final Provider<GetUploadFileSizeLimitQueryDataMapper> getUploadFileSizeLimitQueryDataMapperProvider;

  private final Provider<AttachmentsApiMapper> attachmentsApiMapperProvider;

  private final Provider<FileMetaDataFragmentMapper> fileMetaDataFragmentMapperProvider;

  // The parameter order must match create() and newInstance(). All five types differ, so a
  // mismatch fails to compile rather than sending a dependency to the wrong place.
  public FileManagerApi_Factory(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> apolloOperationFactoryProvider,
      Provider<GetUploadFileSizeLimitQueryDataMapper> getUploadFileSizeLimitQueryDataMapperProvider,
      Provider<AttachmentsApiMapper> attachmentsApiMapperProvider,
      Provider<FileMetaDataFragmentMapper> fileMetaDataFragmentMapperProvider) {
    this.networkProvider = networkProvider;
    this.apolloOperationFactoryProvider = apolloOperationFactoryProvider;
    this.getUploadFileSizeLimitQueryDataMapperProvider = getUploadFileSizeLimitQueryDataMapperProvider;
    this.attachmentsApiMapperProvider = attachmentsApiMapperProvider;
    this.fileMetaDataFragmentMapperProvider = fileMetaDataFragmentMapperProvider;
  }

  @Override
  public FileManagerApi get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order; a
    // null provider field throws NullPointerException here, not at construction.
    return newInstance(networkProvider.get(), apolloOperationFactoryProvider.get(), getUploadFileSizeLimitQueryDataMapperProvider.get(), attachmentsApiMapperProvider.get(), fileMetaDataFragmentMapperProvider.get());
  }

  public static FileManagerApi_Factory create(Provider<NetworkProvider> networkProvider,
      Provider<ApolloOperationFactory> apolloOperationFactoryProvider,
      Provider<GetUploadFileSizeLimitQueryDataMapper> getUploadFileSizeLimitQueryDataMapperProvider,
      Provider<AttachmentsApiMapper> attachmentsApiMapperProvider,
      Provider<FileMetaDataFragmentMapper> fileMetaDataFragmentMapperProvider) {
    // Makes a new factory on each call, unlike the parameterless factories that share one
    // instance.
    return new FileManagerApi_Factory(networkProvider, apolloOperationFactoryProvider, getUploadFileSizeLimitQueryDataMapperProvider, attachmentsApiMapperProvider, fileMetaDataFragmentMapperProvider);
  }

  // Lets callers build a FileManagerApi from ready-made dependencies without any providers.
  public static FileManagerApi newInstance(NetworkProvider networkProvider,
      ApolloOperationFactory apolloOperationFactory,
      GetUploadFileSizeLimitQueryDataMapper getUploadFileSizeLimitQueryDataMapper,
      AttachmentsApiMapper attachmentsApiMapper,
      FileMetaDataFragmentMapper fileMetaDataFragmentMapper) {
    return new FileManagerApi(networkProvider, apolloOperationFactory, getUploadFileSizeLimitQueryDataMapper, attachmentsApiMapper, fileMetaDataFragmentMapper);
  }
}
