/*
 * Contributes each notification handler to a map keyed by event code, which Dagger injects into
 * MessagingService as Map<Int, NotificationHandler>. A push whose eventCode attribute equals one
 * of these keys is dispatched to the handler bound under it. Supporting a new push type means
 * adding one more binding here under its own constant.
 */
package com.elravia.telemed.components.notifications.presentation.di.module

import com.elravia.telemed.components.appointment_push.presentation.notification.AppointmentUpdateHandler
import com.elravia.telemed.components.conversations.presentation.notification.ConversationCreatedHandler
import com.elravia.telemed.components.conversations.presentation.notification.ConversationUpdateHandler
import com.elravia.telemed.components.notifications.presentation.handlers.AvailabilityCheckHandler
import com.elravia.telemed.components.notifications.presentation.handlers.ConversationRunningLongHandler
import com.elravia.telemed.components.notifications.presentation.handlers.JwtUpdateNotificationHandler
import com.elravia.telemed.components.notifications.presentation.handlers.NotificationConstants
import com.elravia.telemed.components.notifications.presentation.handlers.NotificationHandler
import com.elravia.telemed.components.notifications.presentation.handlers.UINotificationHandler
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap

@Module
internal interface NotificationsModule {

    //region HANDLERS
    @Binds
    @PerFeature
    @IntoMap
    @IntKey(NotificationConstants.UI_NOTIFICATION_CODE)
    fun provideUiNotificationHandler(UINotificationHandler: UINotificationHandler): NotificationHandler

    @Binds
    @PerFeature
    @IntoMap
    @IntKey(NotificationConstants.CONVERSATION_UPDATE_CODE)
    fun provideConversationUpdateHandler(conversationUpdateHandler: ConversationUpdateHandler): NotificationHandler

    @Binds
    @PerFeature
    @IntoMap
    @IntKey(NotificationConstants.APPOINTMENT_UPDATE_CODE)
    fun provideAppointmentUpdateHandler(appointmentUpdateHandler: AppointmentUpdateHandler): NotificationHandler

    @Binds
    @PerFeature
    @IntoMap
    @IntKey(NotificationConstants.CONVERSATION_CREATE_CODE)
    fun provideConversationCreateHandler(conversationCreatedHandler: ConversationCreatedHandler): NotificationHandler

    @Binds
    @PerFeature
    @IntoMap
    @IntKey(NotificationConstants.AVAILABILITY_CHECK_CODE)
    fun provideAvailabilityCheckHandler(availabilityCheckHandler: AvailabilityCheckHandler): NotificationHandler

    @Binds
    @PerFeature
    @IntoMap
    @IntKey(NotificationConstants.REFRESH_JWT_CODE)
    fun provideJwtUpdateNotificationHandler(jwtUpdateNotificationHandler: JwtUpdateNotificationHandler): NotificationHandler

    @Binds
    @PerFeature
    @IntoMap
    @IntKey(NotificationConstants.CONSULTATION_RUNNING_LONG_CODE)
    fun provideConversationRunningLongHandler(conversationRunningLongHandler: ConversationRunningLongHandler): NotificationHandler
    //endregion
}
