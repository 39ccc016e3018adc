/*
 * Builds each feature's dependency-injection component on request by handing the application-wide
 * AppComponent, plus the APIs of the other components it needs, to that component's initAndGet.
 * Each dependency comes from the matching init method in this same companion, so one call walks
 * the whole dependency tree below it. That tree has no cycles, so the recursion ends.
 * initAppComponent is the only method that takes the Application, application id and flavor. Every
 * other method except initEnterGuestNameScreenComponent reads AppComponent.get(). Nothing here
 * stores a result, so whether repeated calls reuse instances depends entirely on each initAndGet.
 */
package com.elravia.telemed.components.di.injector

import android.app.Application

import com.elravia.telemed.components.account.presentation.di.AccountComponent
import com.elravia.telemed.components.account.presentation.di.AccountComponentApi
import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponent
import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponentApi
import com.elravia.telemed.components.appointment_create_patient.presentation.di.component.AppointmentCreateComponent
import com.elravia.telemed.components.appointment_create_patient.presentation.di.component.AppointmentCreateComponentApi
import com.elravia.telemed.components.appointment_crud.presentation.di.component.AppointmentCrudComponent
import com.elravia.telemed.components.appointment_crud.presentation.di.component.AppointmentCrudComponentApi
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponentApi
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsScreenComponent
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsScreenComponentApi
import com.elravia.telemed.components.appointment_enforced.presentation.di.component.EnforcedAppointmentComponent
import com.elravia.telemed.components.appointment_enforced.presentation.di.component.EnforcedAppointmentComponentApi
import com.elravia.telemed.components.appointment_estimated_time.presentation.di.component.AppointmentEstimatedTimeComponent
import com.elravia.telemed.components.appointment_estimated_time.presentation.di.component.AppointmentEstimatedTimeComponentApi
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponent
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponentApi
import com.elravia.telemed.components.appointment_group.presentation.di.component.AppointmentGroupComponent
import com.elravia.telemed.components.appointment_group.presentation.di.component.AppointmentGroupComponentApi
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponent
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentQueuesComponentApi
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentsHostScreenComponent
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentsHostScreenComponentApi
import com.elravia.telemed.components.appointment_search.presentation.di.component.SearchAppointmentsComponent
import com.elravia.telemed.components.appointment_search.presentation.di.component.SearchAppointmentsComponentApi
import com.elravia.telemed.components.appointment_upcoming.presentation.di.component.UpcomingAppointmentComponent
import com.elravia.telemed.components.appointment_upcoming.presentation.di.component.UpcomingAppointmentComponentApi
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponent
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponentApi
import com.elravia.telemed.components.availability_calendar.presentation.di.component.AvailabilityCalendarComponent
import com.elravia.telemed.components.availability_calendar.presentation.di.component.AvailabilityCalendarComponentApi
import com.elravia.telemed.components.chat.presentation.di.component.DetailsGalleryScreenComponent
import com.elravia.telemed.components.chat.presentation.di.component.DetailsGalleryScreenComponentApi
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationComponent
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationComponentApi
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationPushComponent
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationPushComponentApi
import com.elravia.telemed.components.conversations.presentation.di.component.EnterGuestNameScreenComponent
import com.elravia.telemed.components.conversations.presentation.di.component.EnterGuestNameScreenComponentApi
import com.elravia.telemed.components.conversations.presentation.di.component.GuestCallComponent
import com.elravia.telemed.components.conversations.presentation.di.component.GuestCallComponentApi
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponent
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponentApi
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponentApi
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.di.component.AccessibilityStatementComponent
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.di.component.AccessibilityStatementComponentApi
import com.elravia.telemed.components.install_report.di.component.ReportInstallComponent
import com.elravia.telemed.components.install_report.di.component.ReportInstallComponentApi
import com.elravia.telemed.components.jwt_token_update.presentation.di.component.JwtTokenUpdateComponent
import com.elravia.telemed.components.jwt_token_update.presentation.di.component.JwtTokenUpdateComponentApi
import com.elravia.telemed.components.logging.presentation.di.component.LoggerComponent
import com.elravia.telemed.components.logging.presentation.di.component.LoggerComponentApi
import com.elravia.telemed.components.login.presentation.di.component.LoginComponent
import com.elravia.telemed.components.login.presentation.di.component.LoginComponentApi
import com.elravia.telemed.components.notifications.presentation.di.component.NotificationsComponent
import com.elravia.telemed.components.notifications.presentation.di.component.NotificationsComponentApi
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponent
import com.elravia.telemed.components.participant.presentation.di.component.ParticipantComponentApi
import com.elravia.telemed.components.service_settings.presentation.di.component.ServiceSettingsComponent
import com.elravia.telemed.components.service_settings.presentation.di.component.ServiceSettingsComponentApi
import com.elravia.telemed.components.service_update.presentation.di.component.ServiceAvailabilityUpdateComponent
import com.elravia.telemed.components.service_update.presentation.di.component.ServiceAvailabilityUpdateComponentApi
import com.elravia.telemed.components.service_update.presentation.di.component.ServiceUpdateComponent
import com.elravia.telemed.components.service_update.presentation.di.component.ServiceUpdateComponentApi
import com.elravia.telemed.components.session.presentation.di.component.SessionComponent
import com.elravia.telemed.components.session.presentation.di.component.SessionComponentApi
import com.elravia.telemed.components.session_restore.presentation.di.SessionRestoreComponent
import com.elravia.telemed.components.session_restore.presentation.di.SessionRestoreComponentApi
import com.elravia.telemed.components.translation.presentation.di.component.TranslationComponent
import com.elravia.telemed.components.translation.presentation.di.component.TranslationComponentApi
import com.elravia.telemed.components.user_update.presentation.di.component.UserUpdateComponent
import com.elravia.telemed.components.user_update.presentation.di.component.UserUpdateComponentApi
import com.elravia.telemed.components.version_check.presentation.di.component.VersionCheckComponent
import com.elravia.telemed.components.version_check.presentation.di.component.VersionCheckComponentApi

/**
 * Holds no instance state; every entry point is in the companion object. Subclassing this open
 * class therefore cannot change how components are built, because companion members are not
 * overridable.
 */
open class FeatureProxyInjector {


    companion object {

        /**
         * Leaf builder: it needs only the app component and calls no other init method here.
         */
        @JvmStatic
        fun initAccessibilityStatementComponent(): AccessibilityStatementComponentApi {
            return AccessibilityStatementComponent.initAndGet(AppComponent.get())
        }


        /**
         * Passes its three arguments straight through. None of the other methods ever calls this
         * one; they only read AppComponent.get(), so nothing in this class creates the
         * AppComponent for them.
         */
        @JvmStatic
        fun initAppComponent(myApp: Application, applicationId: String, flavor: String): AppComponentApi {
            return AppComponent.initAndGet(myApp, applicationId, flavor)
        }

        /**
         * Has the widest fan-out of any builder here. Traced through the calls, one invocation
         * runs initAppointmentListComponent twice (directly and through
         * initAppointmentGroupComponent) and initAppointmentFiltersComponent 31 times: 12 from
         * each list tree, 1 directly, and 2 from each of the conversation-push, push and close
         * trees.
         */
        @JvmStatic
        fun initAppointmentDetailsComponent(): AppointmentDetailsComponentApi {
            // Kotlin evaluates arguments left to right, so AppComponent.get() is read first and
            // each dependency tree is fully built before the next begins. The arguments are
            // positional, so their order must match the parameter order of
            // AppointmentDetailsComponent.initAndGet.
            return AppointmentDetailsComponent.initAndGet(AppComponent.get(),
                    initAppointmentListComponent() ,
                    initAppointmentFiltersComponent(),
                    initConversationPushComponent() ,
                    initAppointmentPushComponent() ,
                    initAppointmentCloseComponent() ,
                    initAppointmentGroupComponent()
            )

        }


        /**
         * Builds the appointment list three times per call: once directly and twice inside
         * initAppointmentDetailsComponent.
         */
        @JvmStatic
        fun initAppointmentDetailsScreenComponent(): AppointmentDetailsScreenComponentApi {
            return AppointmentDetailsScreenComponent.initAndGet(AppComponent.get(),
                    initAppointmentListComponent(),
                    initAppointmentDetailsComponent())
        }


        /**
         * Takes eleven dependencies. Traced through the calls, one invocation runs
         * initAppointmentFiltersComponent 12 times: 1 directly, 4 via service settings, 1 via
         * queues, and 2 each via close, push and fetching. It also runs
         * initAppointmentPushComponent 3 times (directly, via close and via fetching). Any
         * dependency added here multiplies the work done by every builder that calls this one.
         */
        @JvmStatic
        fun initAppointmentListComponent(): AppointmentListComponentApi {
            return AppointmentListComponent.initAndGet(AppComponent.get(),
                    initAppointmentFiltersComponent(),
                    initSearchAppointmentsComponent(),
                    initParticipantComponent(),
                    initServiceSettingsComponent(),
                    initAppointmentQueuesComponent(),
                    initAppointmentCreateComponent(),
                    initAppointmentCloseComponent(),
                    initAppointmentPushComponent(),
                    initAppointmentFetchingComponent(),
                    initAppointmentEstimatedTimeComponent(),
                    initAppointmentCrudComponent()
            )

        }

        /**
         * Each call costs two initAndGet calls, this one plus the search component, because search
         * is its only extra dependency.
         */
        @JvmStatic
        fun initAppointmentFiltersComponent(): AppointmentFiltersComponentApi {
            return AppointmentFiltersComponent.initAndGet(AppComponent.get(),
                    initSearchAppointmentsComponent()
            )

        }


        /**
         * Leaf builder. It sits at the bottom of the filters tree, so it is reached from almost
         * every appointment-related builder.
         */
        @JvmStatic
        fun initSearchAppointmentsComponent(): SearchAppointmentsComponentApi {
            return SearchAppointmentsComponent.initAndGet(AppComponent.get())

        }


        /**
         * Depends on the full appointment-list tree, the upcoming-appointment tree (which builds
         * participant and push again) and session restore.
         */
        @JvmStatic
        fun initUserUpdateComponent(): UserUpdateComponentApi {
            return UserUpdateComponent.initAndGet(AppComponent.get(),
                    initAppointmentListComponent(),
                    initUpcomingAppointmentComponent(),
                    initSessionRestoreComponent()
            )

        }


        /**
         * Leaf builder that needs only the app component.
         */
        @JvmStatic
        fun initSessionRestoreComponent(): SessionRestoreComponentApi {
            return SessionRestoreComponent.initAndGet(AppComponent.get())

        }


        /**
         * Calls initAppointmentFiltersComponent twice, once directly and once inside
         * initAppointmentQueuesComponent. Close, fetching, conversation push, upcoming, host
         * screen and list all build this component, so its cost repeats through them.
         */
        @JvmStatic
        fun initAppointmentPushComponent(): AppointmentPushComponentApi {
            return AppointmentPushComponent.initAndGet(AppComponent.get(),
                    initParticipantComponent(),
                    initAppointmentFiltersComponent(),
                    initAppointmentQueuesComponent(),
                    initAppointmentCrudComponent()
            )
        }

        fun initServiceSettingsComponent(): ServiceSettingsComponentApi {

            return ServiceSettingsComponent.initAndGet(AppComponent.get(),
                    initAppointmentFiltersComponent(),
                    initAppointmentQueuesComponent(),
                    initServiceAvailabilityUpdateComponent()
            )
        }


        /**
         * Its only extra dependency is filters, which in turn builds search.
         */
        @JvmStatic
        fun initAppointmentQueuesComponent(): AppointmentQueuesComponentApi {
            return AppointmentQueuesComponent.initAndGet(AppComponent.get(),
                    initAppointmentFiltersComponent()
            )
        }

        /**
         * Builds participant once directly and again inside initAppointmentPushComponent.
         */
        @JvmStatic
        fun initAppointmentFetchingComponent(): AppointmentFetchingComponentApi {
            return AppointmentFetchingComponent.initAndGet(AppComponent.get(),
                    initParticipantComponent(),
                    initAppointmentPushComponent()
            )
        }

        fun initConversationPushComponent(): ConversationPushComponentApi {
            return ConversationPushComponent.initAndGet(AppComponent.get(), initAppointmentPushComponent())
        }

        /**
         * Leaf builder; the indentation differs from its neighbours but the behaviour is the same.
         */
        @JvmStatic
        fun initNotificationsComponent(): NotificationsComponentApi {
                return NotificationsComponent.initAndGet(AppComponent.get())
        }

        fun initEnforcedAppointmentComponent(): EnforcedAppointmentComponentApi {
            return EnforcedAppointmentComponent.initAndGet(
                    AppComponent.get(),
                    initAppointmentListComponent(),
                    initServiceSettingsComponent(),
                    initAppointmentFetchingComponent(),
                    initUpcomingAppointmentComponent(),
                    initAppointmentQueuesComponent(),
                    initAppointmentFiltersComponent(),
                    initSearchAppointmentsComponent()
            )
        }

        /**
         * Leaf builder; the list component is its only caller in this class.
         */
        fun initAppointmentCreateComponent(): AppointmentCreateComponentApi {
            return AppointmentCreateComponent.initAndGet(
                    AppComponent.get()
            )
        }

        /**
         * Leaf builder shared by initAccountComponent and initDetailsGalleryScreenComponent.
         */
        @JvmStatic
        fun initFileManagerComponent(): FileManagerComponentApi {
            return FileManagerComponent.initAndGet(
                    AppComponent.get()
            )
        }

        /**
         * Builds filters twice per call, once directly and once inside queues.
         */
        @JvmStatic
        fun initServiceAvailabilityUpdateComponent(): ServiceAvailabilityUpdateComponentApi {
            return ServiceAvailabilityUpdateComponent.initAndGet(
                    AppComponent.get(),
                    initAppointmentFiltersComponent(),
                    initAppointmentQueuesComponent()
            )
        }

        fun initReportInstallComponent(): ReportInstallComponentApi {
            return ReportInstallComponent.initAndGet (
                    AppComponent.get()
            )
        }

        fun initJwtTokenUpdateComponent(): JwtTokenUpdateComponentApi {
            return JwtTokenUpdateComponent.initAndGet(
                    AppComponent.get()
            )
        }

        /**
         * Its only extra dependency is push, so each call repeats push's tree, including two
         * filters builds.
         */
        @JvmStatic
        fun initAppointmentCloseComponent(): AppointmentCloseComponentApi {
            return AppointmentCloseComponent.initAndGet(
                    AppComponent.get(),
                    initAppointmentPushComponent()
            )
        }

        /**
         * Combines the full appointment-list tree with the upcoming-appointment tree.
         */
        @JvmStatic
        fun initServiceUpdateComponent(): ServiceUpdateComponentApi {
            return ServiceUpdateComponent.initAndGet(AppComponent.get(),
                    initAppointmentListComponent(),
                    initUpcomingAppointmentComponent())
        }

        /**
         * Leaf builder that needs only the app component.
         */
        @JvmStatic
        fun initSessionComponent(): SessionComponentApi {
            return SessionComponent.initAndGet(AppComponent.get())
        }

        fun initUpcomingAppointmentComponent(): UpcomingAppointmentComponentApi {
            return UpcomingAppointmentComponent.initAndGet(AppComponent.get(),
                    initParticipantComponent(),
                    initAppointmentPushComponent())
        }

        /**
         * Leaf builder; not called by any other method here.
         */
        fun initGuestCallComponent(): GuestCallComponentApi {
            return GuestCallComponent.initAndGet(AppComponent.get())
        }

        /**
         * Leaf builder; not called by any other method here.
         */
        fun initConversationComponent(): ConversationComponentApi {
            return ConversationComponent.initAndGet(AppComponent.get())
        }

        /**
         * The only builder here that passes no AppComponent, so it never calls AppComponent.get().
         */
        fun initEnterGuestNameScreenComponent(): EnterGuestNameScreenComponentApi {
            return EnterGuestNameScreenComponent.initAndGet()
            }

        /**
         * Leaf builder; not called by any other method here.
         */
        fun initVersionCheckComponent(): VersionCheckComponentApi {
            return VersionCheckComponent.initAndGet(AppComponent.get())
        }

        /**
         * Leaf builder; not called by any other method here.
         */
        fun initTranslationComponent(): TranslationComponentApi {
            return TranslationComponent.initAndGet(AppComponent.get())
        }

        /**
         * Depends on the whole appointment-list tree, so each call does the 12 filters builds
         * traced for initAppointmentListComponent.
         */
        @JvmStatic
        fun initAppointmentGroupComponent(): AppointmentGroupComponentApi {
           return AppointmentGroupComponent.initAndGet(
                   AppComponent.get(),
                   initAppointmentListComponent())
        }

        /**
         * Leaf builder at the bottom of the list, push, fetching, crud and upcoming trees. That
         * makes it one of the most often repeated calls here.
         */
        fun initParticipantComponent(): ParticipantComponentApi {
             return ParticipantComponent.initAndGet(AppComponent.get())
        }

        /**
         * Its only extra dependency is participant.
         */
        fun initAppointmentCrudComponent(): AppointmentCrudComponentApi {
             return AppointmentCrudComponent.initAndGet(
                    AppComponent.get(),
                    initParticipantComponent())
        }

        fun initAppointmentsHostScreenComponent(): AppointmentsHostScreenComponentApi {
            return AppointmentsHostScreenComponent.initAndGet(AppComponent.get(),
                    initAppointmentQueuesComponent(),
                    initAppointmentPushComponent())
        }


        /**
         * Leaf builder; the list component is its only caller here.
         */
        @JvmStatic
        fun initAppointmentEstimatedTimeComponent(): AppointmentEstimatedTimeComponentApi {
            return AppointmentEstimatedTimeComponent.initAndGet(AppComponent.get())
        }

        /**
         * Leaf builder; not called by any other method here despite its wider indentation.
         */
        @JvmStatic
          fun initLoggerComponent(): LoggerComponentApi {
              return LoggerComponent.initAndGet(AppComponent.get())
        }

        /**
         * The FeatureProxyInjector. qualifier resolves to the same companion methods as the
         * unqualified calls used elsewhere. Through user update, this pulls in the full
         * appointment-list tree.
         */
        @JvmStatic
        fun initAccountComponent(): AccountComponentApi {
            return AccountComponent.initAndGet(AppComponent.get(),
                    FeatureProxyInjector.initFileManagerComponent(),
                    FeatureProxyInjector.initUserUpdateComponent())
        }

        /**
         * Leaf builder that needs only the app component.
         */
        @JvmStatic
        fun initLoginComponent(): LoginComponentApi {
            return LoginComponent.initAndGet(AppComponent.get())
        }

        fun initAvailabilityCalendarComponent(): AvailabilityCalendarComponentApi {
            return AvailabilityCalendarComponent.initAndGet(AppComponent.get())
        }

        /**
         * Combines the file manager with the full details tree, so it inherits that tree's two
         * list builds and 31 filters builds per call.
         */
        fun initDetailsGalleryScreenComponent(): DetailsGalleryScreenComponentApi {
            return DetailsGalleryScreenComponent.initAndGet(AppComponent.get(),
                                        initFileManagerComponent(),
                                         initAppointmentDetailsComponent())
        }

    }
}
