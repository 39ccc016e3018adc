/*
 * Shows one chat attachment, either a PDF or an image, found by its file metadata id, and lets the
 * user edit and send its caption. The ChatViewModelFactory is injected in onAttach and then builds
 * two view models in onViewCreated. ChatActivityViewModel is scoped to the activity and
 * ChatDialogViewModel to this fragment. The media info is requested once. A Data state fills the
 * caption, shows the preview and only then enables sending, and an Error state pops the back
 * stack. Sending writes the caption through the activity view model and pops the back stack.
 */
package com.elravia.telemed.patient.chat.presentation.view.dalog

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.chat.presentation.view.IChatToolbarIcons
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.common.UmmanuEditText
import com.elravia.telemed.components.hideKeyboard
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponent
import com.elravia.telemed.patient.chat.presentation.model.MediaInfoModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatActivityViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatDialogViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory
import com.github.barteksc.pdfviewer.PDFView
import javax.inject.Inject

class EditCaptionByFileMetaDataIdFragment : BasicFragment() {

    companion object {

        fun newInstance(
            fileMetaDataId: Int
        ): EditCaptionByFileMetaDataIdFragment {
            val fragment = EditCaptionByFileMetaDataIdFragment()
            val args = Bundle()
            args.putInt(FILE_META_DATA_ID_KEY, fileMetaDataId)
            fragment.arguments = args
            return fragment
        }

        private const val FILE_META_DATA_ID_KEY = "file_meta_data_id_key"
    }

    /**
     * Filled in onAttach by ChatComponent, which runs before onViewCreated reads it.
     */
    @Inject
    lateinit var factory: ChatViewModelFactory

    private lateinit var chatActivityViewModel: ChatActivityViewModel

    private lateinit var chatDialogViewModel: ChatDialogViewModel

    /**
     * Defaults to 0 when the fragment gets no arguments.
     */
    private var fileMetaDataId: Int = 0

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) fileMetaDataId = args.getInt(FILE_META_DATA_ID_KEY)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ChatComponent.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_image_caption, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        chatActivityViewModel = ViewModelProviders.of(requireActivity(), factory).get(ChatActivityViewModel::class.java)
        // The fragment-scoped view model holds this screen's media state. The activity-scoped one
        // receives the caption update.
        chatDialogViewModel = ViewModelProviders.of(this, factory).get(ChatDialogViewModel::class.java)

        setupUI()

        // The observer is registered before the load is requested and is tied to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        subscribeToMediaInfoViewState()

        chatDialogViewModel.getMediaInfoByFileMetaDataId(fileMetaDataId)
    }

    private fun subscribeToMediaInfoViewState() {
        chatDialogViewModel.mediaInfoViewState.observe(viewLifecycleOwner, Observer {
            setMediaInfoViewState(it)
        })
    }

    private fun setMediaInfoViewState(viewState: DataViewState<MediaInfoModel>) {
        when {
            viewState is DataViewState.Data -> {
                // Assumes a Data state always carries a model, and `!!` throws if it does not.
                val mediaInfoModel = viewState.data!!
                val comment = mediaInfoModel.comment
                requireView().findViewById<UmmanuEditText>(R.id.caption_edit).setText(comment)

                val mimeType = mediaInfoModel.mimeType
                if (mimeType == "application/pdf") {
                    showPdf(mediaInfoModel.localUri)
                } else if (listOf("image/jpeg", "image/*", "image/png").contains(mimeType)) {
                    showPicture(mediaInfoModel.localUri)
                }
                // Editing and sending are enabled only after the model arrives, so a caption
                // cannot be sent before the stored one is loaded.
                enableInteraction()
            }
            viewState is DataViewState.Error -> {
                // On a load failure the screen closes through the details navigator instead of
                // showing an error.
                AppointmentDetailsComponent.get().providesDetailsNavigator().popBackStack()
            }
        }
    }

    private fun setupUI() {
        requireView().findViewById<UmmanuEditText>(R.id.caption_edit).addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                        // Passes the current text length into the symbols_left format on each
                        // change. For example, typing "Hi" formats it with 2.
                        requireView().findViewById<FemiTextView>(R.id.count_tv).text = String.format(getString(R.string.symbols_left),
                                requireView().findViewById<UmmanuEditText>(R.id.caption_edit).text?.length)
                    }

                    override fun afterTextChanged(editable: Editable) {}
                }
        )
        // Shows the soft keyboard when the caption gains focus and hides it when focus is lost.
        requireView().findViewById<UmmanuEditText>(R.id.caption_edit).onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.requestFocus()
                view.performClick()
                val activity = activity
                if (activity != null) {
                    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The edit text is looked up through the activity's view hierarchy and not
                    // through the fragment's view.
                    inputMethodManager.showSoftInput(activity.findViewById<UmmanuEditText>(R.id.caption_edit), InputMethodManager.SHOW_IMPLICIT)
                }
            } else {
                if (view != null) {
                    view.hideKeyboard()
                }
            }
        }
    }


    /**
     * The safe casts mean nothing changes when the parent fragment does not implement
     * IChatToolbarIcons or IToolbarController. Otherwise the group-appointment and details icons
     * are hidden and the edit title is set.
     */
    override fun onShow(backFromStack: Boolean) {
        (parentFragment as? IChatToolbarIcons)?.setGroupAppointmentVisibility(false)
        (parentFragment as? IChatToolbarIcons)?.setDetailsVisibility(false)
        (parentFragment as? IToolbarController)?.setToolbarTitle(getString(R.string.Media_Gallery_Button_EditTitle))
    }

    private fun showPdf(uri: Uri) {
        // Makes the PDF viewer visible before loading into it.
        showPdf(true)
        // Opens on the first page, scrolls vertically, and allows swiping and double-tap zoom.
        requireView().findViewById<PDFView>(R.id.pdf_view).fromUri(uri)
                .enableSwipe(true)
                .defaultPage(0)
                .enableDoubletap(true)
                .swipeHorizontal(false)
                .load()
    }

    private fun showPicture(url: Uri) {
        showPdf(false)
        val imageView = requireView().findViewById<ImageView>(R.id.img_view)
        // Shows a solid colour while the image loads. centerInside keeps the whole image inside
        // the view without cropping.
        GlideApp.with(imageView)
                .load(url)
                .placeholder(R.color.medium_black)
                .centerInside()
                .into(imageView)
    }

    // Shows either the PDF viewer or the image view, and hides the progress bar
    private fun showPdf(isShow: Boolean) {
        requireView().findViewById<View>(R.id.pdf_view).visibility = if (isShow) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.img_view).visibility = if (isShow) View.GONE else View.VISIBLE

        // Runs on both the PDF and image paths, so the spinner goes away once either preview is
        // chosen.
        requireView().findViewById<View>(R.id.progress_bar).visibility = View.GONE
    }

    private fun enableInteraction() {
        requireView().findViewById<UmmanuEditText>(R.id.caption_edit).isEnabled = true
        // The send listener is attached only here, after data has loaded.
        requireView().findViewById<ImageButton>(R.id.send_btn).setOnClickListener {
            // Sends the caption text exactly as typed, including an empty string if it was
            // cleared. It goes through the activity-scoped view model and the screen is popped
            // right after.
            chatActivityViewModel.updateFileMetaDataCommentById(fileMetaDataId, requireView().findViewById<UmmanuEditText>(R.id.caption_edit).text.toString())
            AppointmentDetailsComponent.get().providesDetailsNavigator().popBackStack()
        }
    }
}
