/*
 * Drives a screen for editing the signed-in user's account details: it loads the user and the
 * session permissions, fills the form from both, validates input and sends the changed fields for
 * saving. Two view models feed it through LiveData. AccountViewModel supplies the user, the avatar
 * picture states and the save states, and SessionViewModel supplies the permission data. The form
 * is built only once both the user and the permissions are present, so each of their observers
 * calls the same build step. Each field's visibility, editability and inclusion in the save
 * payload is gated per ResourceCode through the read, update and readAndUpdate checks. Unsaved
 * edits are found by comparing the payload built from the form with one built the same way from
 * the stored user.
 */
package com.elravia.telemed.components.account.presentation.view

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.elravia.telemed.components.R
import com.elravia.telemed.components.actionBar
import com.elravia.telemed.components.addColorText
import com.elravia.telemed.components.getString
import com.elravia.telemed.components.hideKeyboard
import com.elravia.telemed.components.takeStringIf
import com.elravia.telemed.components.account.presentation.di.AccountComponent
import com.elravia.telemed.components.account.presentation.view_model.AccountViewModel
import com.elravia.telemed.components.activities.FemiBasePermissionsActivity
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.components.common.AvatarView
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.fragments.settings.SettingsActivity
import com.elravia.telemed.components.session.presentation.di.component.SessionComponent
import com.elravia.telemed.components.session.presentation.view_model.SessionViewModel
import com.elravia.telemed.components.user_update.domain.model.UpdatedUserFields
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.components.utils.UserInfoHelper
import com.elravia.telemed.components.utils.dateFromNumericDateString
import com.elravia.telemed.components.utils.getFirstDayOf1900
import com.elravia.telemed.components.utils.getLocalizedTitle
import com.elravia.telemed.components.utils.getNumericDateString
import com.elravia.telemed.components.utils.monthFromNumericDateString
import com.elravia.telemed.components.utils.parseDateFromNumericDateString
import com.elravia.telemed.components.utils.yearFromNumericDateString
import com.elravia.telemed.components.utils.extentions.read
import com.elravia.telemed.components.utils.extentions.readAndUpdate
import com.elravia.telemed.components.utils.extentions.update
import com.elravia.telemed.core.base.presentation.navigation.OnBackPressedHandler
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.utils.FemiLogger
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_edit_account.*
import java.io.File
import java.util.Calendar
import java.util.Date
import org.apache.log4j.Logger

/**
 * Fragment hosting the edit form. It also implements OnBackPressedHandler, so back presses go
 * through onBackPressedHandle, where they are ignored during a save or routed to the discard
 * dialog when there are edits.
 */
class EditAccountFragment : BasicFragment(), OnBackPressedHandler {

    /**
     * Both view models are assigned in onViewCreated, so any method that touches them must run
     * after that point or the lateinit access will throw.
     */
    private lateinit var sessionViewModel: SessionViewModel
    private lateinit var accountViewModel: AccountViewModel
    /**
     * Collects the Disposables returned by each field's listen() call. The container is cleared in
     * onDestroyView, so the subscriptions do not outlive the view.
     */
    private val textListenersDisposable = CompositeDisposable()

    /**
     * Pairs of a stored title code and its localized label. The spinner is filled with the labels
     * in this order, so a spinner index maps straight back to a code by position.
     */
    private lateinit var titleSet: List<Pair<String, String>>

    /**
     * Same layout as titleSet but for gender. The list order must match the spinner's data,
     * because genderSelection reads the code by the selected index.
     */
    private lateinit var genderSet: List<Pair<String, String>>

    override var backPressMode: String = "EVENT_HANDLED_BY_THIS_FRAGMENT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The account component has to exist before onViewCreated calls AccountComponent.get().
        // onDestroyView resets it again.
        FeatureProxyInjector.initAccountComponent()
        // Built here rather than at field initialisation because resolving the localized labels
        // needs the fragment's context.
        titleSet = listOf(
            Pair("MR", getString(R.string.General_title_Mr)),
            Pair("MS", getString(R.string.General_title_Ms)),
            Pair("DR", getString(R.string.General_title_Dr)),
            Pair("PROFESSOR", getString(R.string.General_title_Prof))
        )
        genderSet = listOf(
            Pair("MALE", getString(R.string.patient_profile_male)),
            Pair("FEMALE", getString(R.string.patient_profile_female)),
            Pair("OTHER", getString(R.string.patient_profile_other)),
            Pair("UNKNOWN", getString(R.string.patient_profile_unknown))
        )

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to this fragment. flowUser starts the user load, and its
        // result comes back later through accountViewStates.
        val accountViewModelFactory = AccountComponent.get().accountViewModelFactory()
        accountViewModel = ViewModelProviders.of(this, accountViewModelFactory).get(AccountViewModel::class.java)
        accountViewModel.flowUser()

        val sessionViewModelFactory = SessionComponent.get().sessionViewModelFactory()
        sessionViewModel = ViewModelProviders.of(this, sessionViewModelFactory).get(SessionViewModel::class.java)
        // Permissions are requested here and arrive through sessionPermissionViewState. buildUi,
        // validation and the save payload all return early or yield nothing until this data is
        // present.
        sessionViewModel.getSessionPermissions()

        // When either container takes focus, which happens when focus leaves the text fields, the
        // soft keyboard is hidden.
        view.findViewById<FrameLayout>(R.id.root_acc_edit).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireActivity().hideKeyboard()
            }
        }
        view.findViewById<LinearLayout>(R.id.scrollable_layout).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireActivity().hideKeyboard()
            }
        }

        // Each listen() returns a Disposable. Adding them to one container lets all field
        // listeners be disposed together.
        textListenersDisposable.apply {
            add(given_name_et.listen())
            add(middle_name_et.listen())
            add(family_name_et.listen())
            add(phone_number_et.listen())
            add(additional_phone_number_et.listen())
            add(address_et.listen())
            add(profile_et.listen())
            add(birth_et.listen())
            add(email_et.listen())
        }

        // Selections are read from the spinners when saving
        title_spinner.setupListener { }
        gender_spinner.setupListener { }
        // The spinners show only the localized labels. Codes are looked up again by position when
        // the form is read.
        title_spinner.setupData(titleSet.map { it.second }.toTypedArray())
        gender_spinner.setupData(genderSet.map { it.second }.toTypedArray())
        load_pic_tv.setOnClickListener { showPictureOptionsDialog() }
        // Cancel only asks for confirmation when the form differs from the stored user. Otherwise
        // it leaves the screen directly.
        cancel_btn.setOnClickListener { if (hasChanges()) showDiscardDialog() else back() }
        save_btn.setOnClickListener {
            // Save runs in three steps: validate the visible rules, build the payload (null while
            // permissions are missing), then hand it to saveUser. The outcome comes back through
            // saveChangesViewStates.
            if (validateFields()) {
                val userFieldsForSave = getUserFieldsForSave()
                if (userFieldsForSave != null) {
                    accountViewModel.saveUser(userFieldsForSave)
                }
            }
        }
        birth_et.setBirthdateClickListener { showDatePicker() }

        // Observers are registered against viewLifecycleOwner, so they stop when the view is
        // destroyed. The click handlers above are already in place by the time any state is
        // delivered.
        subscribeToSessionViewStates()
        subscribeToTakePictureViewState()
        subscribeToShowPictureViewState()
        subscribeToAccountViewStates()
        subscribeToSaveViewStates()
    }

    private fun subscribeToSaveViewStates() {
        accountViewModel.saveChangesViewStates.observe(
            viewLifecycleOwner,
            Observer { this.setSaveViewState(it) }
        )
    }

    /**
     * Maps each save state to UI changes. The form stays locked from Loading until an error state
     * unlocks it, or until Complete leaves the screen.
     */
    private fun setSaveViewState(viewState: AccountViewModel.SaveChangesViewState) {
        when (viewState) {
            is AccountViewModel.SaveChangesViewState.Loading -> {
                // Passing false locks every editable control and shows the loader in place of the
                // check icon while the request runs.
                unblockUi(false)
            }
            is AccountViewModel.SaveChangesViewState.Complete -> {
                // On success a confirmation is shown and the fragment pops itself off the back
                // stack.
                Snackbar.make(
                    view!!.findViewById(R.id.root_acc_edit),
                    R.string.MyAccount_Details_DetailsUpdated_Message,
                    Snackbar.LENGTH_SHORT
                )
                    .show()
                back()
            }
            is AccountViewModel.SaveChangesViewState.AlreadyUsedEmailError -> {
                // The form is unlocked first so the user can correct the email field that carries
                // the error.
                unblockUi(true)
                view!!.findViewById<TextInputEditText>(R.id.email_et)
                    .setErrorStringRes(R.string.MyAccount_Details_Edit_EmailAlreadyUsedError)
            }
            is AccountViewModel.SaveChangesViewState.Error -> {
                // Any other failure shows a generic message and unlocks the form, keeping the
                // entered values so the save can be retried.
                Snackbar.make(
                    view!!.findViewById(R.id.root_acc_edit),
                    R.string.General_Error_InternalServerError,
                    Snackbar.LENGTH_SHORT
                )
                    .show()
                unblockUi(true)
            }
        }
    }

    private fun subscribeToSessionViewStates() {
        // A permission update alone may not be enough to fill the form. buildUi does nothing until
        // the user has also been loaded.
        sessionViewModel.sessionPermissionViewState.observe(
            viewLifecycleOwner,
            Observer {
                buildUi()
            }
        )
    }

    private fun subscribeToAccountViewStates() {
        accountViewModel.accountViewStates.observe(
            viewLifecycleOwner, Observer {
                // The user stream is stopped as soon as a state arrives, and the form is then
                // built from the current value. Later user changes are therefore not pushed over
                // the user's edits.
                accountViewModel.stopListenUser()
                buildUi()
            }
        )
    }

    /**
     * Locks or unlocks the form. Each field becomes editable only when both its update permission
     * and the unblocked flag are true, so unlocking never enables a field the user may not change.
     * With no permission data loaded, the method changes nothing.
     */
    private fun unblockUi(unblocked: Boolean) {
        val value = sessionViewModel.sessionPermissionViewState.value
        val data = if (value is DataViewState.Data) value.data else null
        if (data != null) {
            // A single name permission covers the title spinner and all three name fields.
            val mayChangeTitle = data.update(ResourceCode.USER_ACCOUNT_NAME)
            view!!.findViewById<TextView>(R.id.load_pic_tv).isClickable = unblocked
            view!!.findViewById<TextView>(R.id.save_btn).isClickable = unblocked
            // The loader and the check icon are mutually exclusive. For example, unblocked = false
            // shows the loader and hides the check.
            view!!.findViewById<View>(R.id.save_loader).visibility = if (unblocked) GONE else VISIBLE
            view!!.findViewById<View>(R.id.save_check).visibility = if (unblocked) VISIBLE else GONE
            view!!.findViewById<TextView>(R.id.cancel_btn).isClickable = unblocked

            view!!.findViewById<TitleSpinner>(R.id.title_spinner).isEnabled = mayChangeTitle && unblocked
            view!!.findViewById<TextInputEditText>(R.id.given_name_et).setEditable(mayChangeTitle && unblocked)
            view!!.findViewById<TextInputEditText>(R.id.middle_name_et).setEditable(mayChangeTitle && unblocked)
            view!!.findViewById<TextInputEditText>(R.id.family_name_et).setEditable(mayChangeTitle && unblocked)
            view!!.findViewById<GenderSpinner>(R.id.gender_spinner).isEnabled = data.update(ResourceCode.USER_ACCOUNT_GENDER) && unblocked
            view!!.findViewById<TextInputEditText>(R.id.birth_et).setEditable(data.update(ResourceCode.USER_ACCOUNT_DATE_OF_BIRTH) && unblocked)
            view!!.findViewById<TextInputEditText>(R.id.phone_number_et).setEditable(data.update(ResourceCode.USER_ACCOUNT_PHONE_NUMBER) && unblocked)
            view!!.findViewById<TextInputEditText>(R.id.additional_phone_number_et).setEditable(data.update(ResourceCode.USER_ACCOUNT_ADDITIONAL_PHONE_NUMBER) && unblocked)
            view!!.findViewById<TextInputEditText>(R.id.email_et).setEditable(data.update(ResourceCode.USER_ACCOUNT_EMAIL) && unblocked)
            view!!.findViewById<TextInputEditText>(R.id.address_et).setEditable(data.update(ResourceCode.USER_ACCOUNT_ADDRESS) && unblocked)
            view!!.findViewById<TextInputEditText>(R.id.profile_et).setEditable(data.update(ResourceCode.USER_ACCOUNT_DESCRIPTION) && unblocked)

        }
    }

    /**
     * Fills every form field from the loaded user. The read check decides whether a field is shown
     * at all, and the update check decides whether it can be edited. It is called from both the
     * account and permission observers and acts only when both values are present, so whichever
     * arrives second fills the form.
     */
    private fun buildUi() {
        val viewState = accountViewModel.accountViewStates.value
        var patient: User? = null
        if (viewState is AccountViewModel.ViewState.LoadAccountViewState) {
            patient = viewState.user
        }
        val value = sessionViewModel.sessionPermissionViewState.value
        val data = if (value is DataViewState.Data) value.data else null

        // If either the user or the permissions are still missing, the method returns without
        // touching the views and waits for the other observer to call it again.
        if (patient != null && data != null) {
            val mayChangeTitle = data.update(ResourceCode.USER_ACCOUNT_NAME)
            val mayViewTitle = data.read(ResourceCode.USER_ACCOUNT_NAME)
            with(view!!.findViewById<AvatarView>(R.id.avatar_view)) {
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_AVATAR)) VISIBLE else GONE
                // Initials on a colored background appear only when the user has no avatar. With
                // an avatar, the initials are blank and the background is transparent so the
                // loaded image shows through.
                val initials: String = if (patient.avatar.isEmpty()) {
                    UserInfoHelper.getUserIconText(patient.firstName, patient.lastName)
                } else {
                    ""
                }
                setAvatarBackgroundColor(
                    if (patient.avatar.isEmpty()) {
                        resources.getColor(R.color.colorPrimary)
                    } else {
                        Color.TRANSPARENT
                    }
                )
                setInitials(initials)
            }
            GlideApp.with(view!!.findViewById<AvatarView>(R.id.avatar_view).image)
                .load(patient.avatar)
                .transform(CircleCrop())
                .into(view!!.findViewById<AvatarView>(R.id.avatar_view).image)
            view!!.findViewById<TextView>(R.id.load_pic_tv).apply {
                // The upload/change button needs readAndUpdate, while the avatar itself only needs
                // read. A user who may view but not change the avatar sees the picture without the
                // button.
                visibility = if (data.readAndUpdate(ResourceCode.USER_ACCOUNT_AVATAR)) VISIBLE else GONE
                text = if (patient.avatar.isEmpty()) {
                    getString(R.string.MyAccount_Upload_Avatar)
                } else {
                    getString(R.string.MyAccount_Change_Avatar)
                }
            }
            // The label is styled and given the optional marker. It is hidden together with the
            // spinner when the name cannot be read.
            with(view!!.findViewById<TextView>(R.id.title_tv)) {
                addColorText(R.string.MyAccount_Details_Edit_UserTitle, R.color.medium_black)
                addOptionalSuffix()
                visibility = if (mayViewTitle) VISIBLE else GONE
            }
            with(view!!.findViewById<TitleSpinner>(R.id.title_spinner)) {
                visibility = if (mayViewTitle) VISIBLE else GONE
                // Titles are matched by their localized label, not by code. If there is no
                // localized title or no label matches, indexOfFirst gives -1, takeIf drops it, and
                // the spinner keeps its current selection.
                patient.getLocalizedTitle(resources)?.let { title ->
                    titleSet.indexOfFirst {
                        it.second == title
                    }.takeIf {
                        it >= 0
                    }?.let { setSelection(it) }
                }
                isEnabled = mayChangeTitle
            }
            view!!.findViewById<View>(R.id.given_name_tv).visibility = if (mayViewTitle) VISIBLE else GONE
            with(view!!.findViewById<TextInputEditText>(R.id.given_name_et)) {
                visibility = if (mayViewTitle) VISIBLE else GONE
                setEditable(mayChangeTitle)
                setText(patient.firstName)
            }
            with(view!!.findViewById<TextView>(R.id.middle_name_tv)) {
                addColorText(R.string.MyAccount_Details_Edit_MiddleName, R.color.medium_black)
                addOptionalSuffix()
                visibility = if (mayViewTitle) VISIBLE else GONE
            }
            with(view!!.findViewById<TextInputEditText>(R.id.middle_name_et)) {
                visibility = if (mayViewTitle) VISIBLE else GONE
                setEditable(mayChangeTitle)
                setText(patient.middleName)
            }
            view!!.findViewById<TextView>(R.id.family_name_tv).visibility = if (mayViewTitle) VISIBLE else GONE
            with(view!!.findViewById<TextInputEditText>(R.id.family_name_et)) {
                visibility = if (mayViewTitle) VISIBLE else GONE
                setEditable(mayChangeTitle)
                setText(patient.lastName)
            }
            with(view!!.findViewById<TextView>(R.id.gender_tv)) {
                addColorText(R.string.MyAccount_Details_Edit_Gender, R.color.medium_black)
                addOptionalSuffix()
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_GENDER)) VISIBLE else GONE
            }
            with(view!!.findViewById<GenderSpinner>(R.id.gender_spinner)) {
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_GENDER)) VISIBLE else GONE
                // Gender is matched by stored code. For example, gender "FEMALE" gives index 1,
                // which selects the second spinner entry. An unknown code gives -1 and leaves the
                // selection unchanged.
                genderSet.indexOfFirst {
                    it.first == patient.gender
                }.takeIf {
                    it >= 0
                }?.let { setSelection(it) }
                isEnabled = data.update(ResourceCode.USER_ACCOUNT_GENDER)
            }

            with(view!!.findViewById<TextView>(R.id.birth_tv)) {
                addColorText(
                    R.string.MyAccount_Details_Edit_DateOfBirth,
                    R.color.medium_black
                )
                addOptionalSuffix()
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_DATE_OF_BIRTH)) VISIBLE else GONE
            }
            with(view!!.findViewById<TextInputEditText>(R.id.birth_et)) {
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_DATE_OF_BIRTH)) VISIBLE else GONE
                setEditable(data.update(ResourceCode.USER_ACCOUNT_DATE_OF_BIRTH))
                // dateOfBirth is held as epoch milliseconds in a string. A null or non-numeric
                // value such as "abc" fails toLongOrNull and leaves the field empty.
                setText(
                    patient.dateOfBirth?.toLongOrNull()
                        ?.let { Date(it) }
                        ?.let { it.getNumericDateString() }
                        ?: ""
                )
            }
            view!!.findViewById<TextView>(R.id.phone_number_tv).visibility = if (data.read(ResourceCode.USER_ACCOUNT_PHONE_NUMBER)) VISIBLE else GONE
            with(view!!.findViewById<TextInputEditText>(R.id.phone_number_et)) {
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_PHONE_NUMBER)) VISIBLE else GONE
                setEditable(data.update(ResourceCode.USER_ACCOUNT_PHONE_NUMBER))
                setText(patient.phoneNumber.getFormattedPhoneNumber())
            }
            with(view!!.findViewById<TextView>(R.id.additional_phone_number_tv)) {
                addColorText(
                    R.string.MyAccount_Details_Edit_AdditionalPhoneNumber,
                    R.color.medium_black
                )
                addOptionalSuffix()
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_ADDITIONAL_PHONE_NUMBER)) VISIBLE else GONE
            }
            with(view!!.findViewById<TextInputEditText>(R.id.additional_phone_number_et)) {
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_ADDITIONAL_PHONE_NUMBER)) VISIBLE else GONE
                setEditable(data.update(ResourceCode.USER_ACCOUNT_ADDITIONAL_PHONE_NUMBER))
                setText(patient.additionalPhoneNumber.getFormattedPhoneNumber())
            }
            with(view!!.findViewById<TextView>(R.id.email_tv)) {
                // When the organisation requires an email, the label is not styled and gets no
                // optional marker, so it keeps its layout text.
                if (!emailRequired()) {
                    addColorText(R.string.MyAccount_Details_Edit_Email, R.color.medium_black)
                    addOptionalSuffix()
                }
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_EMAIL)) VISIBLE else GONE
            }
            with(view!!.findViewById<TextInputEditText>(R.id.email_et)) {
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_EMAIL)) VISIBLE else GONE
                setEditable(data.update(ResourceCode.USER_ACCOUNT_EMAIL))
                setText(patient.email)
            }
            with(view!!.findViewById<TextView>(R.id.id_tv)) {
                addColorText(R.string.MyAccount_Details_Edit_ID, R.color.medium_black)
                addOptionalSuffix()
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_EXTERNAL_ID)) VISIBLE else GONE
            }
            with(view!!.findViewById<TextInputEditText>(R.id.id_et)) {
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_EXTERNAL_ID)) VISIBLE else GONE
                setEditable(false) // This field should never be editable
                setText(patient.policyId ?: "")
            }
            with(view!!.findViewById<TextView>(R.id.address_tv)) {
                addColorText(R.string.MyAccount_Details_Edit_Address, R.color.medium_black)
                addOptionalSuffix()
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_ADDRESS)) VISIBLE else GONE
            }
            with(view!!.findViewById<TextInputEditText>(R.id.address_et)) {
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_ADDRESS)) VISIBLE else GONE
                setEditable(data.update(ResourceCode.USER_ACCOUNT_ADDRESS))
                setText(patient.address)
            }
            with(view!!.findViewById<TextView>(R.id.profile_tv)) {
                addColorText(R.string.MyAccount_Details_Edit_Profile, R.color.medium_black)
                addOptionalSuffix()
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_DESCRIPTION)) VISIBLE else GONE
            }
            with(view!!.findViewById<TextInputEditText>(R.id.profile_et)) {
                visibility = if (data.read(ResourceCode.USER_ACCOUNT_DESCRIPTION)) VISIBLE else GONE
                setEditable(data.update(ResourceCode.USER_ACCOUNT_DESCRIPTION))
                setText(patient.description)
            }
        }
    }

    /**
     * Checks only the fields the user may update, and marks every failing field instead of
     * stopping at the first one, so all errors appear at once. When permissions have not loaded,
     * nothing is checked and the result is true. The save click then still does nothing, because
     * getUserFieldsForSave returns null.
     */
    private fun validateFields(): Boolean {
        val value = sessionViewModel.sessionPermissionViewState.value
        var result = true
        if (value is DataViewState.Data) {
            val patientPermissions = value.data

            if (patientPermissions != null) {
                val mayChangeTitle = patientPermissions.update(ResourceCode.USER_ACCOUNT_NAME)
                val mayChangePhone = patientPermissions.update(ResourceCode.USER_ACCOUNT_PHONE_NUMBER)
                val mayChangeAdditionalPhone = patientPermissions.update(ResourceCode.USER_ACCOUNT_ADDITIONAL_PHONE_NUMBER)
                val mayChangeEmail = patientPermissions.update(ResourceCode.USER_ACCOUNT_EMAIL)

                // Given and family names are required whenever the name permission allows editing.
                // The middle name is never checked.
                if (mayChangeTitle) {
                    if (view!!.findViewById<EditText>(R.id.given_name_et).getString().isNullOrEmpty()) {
                        view!!.findViewById<TextInputEditText>(R.id.given_name_et)
                            .setErrorStringRes(R.string.MyAccount_Details_Edit_GivenNameIsReuiredError)
                        result = false
                    }
                }
                if (mayChangeTitle) {
                    if (view!!.findViewById<EditText>(R.id.family_name_et)
                        .getString().isNullOrEmpty()
                    ) {
                        view!!.findViewById<TextInputEditText>(R.id.family_name_et)
                            .setErrorStringRes(R.string.MyAccount_Details_Edit_FamilyNameIsReuiredError)
                        result = false
                    }
                }
                if (mayChangePhone) {
                    if (view!!.findViewById<EditText>(R.id.phone_number_et).getString().isNullOrEmpty()) {
                        view!!.findViewById<TextInputEditText>(R.id.phone_number_et)
                            .setErrorStringRes(R.string.MyAccount_Details_Edit_MobilePhoneReuiredError)
                        result = false
                    }
                }
                // The format check runs only on a non-empty number. An empty phone field therefore
                // gets only the required error, not a second format error.
                if (mayChangePhone) {
                    if (view!!.findViewById<EditText>(R.id.phone_number_et).getString().isNullOrEmpty().not()) {
                        val phone = view!!.findViewById<EditText>(R.id.phone_number_et).getString()
                        if (phone != null && !isPhoneStringValid(phone)) {
                            view!!.findViewById<TextInputEditText>(R.id.phone_number_et)
                                .setErrorStringRes(R.string.MyAccount_Details_Edit_InvalidPhoneNoFormatError)
                            result = false
                        }
                    }
                }

                // An empty email is an error only when the organisation setting requires one. A
                // non-empty email is always format-checked below.
                if (mayChangeEmail) {
                    if (view!!.findViewById<EditText>(R.id.email_et).getString().isNullOrEmpty()) {
                        if (emailRequired()) {
                            view!!.findViewById<TextInputEditText>(R.id.email_et)
                                .setErrorStringRes(R.string.MyAccount_Details_Edit_EmailRequiredError)
                            result = false
                        }
                    }
                }

                if (mayChangeEmail) {
                    if (view!!.findViewById<EditText>(R.id.email_et).getString().isNullOrEmpty().not()) {
                        val email = view!!.findViewById<EditText>(R.id.email_et).getString()
                        if (email != null && !isEmailValid(email)) {
                            view!!.findViewById<TextInputEditText>(R.id.email_et)
                                .setErrorStringRes(R.string.MyAccount_Details_Edit_InvalidEmailFormatError)
                            result = false
                        }
                    }
                }

                // The additional phone is optional. It is validated only when something has been
                // entered.
                if (mayChangeAdditionalPhone) {
                    if (view!!.findViewById<EditText>(R.id.additional_phone_number_et)
                        .getString().isNullOrEmpty().not()
                    ) {
                        val additionalPhone = view!!.findViewById<EditText>(R.id.additional_phone_number_et).getString()
                        if (additionalPhone != null && !isPhoneStringValid(additionalPhone)) {
                            view!!.findViewById<TextInputEditText>(R.id.additional_phone_number_et)
                                .setErrorStringRes(R.string.MyAccount_Details_Edit_InvalidPhoneNoFormatError)
                            result = false
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * A number passes only if it satisfies both the platform phone pattern on the raw text and
     * libphonenumber's validity check on the plus-prefixed form. Any parse exception counts as
     * invalid rather than propagating.
     */
    private fun isPhoneStringValid(value: String): Boolean {
        return try {
            val formattedNumber = value.getFormattedPhoneNumberWithPlusSign()
            val phoneNumberUtil = PhoneNumberUtil.createInstance(requireContext())
            // With a null default region, libphonenumber can parse only numbers in international
            // form with a leading plus sign. This is why the plus-prefixed form is parsed here.
            val phoneNumber = phoneNumberUtil.parse(formattedNumber, null)
            Patterns.PHONE.matcher(value)
                .matches() && phoneNumberUtil.isValidNumber(phoneNumber)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * @return Null if permissions are not loaded. Otherwise the fields entered in the form
     */
    private fun getUserFieldsForSave(): UpdatedUserFields? {
        val sessionPermission = sessionViewModel.sessionPermissionViewState.value
        return if (sessionPermission is DataViewState.Data) {
            val data = sessionPermission.data
            if (data != null) {
                // Each field is included only when readAndUpdate passes for its resource and is
                // null otherwise, so the payload carries only fields the user may change. The
                // three name fields and the title all share this one name check.
                val updateB = data.readAndUpdate(ResourceCode.USER_ACCOUNT_NAME)
                val phoneNumber = view!!.findViewById<EditText>(R.id.phone_number_et)
                    .takeStringIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_PHONE_NUMBER) }
                    ?.getFormattedPhoneNumberWithPlusSign()
                val additionalPhoneNumber = view!!.findViewById<EditText>(R.id.additional_phone_number_et)
                    .takeStringIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_ADDITIONAL_PHONE_NUMBER) }
                    ?.getFormattedPhoneNumberWithPlusSign()
                val firstName = view!!.findViewById<EditText>(R.id.given_name_et)
                    .takeStringIf { updateB }
                val lastName = view!!.findViewById<EditText>(R.id.family_name_et)
                    .takeStringIf { updateB }
                val middleName = view!!.findViewById<EditText>(R.id.middle_name_et)
                    .takeStringIf { updateB }
                // The title is sent as its stored code, such as "MR", taken from titleSet by
                // spinner position, not as the displayed label.
                val titleSelection = titleSelection()
                val title = titleSelection.takeIf { updateB }
                // birthdateSelection returns epoch milliseconds as a string, an empty string for a
                // cleared field, or null when the text cannot be parsed.
                val birthdate = birthdateSelection().takeIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_DATE_OF_BIRTH) }
                val email = view!!.findViewById<EditText>(R.id.email_et)
                    .takeStringIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_EMAIL) }
                val gender = genderSelection().takeIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_GENDER) }
                // The avatar value follows base64Image: new picture data, an empty string after
                // removal, or the existing avatar when nothing has changed.
                val avatar = base64Image().takeIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_AVATAR) }
                val address = view!!.findViewById<EditText>(R.id.address_et).takeStringIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_ADDRESS) }
                val description = view!!.findViewById<EditText>(R.id.profile_et).takeStringIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_DESCRIPTION) }
                UpdatedUserFields(phoneNumber,
                    additionalPhoneNumber,
                    firstName,
                    lastName,
                    middleName,
                    title,
                    birthdate,
                    email,
                    gender,
                    avatar,
                    address,
                    description)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * @return Null if user or permissions are not loaded. Otherwise the stored fields of the user
     */
    private fun getSourceUserFields(): UpdatedUserFields? {
        // Builds the same payload shape from the stored user, using the same readAndUpdate gating
        // field by field. hasChanges then compares like with like, and fields the user cannot
        // change are null on both sides.
        val accStates = accountViewModel.accountViewStates.value
        val patient = (accStates as? AccountViewModel.ViewState.LoadAccountViewState)?.user
        val sesPerm = sessionViewModel.sessionPermissionViewState.value
        val data = if (sesPerm is DataViewState.Data) sesPerm.data else null
        return if (patient != null && data != null) {
            val updateA = data.readAndUpdate(ResourceCode.USER_ACCOUNT_NAME)
            val phoneNumber = patient.phoneNumber.takeIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_PHONE_NUMBER) }
            val additionalPhoneNumber = patient.additionalPhoneNumber.takeIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_ADDITIONAL_PHONE_NUMBER) }
            val firstName = patient.firstName.takeIf { updateA }
            val lastName = patient.lastName.takeIf { updateA }
            val middleName = patient.middleName.takeIf { updateA }
            val title = patient.title.takeIf { updateA }
            val birthdate = patient.dateOfBirth.takeIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_DATE_OF_BIRTH) }
            val email = patient.email.takeIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_EMAIL) }
            val gender = patient.gender.takeIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_GENDER) }
            val avatar = patient.avatar.takeIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_AVATAR) }
            val address = patient.address.takeIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_ADDRESS) }
            val description = patient.description.takeIf { data.readAndUpdate(ResourceCode.USER_ACCOUNT_DESCRIPTION) }
            UpdatedUserFields(phoneNumber,
                additionalPhoneNumber,
                firstName,
                lastName,
                middleName,
                title,
                birthdate,
                email,
                gender,
                avatar,
                address,
                description)
        } else
            null
    }

    /**
     * Compares the form payload with the stored-user payload using UpdatedUserFields equality. If
     * both are null because nothing is loaded yet, the result is false and no discard prompt
     * appears.
     */
    private fun hasChanges(): Boolean {
        val currentUser = getUserFieldsForSave()
        val sourceUser = getSourceUserFields()
        return currentUser != sourceUser
    }

    /**
     * The keyboard is hidden before navigation so it does not stay open over the previous screen.
     */
    private fun back() {
        requireActivity().hideKeyboard()
        AccountComponent.get().accountNavigator().popBackStack()
    }

    /**
     * The dialog is told whether a picture currently exists. Take and remove are delegated to the
     * view model, whose results return through takePictureLiveData and showPictureLiveData.
     */
    private fun showPictureOptionsDialog() {
        val dialog = ProfilePictureDialog(hasPicture())
        with(dialog) {
            listener = (object : ProfilePictureDialog.Listener {
                override fun onTakePicture() {
                    accountViewModel.takePicture()
                }

                override fun onBrowsePicture() {
                    browsePicture()
                }

                override fun onRemovePicture() {
                    accountViewModel.removePicture()
                }
            })
            show(this@EditAccountFragment.childFragmentManager, ProfilePictureDialog.TAG)
        }
    }

    private fun showDiscardDialog() {
        val dialog = DiscardChangesDialog()
        dialog.listener = (object : DiscardChangesDialog.Listener {
            override fun onDiscard() {
                back()
            }
        })
        dialog.show(childFragmentManager, DiscardChangesDialog.TAG)
    }

    /**
     * Asks for any content type but narrows the choice through EXTRA_MIME_TYPES to PNG and JPEG
     * images. The result comes back in onActivityResult under SELECT_FILE_REQUEST_CODE.
     */
    private fun browsePicture() {
        val intent = Intent()
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/png", "image/jpg", "image/jpeg"))
        intent.type = "*/*"
        intent.action = Intent.ACTION_GET_CONTENT

        // The picker is launched only if some activity can handle the intent. Otherwise the tap
        // does nothing.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivityForResult(intent, SELECT_FILE_REQUEST_CODE)
        }
    }

    /**
     * A picture picked or taken in this session counts as present, and an explicit removal counts
     * as absent. Only when neither has happened does the stored avatar decide, where an empty or
     * missing avatar means no picture.
     */
    private fun hasPicture(): Boolean {
        val viewState = accountViewModel.accountViewStates.value
        var patient: User? = null
        if (viewState is AccountViewModel.ViewState.LoadAccountViewState) {
            patient = viewState.user
        }

        val showPictureViewState = accountViewModel.showPictureLiveData.value
        if (showPictureViewState is AccountViewModel.PictureViewState.LoadedPicture) {
            return true
        } else if (showPictureViewState is AccountViewModel.PictureViewState.Empty) {
            return false
        } else {
            if (patient?.avatar.isNullOrEmpty()) {
                return false
            }
            return true
        }
    }

    /**
     * Resolves the avatar value to save with the same precedence as hasPicture: encoded new bitmap
     * first, then an empty string for a removal, then the stored avatar. The last case is null if
     * the user has not loaded.
     */
    private fun base64Image(): String? {
        val viewState = accountViewModel.accountViewStates.value
        var patient: User? = null
        if (viewState is AccountViewModel.ViewState.LoadAccountViewState) {
            patient = viewState.user
        }

        val showPictureViewState = accountViewModel.showPictureLiveData.value
        return if (showPictureViewState is AccountViewModel.PictureViewState.LoadedPicture) {
            showPictureViewState.bitmap.encodeBase64String()
        } else if (showPictureViewState is AccountViewModel.PictureViewState.Empty) {
            ""
        } else {
            patient?.avatar
        }
    }

    private fun subscribeToShowPictureViewState() {
        accountViewModel.showPictureLiveData.observe(
            viewLifecycleOwner, Observer { viewState ->
                setShowPictureViewState(viewState)
            }
        )
    }

    /**
     * Keeps the avatar view in line with picture changes made in this session, without waiting for
     * a save.
     */
    private fun setShowPictureViewState(viewState: AccountViewModel.PictureViewState) {
        when (viewState) {
            is AccountViewModel.PictureViewState.LoadedPicture -> {
                GlideApp.with(view!!.findViewById<AvatarView>(R.id.avatar_view).image)
                    .load(viewState.bitmap)
                    .transform(CircleCrop())
                    .into(view!!.findViewById<AvatarView>(R.id.avatar_view).image)
                view!!.findViewById<AvatarView>(R.id.avatar_view).setAvatarBackgroundColor(Color.TRANSPARENT)
                view!!.findViewById<AvatarView>(R.id.avatar_view).setInitials("")
                view!!.findViewById<TextView>(R.id.load_pic_tv).setText(R.string.MyAccount_Change_Avatar)
            }

            is AccountViewModel.PictureViewState.Empty -> {
                // After a removal, the initials and colored background are restored from the
                // loaded user's names. Without a user, the views are left as they are.
                val accountViewState = accountViewModel.accountViewStates.value
                var patient: User? = null
                if (accountViewState is AccountViewModel.ViewState.LoadAccountViewState) {
                    patient = accountViewState.user
                }
                if (patient != null) {
                    view!!.findViewById<AvatarView>(R.id.avatar_view).setAvatarBackgroundColor(resources.getColor(R.color.colorPrimary))
                    view!!.findViewById<AvatarView>(R.id.avatar_view).setInitials(
                        UserInfoHelper.getUserIconText(
                            patient.firstName,
                            patient.lastName
                        )
                    )
                    view!!.findViewById<TextView>(R.id.load_pic_tv).setText(R.string.MyAccount_Upload_Avatar)
                }
            }
        }
    }

    private fun subscribeToTakePictureViewState() {
        accountViewModel.takePictureLiveData.observe(
            viewLifecycleOwner, Observer { file ->
                setTakePictureViewState(file)
            }
        )
    }

    /**
     * Called when the view model provides a target file for a camera photo. If camera permission
     * is missing, it requests the permission and stops. onCameraPermissionGranted later asks the
     * view model again, which leads back here.
     */
    private fun setTakePictureViewState(file: File) {
        val missingPermissions = (requireActivity() as FemiBasePermissionsActivity).missingPermissions
        // A single missing CAMERA entry is enough to abort. Other missing permissions do not block
        // the capture.
        for (permission in missingPermissions) {
            if (permission == Manifest.permission.CAMERA) {
                logger.debug("Camera permission is missing, requesting")
                val permissions = arrayOf(Manifest.permission.CAMERA)
                (requireActivity() as FemiBasePermissionsActivity).requestPermissions(permissions, false)
                return
            }
        }

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        val resolvedActivity = takePictureIntent.resolveActivity(requireContext().packageManager)
        if (resolvedActivity != null) {
            // The camera app receives a content URI for the target file through FileProvider. The
            // authority comes from the hosting SettingsActivity.
            val fileUri = FileProvider.getUriForFile(
                requireContext(),
                (activity as? SettingsActivity)?.getAppId() ?: "",
                file
            )

            // The resolved camera package must be granted read and write access to the URI, or it
            // cannot store the photo into the file.
            requireContext().grantUriPermission(
                resolvedActivity.packageName,
                fileUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            startActivityForResult(takePictureIntent, TAKE_PICTURE_REQUEST_CODE)
        }
    }

    /**
     * Routes results back to the view model. A taken photo is shown only on RESULT_OK, and a
     * browsed picture only when the result carries a URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        logger.debug("On activity result occurred")

        // Request code 102 retries takePicture regardless of resultCode.
        if (requestCode == 102) {
            accountViewModel.takePicture()
        } else if (requestCode == TAKE_PICTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            accountViewModel.showTakenPicture()
        } else if (requestCode == SELECT_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.let {
                it.data?.let { uri ->
                    accountViewModel.showBrowsedPicture(uri)
                }
            }
        }
    }

    /**
     * Entry point used once camera permission is granted. It restarts the capture flow from the
     * view model.
     */
    fun onCameraPermissionGranted() {
        accountViewModel.takePicture()
    }

    /**
     * Each time the screen is shown, the host activity gets a back arrow, a disabled drawer and
     * this screen's title.
     */
    override fun onShow(backFromStack: Boolean) {
        activity?.let { it.actionBar() }?.setHomeAsUpIndicator(R.drawable.arrow_left_automirrowed)
        (activity as? SettingsActivity)?.enableDrawer(false)
        (activity as? SettingsActivity)?.updateNavIconContentDescription(false)
        (activity as? SettingsActivity)?.updateRootTitle(getString(R.string.MyAccount_Details_Edit_Title))
    }

    /**
     * While a save is loading, back presses are swallowed. Otherwise unsaved edits trigger the
     * discard dialog and an unchanged form just goes back.
     */
    override fun onBackPressedHandle() {
        val saveLoading = accountViewModel.saveChangesViewStates.value is AccountViewModel.SaveChangesViewState.Loading
        if (!saveLoading && hasChanges()) {
            showDiscardDialog()
        } else if (!saveLoading) {
            back()
        }
    }

    /**
     * Opens a date picker prefilled from the birth field. Each of day, month and year falls back
     * to today separately when it cannot be read from the text. The chosen date is written back in
     * the numeric date format.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val userDate = birth_et.getString()?.let {
            it.dateFromNumericDateString()
        }
        val dayOfMonth = userDate
            ?: calendar.get(Calendar.DAY_OF_MONTH)
        val userMonth = birth_et.getString()?.let {
            it.monthFromNumericDateString()
        }
        val monthOfYear = userMonth
            ?: calendar.get(Calendar.MONTH)
        val userYear = birth_et.getString()?.let {
            it.yearFromNumericDateString()
        }
        val year = userYear
            ?: calendar.get(Calendar.YEAR)
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
                val calendarWithSelectedDate = Calendar.getInstance()
                calendarWithSelectedDate.set(Calendar.YEAR, selectedYear)
                calendarWithSelectedDate.set(Calendar.MONTH, selectedMonth)
                calendarWithSelectedDate.set(Calendar.DAY_OF_MONTH, selectedDay)
                birth_et.setText(calendarWithSelectedDate.time.getNumericDateString())
            },
            year,
            monthOfYear,
            dayOfMonth
        )
        // Selectable dates run from the first day of 1900 up to now, so a future birth date cannot
        // be picked.
        datePickerDialog.datePicker.maxDate = calendar.time.time
        datePickerDialog.datePicker.minDate = getFirstDayOf1900().time
        datePickerDialog.show()
    }

    /**
     * Converts the displayed date into epoch milliseconds as a string, matching the stored
     * dateOfBirth format. An empty field stays "", and unparsable text returns null from the whole
     * function.
     */
    private fun birthdateSelection(): String? {
        return birth_et.getString()?.let { birthdateNumericString ->
            if (birthdateNumericString.isEmpty()) {
                birthdateNumericString
            } else {
                val birthdateEpoch = birthdateNumericString.parseDateFromNumericDateString()
                    ?: return null
                birthdateEpoch.time.toString()
            }
        }
    }

    /**
     * Returns null when the spinner index is outside genderSet, for example when nothing is
     * selected.
     */
    private fun genderSelection(): String? {
        return genderSet.getOrNull(gender_spinner.selection)?.first
    }

    /**
     * Unlike gender, an out-of-range index gives an empty string rather than null.
     */
    private fun titleSelection(): String {
        return titleSet.getOrNull(title_spinner.selection)?.first ?: ""
    }

    /**
     * Read from the organisation settings on every call. The label styling and the email
     * validation both follow this one flag.
     */
    private fun emailRequired() =
        AppComponent.get().sessionManager().organizationSettings.patientEmailRequired

    /**
     * Clears the text listeners and resets the account component created in onCreate. Clear keeps
     * the container reusable, unlike dispose.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        textListenersDisposable.clear()
        AccountComponent.resetComponent()
    }

    private fun isEmailValid(email: String): Boolean {
        if (!EMAIL_MASK_REGEX.matches(email)) return false
        if (email.length > 254) return false
        // The mask admits exactly one "@", so the split always yields the two parts being
        // destructured.
        val (localPart, domainName) = email.split("@")
        if (localPart.length > 64) return false
        if (domainName.split(".").any { it.length > 63 }) return false
        return true
    }

    /**
     * Shared logger and constants. The two request codes tell camera results apart from
     * file-picker results in onActivityResult.
     */
    companion object {
        val logger: Logger = FemiLogger.getLogger(EditAccountFragment::class.java)
        private const val TAKE_PICTURE_REQUEST_CODE = 1100
        private const val SELECT_FILE_REQUEST_CODE = 1110
        private val EMAIL_MASK_REGEX =
            Regex("[\\-\\!\\#\\$\\%\\&\\'\\*\\+\\\\\\/0-9\\=\\?A-Z\\^\\_a-z\\{\\|\\}\\~](\\.?[\\-\\!\\#\\$\\%\\&\\'\\*\\+\\\\\\/0-9\\=\\?A-Z\\^\\_a-z\\`\\{\\|\\}\\~])*\\@[a-zA-Z0-9](-?\\.?[a-zA-Z0-9])*\\.[a-zA-Z](-?[a-zA-Z0-9])+")

        val TAG: String = EditAccountFragment::class.java.simpleName

        /**
         * Factory with no arguments. The fragment takes no arguments and loads all its data
         * through its view models.
         */
        @JvmStatic
        fun newInstance(): EditAccountFragment {
            return EditAccountFragment()
        }
    }

}
