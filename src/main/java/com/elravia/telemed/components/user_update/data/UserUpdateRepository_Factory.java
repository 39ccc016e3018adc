/*
 * Builds UserUpdateRepository objects from five providers: a data store factory, three API model
 * mappers and a session restore repository. The constructor stores the providers, get() resolves
 * each one, and newInstance passes the values to the repository constructor in the same order.
 * Nothing is cached, so each get() produces a new repository. Any sharing has to come from the
 * providers or from a wrapper around this factory.
 */
package com.elravia.telemed.components.user_update.data;

import com.elravia.telemed.components.appointments.data.mapper.UserApiModelMapper;
import com.elravia.telemed.components.session_restore.domain.ISessionRestoreRepository;
import com.elravia.telemed.components.user_update.data.mapper.UpdatedUserFieldsApiModelMapper;
import com.elravia.telemed.components.user_update.data.mapper.UserUpdateApiModelMapper;
import com.elravia.telemed.components.user_update.data.source.UserUpdateDataStoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUpdateRepository_Factory implements Factory<UserUpdateRepository> {
  private final Provider<UserUpdateDataStoreFactory> factoryProvider;

  private final Provider<UserUpdateApiModelMapper> userUpdateApiModelMapperProvider;

  private final Provider<UpdatedUserFieldsApiModelMapper> updatedUserFieldsApiModelMapperProvider;

  private final Provider<UserApiModelMapper> userApiModelMapperProvider;

  private final Provider<ISessionRestoreRepository> sessionRestoreRepositoryProvider;

  public UserUpdateRepository_Factory(Provider<UserUpdateDataStoreFactory> factoryProvider,
      Provider<UserUpdateApiModelMapper> userUpdateApiModelMapperProvider,
      Provider<UpdatedUserFieldsApiModelMapper> updatedUserFieldsApiModelMapperProvider,
      Provider<UserApiModelMapper> userApiModelMapperProvider,
      Provider<ISessionRestoreRepository> sessionRestoreRepositoryProvider) {
    // Providers are only stored here, so building the factory does not create any dependency until
    // get() runs.
    this.factoryProvider = factoryProvider;
    this.userUpdateApiModelMapperProvider = userUpdateApiModelMapperProvider;
    this.updatedUserFieldsApiModelMapperProvider = updatedUserFieldsApiModelMapperProvider;
    this.userApiModelMapperProvider = userApiModelMapperProvider;
    this.sessionRestoreRepositoryProvider = sessionRestoreRepositoryProvider;
  }

  @Override
  public UserUpdateRepository get() {
    // Providers are resolved left to right on every call. If one of them throws, no repository is
    // built and the exception reaches the caller.
    return newInstance(factoryProvider.get(), userUpdateApiModelMapperProvider.get(), updatedUserFieldsApiModelMapperProvider.get(), userApiModelMapperProvider.get(), sessionRestoreRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, so wiring code can obtain the factory without calling
   * the constructor directly.
   */
  public static UserUpdateRepository_Factory create(
      Provider<UserUpdateDataStoreFactory> factoryProvider,
      Provider<UserUpdateApiModelMapper> userUpdateApiModelMapperProvider,
      Provider<UpdatedUserFieldsApiModelMapper> updatedUserFieldsApiModelMapperProvider,
      Provider<UserApiModelMapper> userApiModelMapperProvider,
      Provider<ISessionRestoreRepository> sessionRestoreRepositoryProvider) {
    return new UserUpdateRepository_Factory(factoryProvider, userUpdateApiModelMapperProvider, updatedUserFieldsApiModelMapperProvider, userApiModelMapperProvider, sessionRestoreRepositoryProvider);
  }

  /**
   * Shared construction path for get() and for callers that already hold the five resolved
   * instances.
   */
  public static UserUpdateRepository newInstance(UserUpdateDataStoreFactory factory,
      UserUpdateApiModelMapper userUpdateApiModelMapper,
      UpdatedUserFieldsApiModelMapper updatedUserFieldsApiModelMapper,
      UserApiModelMapper userApiModelMapper,
      ISessionRestoreRepository sessionRestoreRepository) {
    return new UserUpdateRepository(factory, userUpdateApiModelMapper, updatedUserFieldsApiModelMapper, userApiModelMapper, sessionRestoreRepository);
  }
}
