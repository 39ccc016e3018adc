/*
 * Shows an appointment's stored files in a gallery list, opens a viewer on tap, and reports
 * uploads and deletions to Segment analytics. onAttach builds and injects the gallery screen
 * component, and onCreateView gets a gallery view model owned by this fragment plus an appointment
 * details view model obtained with the activity. A successful details load asks the gallery view
 * model to flow items for that appointment and chat room, and each data emission updates the
 * empty-state views and is submitted to the adapter. An adapter data observer reads inserted
 * positions against galleryItems and removed positions against prevGalleryItems, then posts
 * galleryItems as the new previous list.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.view.BaseDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.components.appointments.domain.model.ParticipantType
import com.elravia.telemed.components.chat.presentation.di.component.DetailsGalleryScreenComponent
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.components.chat.presentation.view.adapter.DetailsGalleryAdapter
import com.elravia.telemed.components.chat.presentation.view.adapter.GalleryItemDecoration
import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryScreenVMFactory
import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryViewModel
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.utils.getFullName
import com.elravia.telemed.core.base.presentation.view.adapter.GalleryLayoutManager
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException
import com.google.android.material.snackbar.Snackbar
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import javax.inject.Inject

class DetailsGalleryFragment : BaseDetailsFragment() {

    private lateinit var detailsGalleryAdapter: DetailsGalleryAdapter
    // False until the first list has been submitted to the current adapter.
    private var initialListSubmitted = false

    @Inject
    lateinit var detailsGalleryScreenVMFactory: DetailsGalleryScreenVMFactory

    @Inject
    lateinit var detailsNavigator: DetailsNavigator

    private lateinit var detailsGalleryViewModel: DetailsGalleryViewModel
    /**
     * Obtained through getViewModel with the activity passed in; showDeleteMessage reads its
     * appointmentDetails to find the customer's name.
     */
    private lateinit var detailsViewModel: AppointmentDetailsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component must be initialised before get() is called on the next line, or there is
        // nothing to inject from.
        FeatureProxyInjector.initDetailsGalleryScreenComponent()
        DetailsGalleryScreenComponent.get().inject(this)
    }

    override fun onDetach() {
        // Reset on detach so that the next attach builds a new component through
        // initDetailsGalleryScreenComponent.
        DetailsGalleryScreenComponent.resetComponent()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        detailsGalleryViewModel = ViewModelProviders.of(this, detailsGalleryScreenVMFactory)
            .get(DetailsGalleryViewModel::class.java)

        detailsViewModel = getViewModel(requireActivity(),
            AppointmentDetailsViewModel::class.java,
            detailsViewModelFactory
        )

        return inflater.inflate(R.layout.fragment_appointment_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI must run first, because the observers below end in updateAdapter, which uses
        // detailsGalleryAdapter.
        setupUI(view)
        subscribeToGalleryAdapterItemViewState()
        subscribeToDetailAppointmentViewState()
    }

    private fun subscribeToGalleryAdapterItemViewState() {
        detailsGalleryViewModel.galleryAdapterItemViewState.observe(
            viewLifecycleOwner,
            ::setGalleryAdapterItemViewState
        )
    }

    /**
     * A Data state with null data is shown as an empty list. Of the errors, only
     * NetworkUnavailableException shows a snackbar; others are ignored.
     */
    private fun setGalleryAdapterItemViewState(viewState: DataViewState<List<GalleryItemModel>>) {
        when (viewState) {
            is DataViewState.Data -> updateAdapter(viewState.data ?: listOf())
            is DataViewState.Error -> {
                if (viewState.error is NetworkUnavailableException) {
                    Snackbar.make(
                        view!!.findViewById(R.id.root),
                        R.string.error_NoInternet_snackbar,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun setupUI(view: View) {
        // Each view creation makes a new adapter, so the flag is cleared and the first list
        // submitted to it is not reported as uploads.
        initialListSubmitted = false
        detailsGalleryAdapter = DetailsGalleryAdapter(object : DetailsGalleryAdapter.OnItemClickListener {
            override fun onItemClick(galleryItemModel: GalleryItemModel) {
                detailsNavigator.addFragment(
                    DetailsGalleryImageViewerFragment.newInstance(
                        galleryItemModel.fileMetaDataId
                    )
                )
            }
        }).apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

                // Positions refer to the new list, so items are looked up in galleryItems.
                // Example: with two stored items, a third arriving at position 2 with itemCount 1
                // gives one pass, pos 2, and one event. getOrNull skips positions that
                // galleryItems does not have.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    activity?.let { activity ->
                        val listItems = detailsGalleryViewModel.galleryItems
                        // The first submission only shows already stored files, so it is not
                        // reported as uploads.
                        if (initialListSubmitted) for (pos in positionStart until positionStart + itemCount) {
                            listItems.getOrNull(pos)?.let {
                                // Only the exact MIME type application/pdf is reported as pdf;
                                // every other type, including a null one, is reported as image.
                                val type = when(it.mimeType) {
                                    "application/pdf" -> "pdf"
                                    else -> "image"
                                }
                                Analytics.with(activity)
                                    .track(
                                        "Media Uploaded",
                                        Properties().putValue("type", type)
                                    )
                            }
                        }
                        // The previous list is refreshed even after the initial submission, so a
                        // later removal can find the item it removed.
                        detailsGalleryViewModel.postPrevGalleryItems(
                            detailsGalleryViewModel.galleryItems
                        )
                    }

                }

                // Removed positions refer to the list before the change, so items come from
                // prevGalleryItems. Example: previous [A, B, C] with B removed gives positionStart
                // 1 and itemCount 1, so B's type is tracked and its comment is shown.
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    activity?.let { activity ->
                        val listItems = detailsGalleryViewModel.prevGalleryItems
                        for (pos in positionStart until positionStart + itemCount) {
                            listItems.getOrNull(pos)?.let {
                                val type = when(it.mimeType) {
                                    "application/pdf" -> "pdf"
                                    else -> "image"
                                }
                                Analytics.with(activity)
                                    .track(
                                        "Media Delete", Properties().putValue("type", type)
                                    )
                                // Called once per removed item, so removing several items at once
                                // shows one snackbar per item.
                                showDeleteMessage(it.comment)
                            }
                        }
                        detailsGalleryViewModel.postPrevGalleryItems(
                            detailsGalleryViewModel.galleryItems
                        )
                    }
                }
            })
        }
        view.findViewById<RecyclerView>(R.id.gallery_recycle_view)!!.apply {
            adapter = detailsGalleryAdapter
            addItemDecoration(
                GalleryItemDecoration(
                    resources.getDimensionPixelOffset(
                        R.dimen.appointment_media_card_spacing
                    )
                )
            )
            layoutManager = GalleryLayoutManager(view.context, 2)
        }
    }

    /**
     * Returns null, and shows nothing, when the appointment details are not loaded or have no
     * CUSTOMER participant; otherwise the snackbar is shown and Unit returned.
     */
    private fun showDeleteMessage(comment: String): Unit? {
        // participant type 0 is the patient
        val recipient =
            detailsViewModel.appointmentDetails?.participants?.firstOrNull { it.participantType == ParticipantType.CUSTOMER }
                ?: return null
        val recipientFullName = recipient.getFullName()
        // An empty comment picks the string without a title, which takes only the name; otherwise
        // the comment and the name are both filled in.
        return showSnackbar(
            if (comment.isNotEmpty()) getString(
                    R.string.Media_MediaDelete_Provider_OperationSuccessfulSnackbar_body_ios,
                    comment,
                    recipientFullName
                )
            else getString(
                    R.string.Media_MediaDelete_Provider_OperationSuccessfulNoTitleSnackbar_body,
                    recipientFullName
                )
        )
    }

    private fun subscribeToDetailAppointmentViewState() {
        detailsViewModel.appointmentViewStates.observe(
            viewLifecycleOwner,
            ::setDetailAppointmentViewState
        )
    }

    /**
     * Only a successful load acts. Each success emission starts flowGalleryAdapterItem again with
     * that appointment and chat room; both error states leave the gallery unchanged.
     */
    private fun setDetailAppointmentViewState(viewState: AppointmentDetailsViewModel.DetailsViewState) {
        when(viewState) {
            is AppointmentDetailsViewModel.DetailsViewState.DetailsLoadSuccessViewState -> {
                viewState.appointmentDetailsModel.let { appointmentDetailsModel ->
                    detailsGalleryViewModel.flowGalleryAdapterItem(
                        appointmentDetailsModel.appointmentId,
                        appointmentDetailsModel.chatRoomId
                    )
                }
            }
            is AppointmentDetailsViewModel.DetailsViewState.DetailsError -> { }
            is AppointmentDetailsViewModel.DetailsViewState.NoInternetError -> { }
        }
    }

    private fun showSnackbar(message: String) {
        // Uses a long duration and the medium_orange action text colour, unlike the short
        // no-internet snackbar.
        Snackbar.make(view!!.findViewById(R.id.root), message, Snackbar.LENGTH_LONG).apply {
            setActionTextColor(ContextCompat.getColor(requireContext(), R.color.medium_orange))
        }.show()
    }

    /**
     * An empty list shows no_items_tv and hides photos_tv; a non-empty list does the reverse. In
     * both cases the files_pb progress bar is hidden.
     */
    private fun updateAdapter(data: List<GalleryItemModel>) {
        if (data.isEmpty()) {
            view!!.findViewById<FemiTextView>(R.id.no_items_tv).visibility = View.VISIBLE
            view!!.findViewById<FemiTextView>(R.id.photos_tv).visibility = View.GONE
        } else {
            view!!.findViewById<FemiTextView>(R.id.no_items_tv).visibility = View.GONE
            view!!.findViewById<FemiTextView>(R.id.photos_tv).visibility = View.VISIBLE
        }
        view!!.findViewById<View>(R.id.files_pb).visibility = View.GONE
        detailsGalleryAdapter.submitList(data)
        // Set only after submitList returns, so inserts reported during the first call on this
        // adapter are not tracked as uploads.
        initialListSubmitted = true
    }

    /**
     * Loading is shown by files_pb, which updateAdapter hides, so nothing is done here.
     */
    override fun showLoading(isLoading: Boolean) {
    }

    /**
     * The loaded details come back through appointmentViewStates, whose success state starts the
     * gallery flow.
     */
    override fun showAppointment(appointmentId: String) {
        detailsViewModel.flowAppointmentDetails(appointmentId)
    }

    companion object {

        /**
         * Takes no arguments; the appointment comes later through showAppointment.
         */
        fun newInstance(): DetailsGalleryFragment {
            return DetailsGalleryFragment()
        }
    }
}
