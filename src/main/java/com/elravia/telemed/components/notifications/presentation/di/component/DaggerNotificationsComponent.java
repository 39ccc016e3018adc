/*
 * Wires the notifications Dagger component. It takes the app-wide AppComponentApi, wraps each
 * dependency it needs in a provider and builds the notification handlers on top of those. It then
 * injects a Gson instance and an integer-keyed handler map into a MessagingService. Builder
 * requires the AppComponentApi before build; the constructor then runs initialize once, which
 * fills every provider field. Handlers are wrapped in DoubleCheck, so each is created on first
 * request and reused for the life of this component, while dependencies drawn from AppComponentApi
 * are fetched again on every get.
 */
package com.elravia.telemed.components.notifications.presentation.di.component;

import android.app.Application;
import android.content.Context;

import com.elravia.telemed.components.appointment_push.presentation.notification.AppointmentUpdateHandler_Factory;
import com.elravia.telemed.components.appointment_push.presentation.notification.UiNotificationManager;
import com.elravia.telemed.components.appointment_push.presentation.notification.UiNotificationManager_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper;
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper_Factory;
import com.elravia.telemed.components.appointments.presentation.mapper.UserMapper_Factory;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper_Factory;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationStatusHistoryMapper_Factory;
import com.elravia.telemed.components.conversations.presentation.notification.ConversationCreatedHandler;
import com.elravia.telemed.components.conversations.presentation.notification.ConversationCreatedHandler_Factory;
import com.elravia.telemed.components.conversations.presentation.notification.ConversationUpdateHandler;
import com.elravia.telemed.components.conversations.presentation.notification.ConversationUpdateHandler_Factory;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider;
import com.elravia.telemed.components.notifications.data.PushNotificationManager;
import com.elravia.telemed.components.notifications.presentation.handlers.AvailabilityCheckHandler_Factory;
import com.elravia.telemed.components.notifications.presentation.handlers.ConversationRunningLongHandler;
import com.elravia.telemed.components.notifications.presentation.handlers.ConversationRunningLongHandler_Factory;
import com.elravia.telemed.components.notifications.presentation.handlers.JwtUpdateNotificationHandler;
import com.elravia.telemed.components.notifications.presentation.handlers.JwtUpdateNotificationHandler_Factory;
import com.elravia.telemed.components.notifications.presentation.handlers.NotificationHandler;
import com.elravia.telemed.components.notifications.presentation.handlers.UINotificationHandler;
import com.elravia.telemed.components.notifications.presentation.handlers.UINotificationHandler_Factory;
import com.elravia.telemed.components.notifications.presentation.service.MessagingService;
import com.elravia.telemed.components.notifications.presentation.service.MessagingService_MembersInjector;
import com.elravia.telemed.components.utils.ArgumentProvider;
import com.elravia.telemed.core.network.JwtUpdateHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class DaggerNotificationsComponent extends NotificationsComponent {
  // Kept after initialize because injection reads gson straight from it rather than through a
  // provider.
  private final AppComponentApi appComponentApi;

  // Forwards to AppComponentApi on every get, so whether the same manager comes back depends on
  // that component.
  private Provider<PushNotificationManager> pushNotificationManagerProvider;

  // Raw factory providers such as this one build a new object on every get. Only the fields whose
  // names start with provide are wrapped in DoubleCheck and hand back one cached handler.
  private Provider<ConversationUpdateHandler> conversationUpdateHandlerProvider;

  private Provider<Application> applicationProvider;

  // Typed as the NotificationHandler interface so all seven handlers share one map value type. The
  // raw Provider cast in initialize is what lets a concrete handler provider be stored here.
  private Provider<NotificationHandler> provideConversationUpdateHandlerProvider;

  private Provider<ParticipantMapper> participantMapperProvider;

  private Provider<ConversationMapper> conversationMapperProvider;

  private Provider<ArgumentProvider> argumentProvider;

  private Provider<ConversationCreatedHandler> conversationCreatedHandlerProvider;

  private Provider<NotificationHandler> provideConversationCreateHandlerProvider;

  private Provider<JwtUpdateHandler> jwtUpdateHandlerProvider;

  private Provider<JwtUpdateNotificationHandler> jwtUpdateNotificationHandlerProvider;

  private Provider<NotificationHandler> provideJwtUpdateNotificationHandlerProvider;

  private Provider<NotificationHandler> provideAppointmentUpdateHandlerProvider;

  private Provider<ConversationRunningLongHandler> conversationRunningLongHandlerProvider;

  private Provider<NotificationHandler> provideConversationRunningLongHandlerProvider;

  private Provider<NotificationHandler> provideAvailabilityCheckHandlerProvider;

  private Provider<Context> contextProvider;

  private Provider<UserTypeProvider> userTypeProvider;

  private Provider<UiNotificationManager> uiNotificationManagerProvider;

  private Provider<UINotificationHandler> uINotificationHandlerProvider;

  private Provider<NotificationHandler> provideUiNotificationHandlerProvider;

  // Private, so construction goes through Builder, which has already rejected a missing or null
  // AppComponentApi.
  private DaggerNotificationsComponent(AppComponentApi appComponentApiParam) {
    this.appComponentApi = appComponentApiParam;
    initialize(appComponentApiParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Handlers keyed by push notification type.
  private Map<Integer, NotificationHandler> mapOfIntegerAndNotificationHandler() {
    // Holds seven entries, matching the capacity passed to newMapBuilder. Each DoubleCheck
    // provider returns the same handler after first creation, so repeated calls build a new map
    // around the same handler objects. Calling this resolves all seven handlers at once, so a
    // failure in any handler's dependencies, such as a null from AppComponentApi, surfaces here
    // rather than when a notification arrives.
    return MapBuilder.<Integer, NotificationHandler>newMapBuilder(7).put(10001, provideConversationUpdateHandlerProvider.get()).put(10003, provideConversationCreateHandlerProvider.get()).put(10100, provideJwtUpdateNotificationHandlerProvider.get()).put(10002, provideAppointmentUpdateHandlerProvider.get()).put(9013, provideConversationRunningLongHandlerProvider.get()).put(10101, provideAvailabilityCheckHandlerProvider.get()).put(1000, provideUiNotificationHandlerProvider.get()).build();
  }

  // Order matters: each factory captures the provider objects passed to create at that moment. A
  // field must therefore be assigned before any line that passes it on, or the factory would hold
  // a null provider.
  private void initialize(final AppComponentApi appComponentApiParam) {
    this.pushNotificationManagerProvider = new AppComponentApiPushNotificationManager(appComponentApiParam);
    this.applicationProvider = new AppComponentApiApplication(appComponentApiParam);
    this.conversationUpdateHandlerProvider = ConversationUpdateHandler_Factory.create(pushNotificationManagerProvider, applicationProvider);
    // DoubleCheck keeps the first handler built and returns it on later gets. It locks so that
    // concurrent first calls still yield one instance.
    this.provideConversationUpdateHandlerProvider = DoubleCheck.provider((Provider) conversationUpdateHandlerProvider);
    // The mapper providers are not cached, but they are only reached through the cached
    // ConversationCreatedHandler, so they are built once per component.
    this.participantMapperProvider = ParticipantMapper_Factory.create(UserMapper_Factory.create());
    this.conversationMapperProvider = ConversationMapper_Factory.create(participantMapperProvider, ConversationStatusHistoryMapper_Factory.create());
    this.argumentProvider = new AppComponentApiArgumentProvider(appComponentApiParam);
    this.conversationCreatedHandlerProvider = ConversationCreatedHandler_Factory.create(conversationMapperProvider, pushNotificationManagerProvider, argumentProvider, applicationProvider);
    this.provideConversationCreateHandlerProvider = DoubleCheck.provider((Provider) conversationCreatedHandlerProvider);
    this.jwtUpdateHandlerProvider = new AppComponentApiJwtUpdateHandler(appComponentApiParam);
    this.jwtUpdateNotificationHandlerProvider = JwtUpdateNotificationHandler_Factory.create(jwtUpdateHandlerProvider);
    this.provideJwtUpdateNotificationHandlerProvider = DoubleCheck.provider((Provider) jwtUpdateNotificationHandlerProvider);
    // AppointmentUpdateHandler and AvailabilityCheckHandler take no dependencies here, so their
    // factories are wrapped directly without an intermediate field.
    this.provideAppointmentUpdateHandlerProvider = DoubleCheck.provider((Provider) AppointmentUpdateHandler_Factory.create());
    this.conversationRunningLongHandlerProvider = ConversationRunningLongHandler_Factory.create(pushNotificationManagerProvider);
    this.provideConversationRunningLongHandlerProvider = DoubleCheck.provider((Provider) conversationRunningLongHandlerProvider);
    this.provideAvailabilityCheckHandlerProvider = DoubleCheck.provider((Provider) AvailabilityCheckHandler_Factory.create());
    // UiNotificationManager is built from Context and UserTypeProvider, both taken from
    // AppComponentApi. The manager itself is uncached, but the UINotificationHandler around it is
    // cached, so one manager lives inside that handler.
    this.contextProvider = new AppComponentApiContext(appComponentApiParam);
    this.userTypeProvider = new AppComponentApiUserTypeProvider(appComponentApiParam);
    this.uiNotificationManagerProvider = UiNotificationManager_Factory.create(contextProvider, userTypeProvider);
    this.uINotificationHandlerProvider = UINotificationHandler_Factory.create(uiNotificationManagerProvider);
    this.provideUiNotificationHandlerProvider = DoubleCheck.provider((Provider) uINotificationHandlerProvider);
  }

  @Override
  public void inject(MessagingService messagingService) {
    // Delegates so injection logic stays in one private method.
    injectMessagingService(messagingService);
  }

  // Gson is injected before the handlers. checkNotNullFromComponent throws a NullPointerException
  // if AppComponentApi returns null for it. Each inject call builds a new handler map, but its
  // handlers are the cached instances.
  private MessagingService injectMessagingService(MessagingService instance) {
    MessagingService_MembersInjector.injectGson(instance, Preconditions.checkNotNullFromComponent(appComponentApi.gson()));
    MessagingService_MembersInjector.injectHandlers(instance, mapOfIntegerAndNotificationHandler());
    return instance;
  }

  // Turns an AppComponentApi getter into a Provider that factories can depend on. Each get calls
  // the getter anew and rejects a null result with a NullPointerException.
  private static class AppComponentApiPushNotificationManager implements Provider<PushNotificationManager> {
    private final AppComponentApi appComponentApi;

    AppComponentApiPushNotificationManager(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public PushNotificationManager get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.pushNotificationManager());
    }
  }

  // Same adapter pattern; the Application goes to both the conversation update and conversation
  // created handlers.
  private static class AppComponentApiApplication implements Provider<Application> {
    private final AppComponentApi appComponentApi;

    AppComponentApiApplication(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.application());
    }
  }

  // Same adapter pattern, feeding only ConversationCreatedHandler.
  private static class AppComponentApiArgumentProvider implements Provider<ArgumentProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiArgumentProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public ArgumentProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.argumentProvider());
    }
  }

  // Same adapter pattern, supplying the handler that JwtUpdateNotificationHandler is built around.
  private static class AppComponentApiJwtUpdateHandler implements Provider<JwtUpdateHandler> {
    private final AppComponentApi appComponentApi;

    AppComponentApiJwtUpdateHandler(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public JwtUpdateHandler get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.jwtUpdateHandler());
    }
  }

  // Same adapter pattern, feeding UiNotificationManager together with the Context below.
  private static class AppComponentApiUserTypeProvider implements Provider<UserTypeProvider> {
    private final AppComponentApi appComponentApi;

    AppComponentApiUserTypeProvider(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public UserTypeProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.userTypeProvider());
    }
  }

  // Same adapter pattern; the Context is used only for UiNotificationManager.
  private static class AppComponentApiContext implements Provider<Context> {
    private final AppComponentApi appComponentApi;

    AppComponentApiContext(AppComponentApi appComponentApi) {
      this.appComponentApi = appComponentApi;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponentApi.context());
    }
  }

  // Collects the single required dependency before the component is created.
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    /**
     * Rejects null at once; calling it again replaces the earlier value.
     */
    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponentApi was never set. Each build returns a separate
     * component with its own set of cached handlers.
     */
    public NotificationsComponent build() {
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerNotificationsComponent(appComponentApi);
    }
  }
}
