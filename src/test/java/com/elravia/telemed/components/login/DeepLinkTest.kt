/*
 * Runs three deep links through one booted app and one backend store. An external-login link whose
 * token maps to patient 1002 lands on the terms screen. An appointment link asks for id and OTP,
 * then opens that appointment's chat and reports the install with the link's userId. A
 * password-reset link goes through two refusals to a saved password. Each store record is added
 * before its link is launched, because the app looks it up when it handles the link.
 */
package com.elravia.telemed.components.login

import android.app.Activity
import android.content.Intent
import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.MeizuGoToSettingsDialog
import com.elravia.telemed.components.login.LoginScreens.dialog
import com.elravia.telemed.components.login.LoginScreens.enterIdAndOtp
import com.elravia.telemed.components.login.LoginScreens.launch
import com.elravia.telemed.components.login.LoginScreens.started
import com.elravia.telemed.components.login.LoginScreens.tap
import com.elravia.telemed.components.login.LoginScreens.tapInDialog
import com.elravia.telemed.components.login.LoginScreens.textShown
import com.elravia.telemed.components.login.LoginScreens.type
import com.elravia.telemed.components.login.LoginScreens.waitFor
import com.elravia.telemed.components.login.LoginScreens.waitForScreen
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment
import com.elravia.telemed.components.login.presentation.view.ResetPasswordFragment
import com.elravia.telemed.components.login.presentation.view.TermsFragment
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(AppTestRunner::class)
class DeepLinkTest {

    @Test
    fun `links open an appointment after the login, report the install, log in externally and reset a password`() {
        val app = AppHost.boot()
        val store = TestHost.backend().store()

        // Signed out, an external login link logs in its token's patient, who must accept the terms first.
        store.list("externalTokens").add(mutableMapOf<String, Any>("token" to "external-token-1002", "userId" to "1002"))
        val external = launch(AppHost.linkIntent(app, "https://links.example.org/en/externalLogin?token=external-token-1002"))
        waitForScreen<TermsFragment>(external)

        // Signed out, an appointment link asks for the login, then opens that appointment's chat
        // (on a Meizu phone after its background settings); its userId reports the install.
        ShadowBuild.setManufacturer("Meizu")
        // appointmentId names the chat to open, and userId is the value the install report must
        // carry. Both are read back below.
        val appointment = launch(AppHost.linkIntent(app, "https://links.example.org/en/appointments?orgId=300&appointmentId=5002&userId=77"))
        enterIdAndOtp(appointment, "123456789", "111111")
        waitFor("the Meizu dialog") { dialog(appointment) is MeizuGoToSettingsDialog }
        tapInDialog(appointment, R.id.ok_btn)
        // started takes the settings intent off the queue, and returning RESULT_OK for it lets the
        // app continue, so the next started call sees the chat intent.
        shadowOf(appointment).receiveResult(started(appointment), Activity.RESULT_OK, null)
        val chat = started(appointment)
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("5002", chat.getStringExtra("appointmentId"))
        // single() also checks that exactly one installation was reported.
        assertEquals("77", store.list("installations").single()["userId"])

        // A reset link from the e-mail: unequal passwords are refused on the screen, the current one by the server.
        store.list("passwordResets").add(mutableMapOf<String, Any>("token" to "reset-1", "userId" to "2001", "expiresAt" to store.now() + 600_000))
        // Handed over as the link's trampoline (NotificationHandleActivity) hands it: a cleared task.
        val link = AppHost.linkIntent(app, "https://links.example.org/en/new-password?token=reset-1")
        val reset = launch(link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        waitForScreen<ResetPasswordFragment>(reset)
        type(reset, R.id.new_password_et, "NewSecret2!")
        // The two fields differ, so the screen must show the mismatch message.
        type(reset, R.id.new_password_confirm_et, "NewSecret3!")
        tap(reset, R.id.save_btn)
        waitFor("the mismatch message") { textShown(reset, R.string.PasswordRecovery_Error_CreateNewPassword_PasswordDontMatch) }
        // As the comment above says, this is the account's current password, so the refusal comes
        // from the server and not the screen.
        type(reset, R.id.new_password_et, "Clinician1!")
        type(reset, R.id.new_password_confirm_et, "Clinician1!")
        tap(reset, R.id.save_btn)
        waitFor("the policy message") { textShown(reset, R.string.PasswordRecovery_Error_CreateNewPassword_PleaseUseNewPassword) }
        type(reset, R.id.new_password_et, "NewSecret2!")
        type(reset, R.id.new_password_confirm_et, "NewSecret2!")
        tap(reset, R.id.save_btn)
        waitFor("the success message") { textShown(reset, R.string.PasswordRecovery_CreateNewPassword_PasswordSuccessfullyChanged) }
        // After the success message the app returns to the login id screen, and the store then
        // holds the new password for user 2001.
        waitForScreen<LoginIdFragment>(reset)
        assertEquals("NewSecret2!", store.user("2001")["password"])
    }
}
