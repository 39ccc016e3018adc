/*
 * Builds a ChatCache from six collaborators: the AppointmentDatabase, a RoomQueryFactory, and four
 * mappers covering message-packet relations, message-packet entities, message entities and file
 * metadata entities. Each arrives through its own Provider captured by create(). get() resolves
 * all six and forwards them to newInstance, which calls the ChatCache constructor. The database
 * and file-metadata mapper types come from the appointments packages, so the chat cache depends on
 * those bindings being available.
 */
package com.elravia.telemed.components.chat.data.cache;

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase;
import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper;
import com.elravia.telemed.components.chat.data.cache.mapper.ChatMessageEntityMapper;
import com.elravia.telemed.components.chat.data.cache.mapper.ChatMessagePacketEntityMapper;
import com.elravia.telemed.components.chat.data.cache.mapper.relation.ChatMessagePacketRelationMapper;
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatCache_Factory implements Factory<ChatCache> {
  // Database provider, resolved first on every get() call.
  private final Provider<AppointmentDatabase> appointmentDatabaseProvider;

  private final Provider<RoomQueryFactory> roomQueryFactoryProvider;

  // The four mapper providers that follow are each read once per get() call, in the order they are
  // declared here.
  private final Provider<ChatMessagePacketRelationMapper> chatMessagePacketRelationMapperProvider;

  private final Provider<ChatMessagePacketEntityMapper> chatMessagePacketEntityMapperProvider;

  private final Provider<ChatMessageEntityMapper> chatMessageEntityMapperProvider;

  private final Provider<FileMetaDataEntityMapper> fileMetaDataEntityMapperProvider;

  public ChatCache_Factory(Provider<AppointmentDatabase> appointmentDatabaseProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider,
      Provider<ChatMessagePacketRelationMapper> chatMessagePacketRelationMapperProvider,
      Provider<ChatMessagePacketEntityMapper> chatMessagePacketEntityMapperProvider,
      Provider<ChatMessageEntityMapper> chatMessageEntityMapperProvider,
      Provider<FileMetaDataEntityMapper> fileMetaDataEntityMapperProvider) {
    this.appointmentDatabaseProvider = appointmentDatabaseProvider;
    this.roomQueryFactoryProvider = roomQueryFactoryProvider;
    this.chatMessagePacketRelationMapperProvider = chatMessagePacketRelationMapperProvider;
    this.chatMessagePacketEntityMapperProvider = chatMessagePacketEntityMapperProvider;
    this.chatMessageEntityMapperProvider = chatMessageEntityMapperProvider;
    this.fileMetaDataEntityMapperProvider = fileMetaDataEntityMapperProvider;
  }

  // All six providers are resolved on every call, left to right, and a new ChatCache is
  // constructed each time. If any provider throws, the providers after it are not queried and no
  // cache is built.
  @Override
  public ChatCache get() {
    return newInstance(appointmentDatabaseProvider.get(), roomQueryFactoryProvider.get(), chatMessagePacketRelationMapperProvider.get(), chatMessagePacketEntityMapperProvider.get(), chatMessageEntityMapperProvider.get(), fileMetaDataEntityMapperProvider.get());
  }

  // Only stores the providers. Nothing is resolved until get() runs, so creating the factory
  // builds no database, query factory or mapper.
  public static ChatCache_Factory create(
      Provider<AppointmentDatabase> appointmentDatabaseProvider,
      Provider<RoomQueryFactory> roomQueryFactoryProvider,
      Provider<ChatMessagePacketRelationMapper> chatMessagePacketRelationMapperProvider,
      Provider<ChatMessagePacketEntityMapper> chatMessagePacketEntityMapperProvider,
      Provider<ChatMessageEntityMapper> chatMessageEntityMapperProvider,
      Provider<FileMetaDataEntityMapper> fileMetaDataEntityMapperProvider) {
    return new ChatCache_Factory(appointmentDatabaseProvider, roomQueryFactoryProvider, chatMessagePacketRelationMapperProvider, chatMessagePacketEntityMapperProvider, chatMessageEntityMapperProvider, fileMetaDataEntityMapperProvider);
  }

  // Parameter order must match the ChatCache constructor: database, query factory, then the
  // relation, packet-entity, message-entity and file-metadata mappers. Because each parameter has
  // a distinct type, a swapped argument fails to compile rather than wiring the wrong mapper.
  public static ChatCache newInstance(AppointmentDatabase appointmentDatabase,
      RoomQueryFactory roomQueryFactory,
      ChatMessagePacketRelationMapper chatMessagePacketRelationMapper,
      ChatMessagePacketEntityMapper chatMessagePacketEntityMapper,
      ChatMessageEntityMapper chatMessageEntityMapper,
      FileMetaDataEntityMapper fileMetaDataEntityMapper) {
    return new ChatCache(appointmentDatabase, roomQueryFactory, chatMessagePacketRelationMapper, chatMessagePacketEntityMapper, chatMessageEntityMapper, fileMetaDataEntityMapper);
  }
}
