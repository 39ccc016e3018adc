/*
 * Lets the user invite someone to a conversation by email, phone number or both. Pressing invite
 * checks each field and stores any error on the field's enclosing TextInputLayout. It then reads
 * those errors back and, if there are none, sends an InviteParticipantModel to the view model and
 * closes the dialog. Editing a field clears its error straight away. Injection has to run before
 * the view model is fetched, because the fetch uses the injected factory.
 */
package com.elravia.telemed.components.conversations.presentation.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.R
import com.elravia.telemed.components.account.presentation.view.getFormattedPhoneNumberWithPlusSign
import com.elravia.telemed.components.getString
import com.elravia.telemed.components.setBackground
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationComponent
import com.elravia.telemed.components.conversations.presentation.model.InviteParticipantModel
import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory
import com.elravia.telemed.components.conversations.presentation.view_model.InviteParticipantViewModel
import com.elravia.telemed.components.dialogs.FemiBaseDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_invite_participant.*

class InviteParticipantDialog() : FemiBaseDialog() {

    // The only way to set the conversation id. With the no-arg constructor and no arguments,
    // reading conversationId makes requireArguments throw IllegalStateException.
    constructor(conversationId: Int) : this() {
        arguments = bundleOf(CONVERSATION_ID to conversationId)
    }

    companion object {
        val TAG: String = "InviteParticipantDialog"
        private const val CONVERSATION_ID = "conversation_id"
    }

    // Kept in the arguments, so a dialog the system recreates invites to the same conversation.
    private val conversationId: Int get() = requireArguments().getInt(CONVERSATION_ID)

    @Inject
    lateinit var factory: ConversationViewModelFactory
    private lateinit var viewModel: InviteParticipantViewModel

    override fun getLayout(): Int {
        return R.layout.dialog_invite_participant
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the next statement, which reads the lateinit factory and would throw
        // UninitializedPropertyAccessException if it were still unset.
        ConversationComponent.get().inject(this)
        // Passing this scopes the view model to the dialog fragment, not to the hosting activity.
        viewModel =
            ViewModelProviders.of(this, factory).get(InviteParticipantViewModel::class.java)


        // Clears the error on every edit, so an old message does not stay up until the next invite
        // press.
        email_input_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                email_input_et.setErrorText(null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        phone_input_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                phone_input_et.setErrorText(null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        cancle_btn.setOnClickListener { dismiss() }

        invite_btn.setOnClickListener {
            // A null read is treated as an empty field, so the emptiness checks below only need to
            // handle "".
            val email = email_input_et.getString() ?: ""
            val phone = phone_input_et.getString() ?: ""

            // Leaving one field empty is allowed; leaving both empty is not.
            val bothEmpty = email.isEmpty() && phone.isEmpty()

            // When both fields are empty, both get an error
            email_input_et.setErrorText(
                if (!bothEmpty && (email.isEmpty() || isValidEmail(email))) null else getString(
                    R.string.MyAccount_Details_Edit_InvalidEmailFormatError
                )
            )

            phone_input_et.setErrorText(
                if (!bothEmpty && (phone.isEmpty() || isPhoneStringValid(phone))) null else getString(
                    R.string.MyAccount_Details_Edit_InvalidPhoneNoFormatError
                )
            )

            // The decision is read back from the layouts that setErrorText just wrote. If the
            // field's grandparent is not a TextInputLayout, no error can be stored and the check
            // passes.
            if (email_input_et.getErrorText() == null) {
                if (phone_input_et.getErrorText() == null) {
                    // The email is sent as typed, possibly empty. The phone always goes through
                    // the plus-sign formatter.
                    viewModel.inviteParticipant(
                        InviteParticipantModel(
                            conversationId,
                            email,
                            phone.getFormattedPhoneNumberWithPlusSign()
                        )
                    )
                    // Closes as soon as the request is handed over, without waiting for any
                    // result.
                    dismiss()
                }
            }
        }
    }

    // Goes up two parents because TextInputLayout puts its edit text inside an inner frame.
    private fun TextInputEditText.getErrorText(): String? = (parent.parent as? TextInputLayout)?.error?.toString()

    // Besides the error text, swaps the field background between the normal and error drawables.
    private fun TextInputEditText.setErrorText(value: String?) {
        (parent.parent as? TextInputLayout)?.error = value
        setBackground(
            if (value == null)
                R.drawable.editor_field_bg
            else
                R.drawable.editor_field_error_bg
        )
    }

    // The number must pass both Android's loose Patterns.PHONE match on the raw text and
    // libphonenumber's check of the plus-sign version. That version is parsed with no default
    // region, so it needs a country code. Any exception, such as a parse failure, counts as
    // invalid.
    private fun isPhoneStringValid(mobileNoText: String): Boolean {
        return try {
            val isValid = Patterns.PHONE.matcher(mobileNoText).matches()

            val phoneNumberUtil = PhoneNumberUtil.createInstance(requireContext())
            val phoneNumberObject: Phonenumber.PhoneNumber = phoneNumberUtil.parse(mobileNoText.getFormattedPhoneNumberWithPlusSign(), null)

            isValid && phoneNumberUtil.isValidNumber(phoneNumberObject)
        } catch (exe: Exception) {
            return false
        }
    }

    private fun isValidEmail(emailTxt: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(emailTxt).matches()
    }

    // Back presses and outside touches are turned off, so the dialog closes only through
    // cancle_btn or a successful invite.
    override fun onResume() {
        super.onResume()
        dialog?.apply {
            setCancelable(false)
        }

        dialog?.setCanceledOnTouchOutside(false)
    }
}
