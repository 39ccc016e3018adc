/*
 * Shows an appointment's media files in a two-column grid and sends each tap or long press to a
 * viewer, a download, a retry or a bottom-sheet menu. onAttach injects the factory and navigator
 * that onCreateView and the click handlers rely on, and onDetach resets that component.
 * onViewCreated builds the adapter and starts observing item view states. It then asks
 * ChatAdapterViewModel to stream items for the appointment held in the activity-scoped
 * ChatAppointmentViewModel. Each emitted list switches the empty and non-empty labels and is
 * submitted to the adapter.
 */
package com.elravia.telemed.patient.chat.presentation.view.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.view.dalog.MediaEditAndDeleteByFileMetaDataIdFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.MediaUploadAndDeleteByUploadIdFragment
import com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_adapter.AppointmentGalleryListAdapter
import com.elravia.telemed.components.chat.presentation.view.adapter.GalleryItemDecoration
import com.elravia.telemed.core.base.presentation.view.adapter.GalleryLayoutManager
import com.elravia.telemed.patient.chat.presentation.view_model.ChatActivityViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAdapterViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory
import com.elravia.telemed.patient.di.PatientFeatureProxyInjector
import com.elravia.telemed.patient.presentation.di.component.AppointmentGalleryScreenComponent

import javax.inject.Inject

class AppointmentGalleryFragment : BasicFragment() {

    /**
     * Activity-scoped, so the appointment is shared with the hosting activity. It must already be
     * set when onViewCreated runs, because it is force-unwrapped there.
     */
    private val chatAppointmentViewModel: ChatAppointmentViewModel by activityViewModels()

    @Inject
    lateinit var chatViewModelFactory: ChatViewModelFactory
    /**
     * These two are fragment-scoped and created in onCreateView from the injected factory, so they
     * must not be read before that call.
     */
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var chatAdapterViewModel: ChatAdapterViewModel
    /**
     * Activity-scoped, so download and retry requests go to the same instance the activity and its
     * other fragments use.
     */
    private lateinit var chatActivityViewModel: ChatActivityViewModel

    @Inject
    lateinit var detailsNavigator: DetailsNavigator

    private lateinit var galleryAdapter: AppointmentGalleryListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component has to exist before get() is called. inject then fills
        // chatViewModelFactory and detailsNavigator before onCreateView needs the factory.
        PatientFeatureProxyInjector.initAppointmentGalleryScreenComponent()
        AppointmentGalleryScreenComponent.get()
            .inject(this)
    }

    override fun onDetach() {
        // Resetting here means the next attach builds a fresh component.
        AppointmentGalleryScreenComponent.resetComponent()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing this as the owner keeps these view models tied to the fragment, while
        // chatActivityViewModel below is tied to the activity.
        chatViewModel = ViewModelProviders.of(this, chatViewModelFactory)
            .get(ChatViewModel::class.java)
        chatAdapterViewModel = ViewModelProviders.of(this, chatViewModelFactory)
            .get(ChatAdapterViewModel::class.java)
        chatActivityViewModel = ViewModelProviders.of(
            requireActivity(),
            chatViewModelFactory
        )
            .get(ChatActivityViewModel::class.java)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_appointment_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI(view)
        // setupUI must run first because updateAdapter uses the lateinit galleryAdapter, which
        // setupUI assigns.
        subscribeToGalleryAdapterItemViewState()

        //load data you need
        val appointment = chatAppointmentViewModel.appointment!!

        // The appointment id and chat room id choose which gallery items the view model streams
        // into galleryAdapterItemViewState.
        chatAdapterViewModel.flowGalleryAdapterItem(
            appointment.appointmentId,
            appointment.chatRoomId
        )
    }

    private fun subscribeToGalleryAdapterItemViewState() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // updateAdapter's requireView calls only run while a view exists.
        chatAdapterViewModel.galleryAdapterItemViewState.observe(
            viewLifecycleOwner,
            this::setGalleryAdapterItemViewState
        )
    }

    private fun setGalleryAdapterItemViewState(viewState: DataViewState<List<GalleryItemModel>>) {
        when (viewState) {
            is DataViewState.Data -> {
                // Null data becomes an empty list, which shows the no-items label. Errors leave
                // the current list on screen.
                updateAdapter(viewState.data.orEmpty())
            }
            is DataViewState.Error -> {
                //no usage
            }
        }
    }

    private fun setupUI(view: View) {
        galleryAdapter = AppointmentGalleryListAdapter(object : AppointmentGalleryListAdapter.OnItemClickListener {
            override fun onItemClick(galleryItemModel: GalleryItemModel) {
                // A file that is not uploaded and whose load failed opens the upload sheet, with
                // both flags true. For example, status not UPLOADED with state FAILED goes here,
                // while UPLOADED with FAILED falls through to the retry branch.
                if (galleryItemModel.fileStatusEnum != FileStatusEnum.UPLOADED &&
                        galleryItemModel.fileLoadStateEnum === FileLoadStateEnum.FAILED) {
                    MediaUploadAndDeleteByUploadIdFragment.newInstance(galleryItemModel.id, true, true)
                        .show(parentFragmentManager, "FileFailedUploadSheetFragment")
                } else when (galleryItemModel.fileLoadStateEnum) {
                    FileLoadStateEnum.FINISHED -> {
                        if (galleryItemModel.fileStatusEnum == FileStatusEnum.UPLOADED) {
                            if (galleryItemModel.isDownloaded) {
                                // The file is already on the device, so it opens in the image
                                // viewer by its metadata id.
                                detailsNavigator.addFragment(
                                    GalleryImageViewerFragment.newInstance(galleryItemModel.fileMetaDataId),
                                    3
                                )
                            } else {
                                // The file is not downloaded yet, so this starts a save and
                                // download from its route to its local uri.
                                chatActivityViewModel.saveAndDownloadFile(
                                    galleryItemModel.fileMetaDataId,
                                    galleryItemModel.localUri,
                                    galleryItemModel.downloadRoute
                                )
                            }
                        }
                    }
                    // Non-uploaded failures are caught by the if above, so only uploaded files
                    // reach this retry, which uses the item id.
                    FileLoadStateEnum.FAILED -> {
                        if (galleryItemModel.fileStatusEnum == FileStatusEnum.UPLOADED)
                            chatActivityViewModel.retryDownloadFile(galleryItemModel.id)
                    }
                    else -> {
                        //do nothing
                    }
                }
            }

            override fun onLongClick(galleryItemModel: GalleryItemModel): Boolean {
                // With no appointment, the function returns false, so the long press is not
                // consumed.
                chatAppointmentViewModel.appointment?. let {
                    // The menu is offered only while the appointment is not completed, canceled,
                    // could-not-connect or deleted.
                    if (!arrayOf(AppointmentStatus.COMPLETED, AppointmentStatus.CANCELED, AppointmentStatus.COULD_NOT_CONNECT, AppointmentStatus.DELETED).contains(it.status)) {

                        val roleResourceModel =
                            it.roleResources.find { resource -> resource.resourceCode == ResourceCode.APPOINTMENTS_FILES }
                        // Rename needs both the APPOINTMENTS_FILES update permission and an
                        // uploaded file. Delete needs only that resource's delete permission, and
                        // a missing resource means neither.
                        val isUploaded =
                            galleryItemModel.fileStatusEnum == FileStatusEnum.UPLOADED

                        showMediaBottomSheetMenuFragment(
                            galleryItemModel,
                            roleResourceModel?.update == true && isUploaded,
                            roleResourceModel?.delete == true
                        )
                        // The press is consumed even if showMediaBottomSheetMenuFragment shows
                        // nothing because both permissions are false.
                        return true

                    }
                }

                return false
            }

            override fun onDownloadError(galleryItemModel: GalleryItemModel) {
                // Any download error shows the generic common_error message.
                showSnackbar(R.string.common_error)
            }
        })

        val galleryRecycleView: RecyclerView = requireView().findViewById(
            R.id.gallery_recycle_view
        )
        galleryRecycleView.adapter = galleryAdapter
        // The spacing between cards comes from the appointment_media_card_spacing dimension,
        // converted to pixels.
        galleryRecycleView.addItemDecoration(
            GalleryItemDecoration(
                galleryRecycleView.resources.getDimensionPixelOffset(R.dimen.appointment_media_card_spacing)
            )
        )
        // A span count of 2 lays items out in two columns.
        val galleryLayoutManager = GalleryLayoutManager(view.context, 2)
        galleryRecycleView.layoutManager = galleryLayoutManager
    }

    private fun showMediaBottomSheetMenuFragment(
        galleryItemModel: GalleryItemModel,
        canRename: Boolean,
        canDelete: Boolean
    ) {
        // With neither permission, no sheet is opened.
        if (!canRename && !canDelete) {
            return
        }

        // Items with fileMetaDataId 0 are handled by upload id, and their failed flag comes from
        // the load state. For these items canRename and canDelete are not passed on, and the third
        // argument is always true.
        if (galleryItemModel.fileMetaDataId == 0) {
            val isFailed = galleryItemModel.fileLoadStateEnum === FileLoadStateEnum.FAILED
            MediaUploadAndDeleteByUploadIdFragment.newInstance(
                galleryItemModel.id,
                isFailed,true
            )
                .show(
                    parentFragmentManager,
                    "FileFailedUploadSheetFragment"
                )
        } else {
            // Items with a metadata id get the edit/delete sheet, which receives the computed
            // rename and delete permissions.
            MediaEditAndDeleteByFileMetaDataIdFragment.newInstance(
                galleryItemModel.fileMetaDataId,
                canRename, canDelete
            )
                .show(
                    parentFragmentManager,
                    "MediaBottomSheetMenuFragment"
                )
        }
    }

    /**
     * Nothing is shown if the host activity is not a ChatActivity or its snackbar manager or
     * snackbar is null.
     */
    private fun showSnackbar(message: Int) {
        (this.activity as? ChatActivity)?.snackbarManager?.createSnackbar(message)?.show()
    }

    /**
     * Each new list first switches between the no-items label and the photos label, then replaces
     * the adapter contents.
     */
    private fun updateAdapter(data: List<GalleryItemModel>) {
        if (data.isEmpty()) {
            requireView().findViewById<FemiTextView>(R.id.no_items_tv).visibility = View.VISIBLE
            requireView().findViewById<FemiTextView>(R.id.photos_tv).visibility = View.GONE
        } else {
            requireView().findViewById<FemiTextView>(R.id.no_items_tv).visibility = View.GONE
            requireView().findViewById<FemiTextView>(R.id.photos_tv).visibility =View.VISIBLE
        }

        galleryAdapter.submitList(data)
    }


}
