/*
 * A started Android service that, given one of three intent actions, resumes the user's active
 * conversation or accepts or declines an incoming one, then stops itself. onCreate builds the
 * session-restore DI component and injects the use cases, and onStartCommand routes each action to
 * a handler. Each handler subscribes an observer to a use case and registers it in one shared
 * CompositeDisposable. Most callbacks end either in restoreConversation, which launches the
 * conversation activity, or in stopSelf. Audio-external conversations first pass a SIP restore
 * check, and a failed check ends the conversation instead; onDestroy cancels pending work and
 * resets the component.
 */
package com.elravia.telemed.components.session_restore.presentation.service

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder

import androidx.core.app.NotificationManagerCompat

import com.elravia.telemed.components.conversations.domain.interactor.AcceptConversationUseCase
import com.elravia.telemed.components.conversations.domain.interactor.DeclineConversationUseCase
import com.elravia.telemed.components.conversations.domain.interactor.EndConversationUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SipRestoreSessionCheckUseCase
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.domain.model.ConversationType
import com.elravia.telemed.components.conversations.domain.model.SipSessionRestoreException
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.session_restore.domain.interactor.GetActiveConversationUseCase
import com.elravia.telemed.components.session_restore.domain.model.ActiveConversation
import com.elravia.telemed.components.session_restore.domain.model.NoActiveConversationException
import com.elravia.telemed.components.session_restore.presentation.di.SessionRestoreComponent
import com.elravia.telemed.components.utils.ArgumentProvider
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

import org.apache.log4j.Logger

class ConversationService : @Suppress("DEPRECATION")
Service() {

    companion object {
        val LOG: Logger = FemiLogger.getLogger(ConversationService::class.java)
        /**
         * The three action strings below are the only actions onStartCommand acts on; FROM_VIDEO
         * is an extra key read as a boolean that defaults to false.
         */
        const val RESTORE_SESSION = "com.elravia.telemed.components.sessionrestore.RESTORE_SESSION"
        const val ACCEPT_CONVERSATION = "com.elravia.telemed.components.sessionrestore.ACCEPT_CONVERSATION"
        const val DECLINE_CONVERSATION = "com.elravia.telemed.components.sessionrestore.DECLINE_CONVERSATION"
        const val FROM_VIDEO = "com.elravia.chatFromVideo"
    }

    /**
     * Null until onCreate, which is why callers use safe calls; it holds every use-case
     * subscription so onDestroy can cancel any still running.
     */
    private var disposable: CompositeDisposable? = null

    @Inject
    lateinit var getActiveConversationUseCase: GetActiveConversationUseCase
    @Inject
    lateinit var endConversationUseCase: EndConversationUseCase
    @Inject
    lateinit var declineConversationUseCase: DeclineConversationUseCase
    @Inject
    lateinit var acceptConversationUseCase: AcceptConversationUseCase
    @Inject
    lateinit var consultationMapper: ConversationMapper
    @Inject
    lateinit var argumentProvider: ArgumentProvider
    @Inject
    lateinit var sipRestoreSessionCheckUseCase: SipRestoreSessionCheckUseCase

    override fun onCreate() {
        super.onCreate()
        LOG.debug("Started")
        // The component must exist before inject runs, and inject must run before any lateinit
        // field is touched; onDestroy resets it.
        FeatureProxyInjector.initSessionRestoreComponent()
        SessionRestoreComponent.get().inject(this)
        disposable = CompositeDisposable()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LOG.debug("onStartCommand")
        // An intent that is null or has no action triggers no work and only returns the default
        // start mode.
        if (intent == null || intent.action == null) {
            return super.onStartCommand(intent, flags, startId)
        }

        // Extras are read for every action, but only ACCEPT and DECLINE use them; for those
        // actions, requireNotNull throws IllegalArgumentException if either extra is missing.
        val conversationModel = intent.getParcelableExtra<ConversationModel>("ConversationModelKey")
        val appointmentId = intent.getStringExtra("AppointmentIdKey")
        val fromVideo = intent.getBooleanExtra(FROM_VIDEO, false)

        // Any other action string is ignored, with no use case run and no stopSelf.
        when (intent.action) {
            RESTORE_SESSION -> restoreSession(fromVideo)
            ACCEPT_CONVERSATION -> acceptConversation(requireNotNull(appointmentId), requireNotNull(conversationModel))
            DECLINE_CONVERSATION -> declineConversation(requireNotNull(appointmentId), requireNotNull(conversationModel))
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun acceptConversation(appointmentId: String, conversationModel: ConversationModel) {
        val notificationManager = NotificationManagerCompat.from(this)
        // The conversation id doubles as the notification id, so the notification for this
        // conversation is removed before the network call, whatever its result.
        notificationManager.cancel(conversationModel.conversationId)

        val composite = disposable
        composite?.add(acceptConversationUseCase.invoke(object : DisposableSingleObserver<Conversation>() {
            override fun onSuccess(acceptedConversation: Conversation) {
                LOG.debug("Accept consultation success")
                // Passing incoming as false means restoreConversation always chooses the
                // consultation action here, never the call screen.
                restoreConversation(acceptedConversation, appointmentId, false)
                stopSelf()
            }

            override fun onError(e: Throwable) {
                LOG.error("Failed to decline consultation")
                stopSelf()
            }
        }, AcceptConversationUseCase.Params.acceptConversation(conversationModel.conversationId)))
    }

    private fun declineConversation(appointmentId: String, conversationModel: ConversationModel) {
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancel(conversationModel.conversationId)

        // Declining only changes the conversation's state and cancels its notification; no
        // activity is opened on either outcome.
        disposable?.add(declineConversationUseCase.invoke(object : DisposableSingleObserver<Conversation>() {
            override fun onSuccess(t: Conversation) {
                LOG.debug("Conversation declined from service")
                stopSelf()
            }

            override fun onError(e: Throwable) {
                LOG.debug("Can't decline conversation from service: $e")
                stopSelf()
            }

        }, DeclineConversationUseCase.Params.declineConversation(conversationModel.conversationId)))
    }

    private fun restoreSession(fromVideo: Boolean) {
        disposable?.add(getActiveConversationUseCase.invoke(object : DisposableSingleObserver<ActiveConversation>() {
            override fun onSuccess(activeConversation: ActiveConversation) {
                // When the start came from an ongoing video, the session is already live, so the
                // service only stops.
                if (!fromVideo) {
                    // Type 1 is a SIP conversation, which has to be checked before restoring
                    when (activeConversation.conversation.type) {
                        // Video conversations are reopened directly, keeping the incoming flag so
                        // a still-ringing call opens the call screen.
                        ConversationType.VIDEO -> restoreConversation(activeConversation.conversation, activeConversation.appointmentId, activeConversation.incoming)
                        ConversationType.AUDIO_EXTERNAL -> checkSipCanBeRestored(activeConversation)
                    }
                } else {
                    LOG.debug("Video is already started, no need to restart")
                    stopSelf()
                }
            }

            override fun onError(e: Throwable) {
                // Having no active conversation is the expected empty case, logged at info rather
                // than as an error.
                if (e is NoActiveConversationException) {
                    LOG.info("User has no active conversations in session")
                } else {
                    LOG.error("Can't restore session $e")
                }
                stopSelf()
            }

        }, Unit))
    }

    private fun disconnectSip(activeConversation: ActiveConversation) {
        LOG.debug("Disconnecting SIP conversation...")
        // Ends the conversation whose SIP session could not be restored; stopSelf runs on both
        // success and error.
        endConversationUseCase.invoke(
                object : DisposableSingleObserver<Conversation>() {
                    override fun onSuccess(t: Conversation) {
                        LOG.error("Successfully terminated SIP consultation with [Disconnected] status")
                        stopSelf()
                    }

                    override fun onError(e: Throwable) {
                        LOG.error("Exception occurred while disconnection previously created SIP consultation $e")
                        stopSelf()
                    }
                }.also { disposable?.add(it) },
                EndConversationUseCase.Params.endConversation(activeConversation.conversation.id, true)
        )
    }

    internal fun checkSipCanBeRestored(activeConversation: ActiveConversation) {
        sipRestoreSessionCheckUseCase.invoke(object : DisposableCompletableObserver() {
            override fun onComplete() {
                LOG.debug("Going to restore sip")
                restoreConversation(activeConversation.conversation, activeConversation.appointmentId, activeConversation.incoming)
            }

            override fun onError(e: Throwable) {
                LOG.error("Can't restore SIP call: $e. Disconnecting...")
                // Only a SipSessionRestoreException leads to ending the conversation; any other
                // failure leaves it as it is and just stops the service.
                if(e is SipSessionRestoreException) {
                    disconnectSip(activeConversation)
                } else {
                    stopSelf()
                }
            }

        }.also { disposable?.add(it) }, SipRestoreSessionCheckUseCase.Params.sipCheckRestoreSession(activeConversation.conversation.id))
    }

    internal fun restoreConversation(conversation: Conversation, appointmentId: String, incoming: Boolean) {
        val intent = Intent(this@ConversationService, argumentProvider.conversationActivityClass)
        val action: String
        // For example, status CREATED with incoming true opens the call screen action; CREATED but
        // outgoing, or any other status, opens the consultation action.
        if (conversation.status == ConversationStatus.CREATED && incoming) {
            action = "com.elravia.androidsdk.consultation.call_screen_action"
        } else {
            action = "com.elravia.androidsdk.consultation.consultation_action"
        }
        LOG.debug("Going to start consultation activity with action $action")
        intent.action = action
        // The domain Conversation is mapped to the parcelable ConversationModel under the same
        // keys that onStartCommand reads.
        intent.putExtra("ConversationModelKey", consultationMapper.map(conversation))
        intent.putExtra("AppointmentIdKey", appointmentId)
        // Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK, since there is
        // no calling activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val packageManager: PackageManager? = this.packageManager
        // If no activity resolves for this intent, nothing is launched, but the service still
        // stops.
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        LOG.debug("Destroying")
        // Disposing cancels in-flight use cases so their callbacks don't start activities or call
        // stopSelf on a destroyed service.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        // Pairs with initSessionRestoreComponent in onCreate, so the next start builds and injects
        // a fresh component.
        SessionRestoreComponent.resetComponent()
    }

    /**
     * The service is only started, never bound; returning null rejects binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
