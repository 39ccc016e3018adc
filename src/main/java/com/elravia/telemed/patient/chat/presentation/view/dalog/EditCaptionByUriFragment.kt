/*
 * The fragment takes a file Uri from its arguments and asks ChatDialogViewModel to copy that file
 * to local storage once the view exists, then reacts to the copy's view state. On success it
 * previews the local copy as a PDF or an image, enables the caption field and shows the file name
 * as the parent's toolbar title. On a too-large or wrong-type error it leaves the screen and tells
 * the user. The send button passes the copied file and caption to ChatActivityViewModel for the
 * current appointment. Arguments must be set before onViewCreated, since fileUri is read there.
 */
package com.elravia.telemed.patient.chat.presentation.view.dalog

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.chat.presentation.view.IChatToolbarIcons
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.common.UmmanuEditText
import com.elravia.telemed.components.file_manager.domain.constant.getMediaTypeFromFilePath
import com.elravia.telemed.components.file_manager.domain.exception.FileTooLargeException
import com.elravia.telemed.components.file_manager.domain.exception.WrongMediaTypeException
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.core.base.presentation.di.module.InjectingViewModelFactory
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.utils.FemiLogger
import com.elravia.telemed.components.hideKeyboard
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponent
import com.elravia.telemed.patient.chat.presentation.view_model.ChatActivityViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatDialogViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory
import com.elravia.telemed.patient.dialogs.MessageDialog
import com.github.barteksc.pdfviewer.PDFView

import java.io.File

import javax.inject.Inject

class EditCaptionByUriFragment : BasicFragment() {

    /**
     * Filled only by setArguments from the FILE_URI entry; reading it before arguments are set
     * throws, and a bundle lacking that entry fails the non-null assertion in setArguments.
     */
    private lateinit var fileUri: Uri

    @Inject
    lateinit var contentResolver: ContentResolver

    @Inject
    lateinit var abstractFactory: InjectingViewModelFactory

    /**
     * Fragment-scoped view models requested without an explicit factory are built by the injected
     * factory, which receives this fragment and its arguments.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        abstractFactory.create(this, arguments)

    /**
     * Activity-scoped, so the appointment read when sending is whatever the activity's instance
     * holds at that moment.
     */
    private val chatAppointmentViewModel: ChatAppointmentViewModel by activityViewModels()

    private lateinit var chatActivityViewModel: ChatActivityViewModel
    private lateinit var chatDialogViewModel: ChatDialogViewModel
    private val logger = FemiLogger.getLogger(EditCaptionByUriFragment::class.java)
    lateinit var detailsNavigator: DetailsNavigator

    @Inject
    lateinit var chatViewModelFactory: ChatViewModelFactory

    /**
     * Injection happens on attach so chatViewModelFactory and the other injected fields are ready
     * before onViewCreated uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ChatComponent.get().inject(this)
        detailsNavigator = AppointmentDetailsComponent.get().providesDetailsNavigator()
    }

    /**
     * Capturing the Uri here means newInstance only has to assign arguments for fileUri to be set.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        arguments?.apply {
            fileUri = getParcelable<Uri>(FILE_URI)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_image_caption, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity-scoped view model is shared with the rest of the chat activity, while the
        // dialog view model below is scoped to this fragment, so its copy state lives and dies
        // with this screen.
        chatActivityViewModel =
            ViewModelProviders.of(requireActivity(), chatViewModelFactory)
                .get(ChatActivityViewModel::class.java)
        chatDialogViewModel = ViewModelProviders.of(this, chatViewModelFactory)
            .get(ChatDialogViewModel::class.java)

        setupUI()

        // subscription
        subscribeToCopyToLocalStorageViewState()

        // The result of this copy arrives through the observer registered just above.
        chatDialogViewModel.copyToLocalStorage(fileUri)
    }

    /**
     * Hides both toolbar icons while this screen is shown; if the parent does not implement
     * IChatToolbarIcons nothing changes.
     */
    override fun onShow(backFromStack: Boolean) {
        (parentFragment as? IChatToolbarIcons)?.setGroupAppointmentVisibility(false)
        (parentFragment as? IChatToolbarIcons)?.setDetailsVisibility(false)
    }


    /**
     * Tied to viewLifecycleOwner so no view updates are attempted after the view is destroyed.
     */
    private fun subscribeToCopyToLocalStorageViewState() {
        chatDialogViewModel.copyToLocalStorageViewState
            .observe(viewLifecycleOwner, Observer {
                setCopyToLocalStorageViewState(it)
            })
    }

    /**
     * Only Data and Error are handled; any other state is ignored. A Data state with a null Uri
     * throws at the assertion below.
     */
    private fun setCopyToLocalStorageViewState(viewState: DataViewState<Uri>) {
        when (viewState) {
            is DataViewState.Data<Uri> -> {
                val data = viewState.data
                val mimeType = getMediaTypeFromFilePath(data!!.path)
                if (mimeType == "application/pdf") {
                    showPdf(data)
                } else if (listOf<String?>(
                        "image/jpeg",
                        "image/*",
                        "image/png"
                    ).contains(mimeType)
                ) {
                    showPicture(data)
                }
                requireView().findViewById<UmmanuEditText>(R.id.caption_edit).isEnabled = true
                // For a local path ending in /report.pdf the toolbar title becomes report.pdf.
                val filename = File(data.path).name

                val controller = parentFragment as? IToolbarController
                controller?.setToolbarTitle(filename)
            }
            is DataViewState.Error -> {
                // Every error is logged, but only the two types below leave the screen; any other
                // error keeps it open with the caption still disabled.
                logger.error(viewState.error?.message)
                if (viewState.error is FileTooLargeException) {
                    // The screen is popped before the dialog is shown; the dialog gets the maximum
                    // upload size from the exception, or 0 when the cast fails.
                    detailsNavigator.popBackStack()
                    MessageDialog.newInstance(
                        R.string.Media_MediaUpload_Customer_FileTooLarge_title,
                        R.string.Media_MediaUpload_Customer_FileTooLarge_body,
                        R.string.common_close,
                        (viewState.error as? FileTooLargeException)?.maxUploadFileSize ?: 0L
                    )
                        .show(parentFragmentManager, MessageDialog.TAG)
                } else if (viewState.error is WrongMediaTypeException) {
                    // The snackbar appears only when hosted in ChatActivity; its action does
                    // nothing beyond dismissing.
                    val manager = (activity as? ChatActivity)?.snackbarManager
                    manager?.createSnackbar(
                        message = getString(R.string.Media_MediaUpload_Customer_IncorrectFileFormat_body),
                        actionText = getString(R.string.video_consultation_got_it),
                        action = { }
                    )?.show()
                    detailsNavigator.popBackStack()
                }
            }
        }
    }

    /**
     * Paired with onPause so the watcher is attached only while resumed and is never added twice
     * across resume cycles.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<UmmanuEditText>(R.id.caption_edit)
            .addTextChangedListener(textWatcher)
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<UmmanuEditText>(R.id.caption_edit)
            .removeTextChangedListener(textWatcher)
    }

    /**
     * Only onTextChanged acts: it formats the caption's current length into the symbols_left
     * string, so typing abc passes 3.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            requireView().findViewById<FemiTextView>(R.id.count_tv).text =
                String.format(
                    getString(R.string.symbols_left),
                    requireView().findViewById<UmmanuEditText>(R.id.caption_edit).text?.length
                )
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * The send click reads the latest copy state; before a successful copy the Uri is null and the
     * click does nothing, and it also does nothing when the shared view model has no appointment.
     */
    private fun setupUI() {

        requireView().findViewById<ImageButton>(R.id.send_btn).setOnClickListener {
            val fileUri = chatDialogViewModel.copyToLocalStorageViewState.value?.data
            fileUri?.apply {
                val appointment = chatAppointmentViewModel.appointment
                if (appointment != null) {
                    // Uploads the local copy, not the original Uri, with the caption text, then
                    // closes the screen right away without waiting for the upload.
                    chatActivityViewModel.saveAndUploadFile(
                        appointment.appointmentId,
                        appointment.chatRoomId,
                        this,
                        requireView().findViewById<UmmanuEditText>(R.id.caption_edit).text.toString()
                    )
                    detailsNavigator.popBackStack()
                }
            }
        }
        // Gaining focus also clicks the field and asks the input method to show the keyboard
        // implicitly; losing focus hides the keyboard from the fragment's view.
        requireView().findViewById<UmmanuEditText>(R.id.caption_edit)
            .setOnFocusChangeListener { _, hasFocus ->
                when (hasFocus) {
                    true -> {
                        requireView().findViewById<UmmanuEditText>(R.id.caption_edit)
                            .requestFocus()
                        requireView().findViewById<UmmanuEditText>(R.id.caption_edit).performClick()

                        activity?.apply {
                            val imm =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(
                                findViewById<UmmanuEditText>(R.id.caption_edit),
                                InputMethodManager.SHOW_IMPLICIT
                            )
                        }
                    }
                    else -> {
                        view?.hideKeyboard()
                    }
                }
            }
    }

    /**
     * Switches visibility first, then loads from page 0 with vertical scrolling and double tap
     * enabled.
     */
    private fun showPdf(uri: Uri) {
        logger.debug("Showing pdf")
        showPdf(true)
        requireView().findViewById<PDFView>(R.id.pdf_view)
            .fromUri(uri)
            .enableSwipe(true) // allows to block changing pages using swipe
            .defaultPage(0)
            .enableDoubletap(true)
            .swipeHorizontal(false)
            .load()
    }

    /**
     * Glide shows the placeholder colour until the image loads and scales it with centerInside to
     * fit without cropping.
     */
    private fun showPicture(uri: Uri) {
        logger.debug("Showing image")
        showPdf(false)
        GlideApp.with(requireView().findViewById<ImageView>(R.id.img_view))
            .load(uri)
            .placeholder(R.color.medium_black)
            .centerInside()
            .into(requireView().findViewById<ImageView>(R.id.img_view))
    }

    /**
     * Shows exactly one of the PDF viewer or image view and always hides the progress bar, so the
     * spinner goes once either preview is chosen.
     */
    private fun showPdf(isShow: Boolean) {
        requireView().findViewById<View>(R.id.pdf_view).visibility =
            if (isShow) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.img_view).visibility =
            if (isShow) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
    }

    companion object {

        private const val FILE_URI = "FILE_URI"

        /**
         * Assigning arguments runs the setArguments override, which fills fileUri at once.
         */
        fun newInstance(fileUri: Uri): EditCaptionByUriFragment {
            val fragment = EditCaptionByUriFragment()
            val args = Bundle()
            args.putParcelable(FILE_URI, fileUri)
            fragment.arguments = args
            return fragment
        }
    }
}
