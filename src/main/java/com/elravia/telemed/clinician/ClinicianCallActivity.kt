package com.elravia.telemed.clinician

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elravia.telemed.components.ICallView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.conversations.domain.model.ConversationType
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.components.conversations.presentation.view.ConversationActivity
import com.elravia.telemed.components.conversations.presentation.view.SipConversationFragment
import com.elravia.telemed.components.conversations.presentation.view.VideoConversationFragment
import com.elravia.telemed.components.di.injector.FeatureProxyInjector

/**
 * The clinician's call screen (argumentProvider.conversationActivityClass): AppointmentCallFragment
 * starts it with the conversation the clinician started. Type 0 is the video call, 1 the phone (SIP)
 * call; the appointment's tabs open over it. Ending the call returns to the details.
 */
class ClinicianCallActivity : AppCompatActivity(), ConversationActivity, ICallView, IToolbarController {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The call screens read the user updates' component (the caller's name and availability).
        FeatureProxyInjector.initUserUpdateComponent()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.call_screen_layout)
        if (savedInstanceState != null) return

        val conversationModel = intent.getParcelableExtra<ConversationModel>(ConversationModel.Key)!!
        val appointmentId = intent.getStringExtra(ConversationModel.AppointmentIdKey)!!
        val fragment = if (conversationModel.type == ConversationType.AUDIO_EXTERNAL) {
            SipConversationFragment.newInstance(appointmentId, conversationModel)
        } else {
            VideoConversationFragment.newInstance(appointmentId, conversationModel)
        }
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment, fragment.javaClass.simpleName).commit()
    }

    override fun conversationEnded() {
        finish()
    }

    override fun backToChat(conversationTime: Long?, appointmentId: String?, callerName: String?) {
    }

    override fun bringToFront() {
    }

    override fun setToolbarTitle(title: String) {
    }
}
