/*
 * Dagger factory for AppointmentDatabase. get() resolves a RoomThreadExecutor and passes it to
 * AppModule.provideAppointmentDatabase, whose result is checked for null. No instance is kept, so
 * each get() resolves the executor and calls the module again.
 */
package com.elravia.telemed.components.di.module;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.core.base.domain.executor.room.RoomThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppointmentDatabaseFactory implements Factory<AppointmentDatabase> {
  private final AppModule module;

  private final Provider<RoomThreadExecutor> roomThreadExecutorProvider;

  public AppModule_ProvideAppointmentDatabaseFactory(AppModule module,
      Provider<RoomThreadExecutor> roomThreadExecutorProvider) {
    this.module = module;
    this.roomThreadExecutorProvider = roomThreadExecutorProvider;
  }

  @Override
  public AppointmentDatabase get() {
    // The executor is resolved before the module is called, so an exception from its provider
    // stops creation before provideAppointmentDatabase runs.
    return provideAppointmentDatabase(module, roomThreadExecutorProvider.get());
  }

  public static AppModule_ProvideAppointmentDatabaseFactory create(AppModule module,
      Provider<RoomThreadExecutor> roomThreadExecutorProvider) {
    return new AppModule_ProvideAppointmentDatabaseFactory(module, roomThreadExecutorProvider);
  }

  public static AppointmentDatabase provideAppointmentDatabase(AppModule instance,
      RoomThreadExecutor roomThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentDatabase(roomThreadExecutor));
  }
}
