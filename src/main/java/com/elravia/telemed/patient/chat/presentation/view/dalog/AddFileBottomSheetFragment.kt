/*
 * Shows a bottom sheet for attaching a picture, a PDF or a new camera photo to a chat, and passes
 * each chosen URI to ChatDialogViewModel.checkUploadLimits. The pickers and the camera report back
 * through activity result launchers registered in onViewCreated. The view model's upload-limits
 * state then either opens EditCaptionByUriFragment or shows an error. The camera path checks the
 * CAMERA permission, asks for it, and after a lasting denial opens the app's system settings,
 * taking the photo if the user returns with the permission granted. photoUri is created before any
 * launcher fires and is kept across recreation, so the camera writes to the file that the result
 * handler later checks.
 */
package com.elravia.telemed.patient.chat.presentation.view.dalog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.fragment.app.viewModels
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.file_manager.data.utils.IFileManager
import com.elravia.telemed.components.file_manager.domain.exception.FileTooLargeException
import com.elravia.telemed.components.file_manager.domain.exception.WrongMediaTypeException
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponent
import com.elravia.telemed.patient.chat.presentation.view_model.ChatDialogViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory
import com.elravia.telemed.patient.dialogs.MessageDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.UUID
import javax.inject.Inject

class AddFileBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        val TAG: String = AddFileBottomSheetFragment::class.java.simpleName
        /**
         * Bundle key under which photoUri survives fragment recreation.
         */
        private const val URI_KEY = "uri_key"
    }

    /**
     * Content URI of the file the camera app writes into. It is set in setupGetPhoto and replaced
     * by the saved value in onViewStateRestored.
     */
    private lateinit var photoUri: Uri

    @Inject
    lateinit var factory: ChatViewModelFactory

    @Inject
    lateinit var fileManager: IFileManager

    /**
     * Created lazily from the injected factory, so it must not be read before onAttach has
     * injected it.
     */
    private val chatDialogViewModel: ChatDialogViewModel by viewModels { factory }

    private lateinit var takePhoto: ActivityResultLauncher<Uri>
    private lateinit var takePhotoPermissions: ActivityResultLauncher<Array<String>>
    private lateinit var takePhotoPermissionsInsideSettings: ActivityResultLauncher<Intent>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here, before onCreateView, fills factory and fileManager ahead of every use
        // below.
        ChatComponent.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_sheet_add_file, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGetMimeType()
        // Assigns photoUri, which onSaveInstanceState needs later.
        setupGetPhoto()
        subscribeToCheckUploadLimits()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the target file across recreation, so a photo taken while the fragment was
        // recreated is still found under the same URI.
        outState.putParcelable(URI_KEY, photoUri)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Runs after onViewCreated, so the saved URI replaces the fresh one just made by
        // getPhotoUri. With no saved state, the fresh one stays.
        savedInstanceState?.getParcelable<Uri>(URI_KEY)?.let { uri ->
            photoUri = uri
        }
        super.onViewStateRestored(savedInstanceState)
    }

    // region Get Mime Type
    private fun setupGetMimeType() {
        // GetContent returns null when the user backs out of the picker; the let skips that case.
        val getMimeType =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                uri?.let {
                    // The outcome arrives asynchronously through getUploadLimitsViewState, handled
                    // in setToCheckUploadLimits.
                    chatDialogViewModel.checkUploadLimits(uri)
                }
            }

        requireView().findViewById<LinearLayout>(R.id.select_picture_lt)
            .setOnClickListener { getMimeType.launch("image/*") }
        requireView().findViewById<LinearLayout>(R.id.select_document_lt)
            .setOnClickListener { getMimeType.launch("application/pdf") }
    }

    private fun subscribeToCheckUploadLimits() {
        // Bound to viewLifecycleOwner, so states stop arriving once the sheet's view is destroyed.
        chatDialogViewModel.getUploadLimitsViewState.observe(
            viewLifecycleOwner,
            { viewState ->
                setToCheckUploadLimits(viewState)
            }
        )
    }

    private fun setToCheckUploadLimits(viewState: DataViewState<Uri>) {
        when (viewState) {
            is DataViewState.Data -> {
                // Data carries the URI that passed the limits. The caption editor opens first,
                // then the sheet closes. The !! throws if data is null.
                AppointmentDetailsComponent.get().providesDetailsNavigator()
                    .addFragment(
                        EditCaptionByUriFragment.newInstance(
                            viewState.data!!
                        ),
                        4
                    )
                dismiss()
            }
            is DataViewState.Error -> {
                if (viewState.error is FileTooLargeException) {
                    // The sheet stays open under this dialog, so the user can pick a smaller file.
                    // The exception supplies the size limit shown in the dialog.
                    MessageDialog.newInstance(
                        R.string.Media_MediaUpload_Customer_FileTooLarge_title,
                        R.string.Media_MediaUpload_Customer_FileTooLarge_body,
                        R.string.common_close,
                        (viewState.error as? FileTooLargeException)?.maxUploadFileSize ?: 0L
                    )
                        .show(parentFragmentManager, MessageDialog.TAG)
                } else if (viewState.error is WrongMediaTypeException) {
                    (activity as? ChatActivity)?.snackbarManager
                        ?.createSnackbar(
                            getString(R.string.Media_MediaUpload_Customer_IncorrectFileFormat_body),
                            getString(R.string.video_consultation_got_it)
                        ) { }
                        ?.show()
                    // The snackbar appears only when the host is a ChatActivity with a
                    // snackbarManager, but the sheet closes either way.
                    dismiss()
                }
            }
        }
    }
    // endregion

    // region Get Photo
    private fun setupGetPhoto() {
        // Created before the launchers are registered, because the click handlers and result
        // callbacks read this field.
        photoUri = getPhotoUri()

        takePhoto = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // TakePicture reports false when the user cancels, and then nothing is uploaded.
                chatDialogViewModel.checkUploadLimits(photoUri)
            }
        }

        setupGetPhotoPermissions(photoUri)
    }

    private fun setupGetPhotoPermissions(photoUri: Uri) {
        takePhotoPermissions =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val isCameraPermissionGranted = permissions[Manifest.permission.CAMERA] ?: false

                // A missing CAMERA entry counts as denied. A denial that can no longer be asked
                // again leads to the Settings screen.
                if (isCameraPermissionGranted) {
                    // Reads the field rather than the parameter, so a URI restored after
                    // registration is the one used.
                    takePhoto.launch(this.photoUri)
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    showGoToSettingsToast()
                    startGetPhotoPermissionsInsideSettings()
                }
            }

        requireView().findViewById<LinearLayout>(R.id.take_picture_lt).setOnClickListener {
            when {
                // Case 1: App has the permission
                PermissionChecker.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> {
                    takePhoto.launch(this.photoUri)
                }

                // Case 2: We want to show why we need the permission
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                    takePhotoPermissions.launch(arrayOf(Manifest.permission.CAMERA))
                }

                // Case 3: Permission not asked yet, or denied for good
                else -> {
                    // Ask for the permission; if it can no longer be asked, the result
                    // sends the user to the Settings screen
                    takePhotoPermissions.launch(arrayOf(Manifest.permission.CAMERA))
                }
            }

        }

        // Registered here so it exists before startGetPhotoPermissionsInsideSettings can launch
        // it.
        setupGetPhotoPermissionsInsideSettings(photoUri)
    }

    private fun showGoToSettingsToast() {
        // The application context lets the toast stay visible while the settings screen opens.
        Toast.makeText(
            requireContext().applicationContext,
            R.string.permissions_please_enable_missing_camera_permission_in_settings,
            Toast.LENGTH_LONG
        ).show()
    }

    private fun setupGetPhotoPermissionsInsideSettings(photoUri: Uri) {
        takePhotoPermissionsInsideSettings =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The settings screen returns no useful result, so the permission is read again
                // directly when the user comes back.
                val isCameraPermissionGranted =
                    PermissionChecker.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                if (isCameraPermissionGranted) {
                    takePhoto.launch(this.photoUri)
                }
            }
    }

    private fun startGetPhotoPermissionsInsideSettings() {
        val requestPermissionsIntent =
            Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // A "package" scheme URI with this app's package name makes
                // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own details page.
                val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                data = uri
            }
        takePhotoPermissionsInsideSettings.launch(requestPermissionsIntent)
    }

    private fun getPhotoUri(): Uri {
        // A random UUID gives each sheet a new file, e.g. file_<uuid>.jpg once the extension is
        // added.
        val photoFileName = "file_" + UUID.randomUUID()
        val fileExtensions = MimeTypeMap.getSingleton().getExtensionFromMimeType("image/jpeg")
        // The file is placed wherever fileManager keeps local files.
        val fileLocation = fileManager.getLocalFile("$photoFileName.$fileExtensions")
        val pm = requireActivity().packageManager
        val intentCamera = Intent(ACTION_IMAGE_CAPTURE)
        // If no app handles ACTION_IMAGE_CAPTURE, this is null and no grant is made below.
        val cameraComponent = intentCamera.resolveActivity(pm)
        // The authority must match a FileProvider declared for this app, and fileLocation must lie
        // under its configured paths, or getUriForFile throws IllegalArgumentException.
        val photoUri = FileProvider.getUriForFile(
            requireActivity().application,
            "com.femi.patient.nunion",
            fileLocation
        )
        // Let the camera app write the captured image into our file
        cameraComponent?.let {
            // Grants both read and write on the URI to the resolved camera package, so it can
            // write the image into the file.
            requireActivity().grantUriPermission(
                it.packageName,
                photoUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        return photoUri
    }
    // endregion
}
