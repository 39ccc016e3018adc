/*
 * Shows a swipeable pager of appointment gallery items and opens it on the item whose file
 * metadata id came in the fragment arguments. Once the activity-owned appointment details view
 * model reports a successful load, its appointment id and chat room id are passed to the
 * fragment-owned gallery view model. The lists that view model emits are turned into ids for the
 * pager adapter. Selecting a page sets the parent toolbar title. The page-change callback is built
 * in setupUI during onViewCreated and is registered only between onResume and onPause, so setupUI
 * has to run before the first onResume.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory
import com.elravia.telemed.components.chat.presentation.di.component.DetailsGalleryScreenComponent
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.components.chat.presentation.view.IChatToolbarIcons
import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryScreenVMFactory
import com.elravia.telemed.components.chat.presentation.view_model.DetailsGalleryViewModel
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.base.presentation.view_model.DataViewState

import javax.inject.Inject

class DetailsGalleryImageViewerFragment : BasicFragment() {

    companion object {
        const val TAG = "GalleryImageViewerFragment"

        const val FILE_META_DATA_ID_KEY = "file_meta_data_id_key"

        /**
         * Puts the id into the arguments bundle, and the setArguments override below copies it
         * into fileMetaDataIdArg.
         */
        fun newInstance(fileMetaDataId: Int): DetailsGalleryImageViewerFragment {
            val fragment = DetailsGalleryImageViewerFragment()
            fragment.arguments = bundleOf(FILE_META_DATA_ID_KEY to fileMetaDataId)
            return fragment
        }
    }

    @Inject
    lateinit var detailsViewModelFactory: AppointmentDetailsViewModelFactory

    private lateinit var detailsViewModel: AppointmentDetailsViewModel

    @Inject
    lateinit var detailsGalleryScreenVMFactory: DetailsGalleryScreenVMFactory

    private lateinit var detailsGalleryViewModel: DetailsGalleryViewModel

    /**
     * Stays 0 until setArguments runs. It is compared with each item's fileMetaDataId to choose
     * the starting page and header.
     */
    private var fileMetaDataIdArg: Int = 0

    private lateinit var viewPagerAdapterDetails: DetailsGalleryViewPagerAdapter

    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null bundle throws here through !!, while a bundle without the key yields
        // Bundle.getInt's default of 0.
        fileMetaDataIdArg = args?.getInt(FILE_META_DATA_ID_KEY)!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so both factories are set before onViewCreated builds the view
        // models.
        DetailsGalleryScreenComponent.get().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_gallery_image_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The activity is the owner here, while the gallery view model below is owned by this
        // fragment.
        detailsViewModel = getViewModel(
            requireActivity(),
            AppointmentDetailsViewModel::class.java,
            detailsViewModelFactory
        )

        detailsGalleryViewModel =
            ViewModelProvider(this, detailsGalleryScreenVMFactory)[DetailsGalleryViewModel::class.java]

        // The adapter must exist before the gallery observer writes itemIds into it, so setupUI
        // comes before the subscriptions.
        setupUI()

        subscribeToDetailAppointmentViewState()
        subscribeToGalleryAdapterItemViewState()
    }

    /**
     * Hides both parent toolbar icons, but only when the parent implements IChatToolbarIcons.
     */
    override fun onShow(backFromStack: Boolean) {
        (parentFragment as? IChatToolbarIcons)?.setGroupAppointmentVisibility(false)
        (parentFragment as? IChatToolbarIcons)?.setDetailsVisibility(false)
    }

    private fun setupUI() {
        viewPagerAdapterDetails = DetailsGalleryViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        // Called from onViewCreated, so view is already set and the pager gets its adapter.
        view?.findViewById<ViewPager2>(R.id.view_pager)?.apply {
            adapter = viewPagerAdapterDetails
        }

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // getOrNull skips positions outside the view model's current list, which is a
                // separate list from the adapter's itemIds.
                detailsGalleryViewModel.galleryItems.getOrNull(position)?.also {
                    updateHeader(it)

                    if (it.mimeType == "application/pdf") {
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

        // Uses whatever items the view model already holds. If none matches the argument, for
        // example on an empty list, the title is left unchanged.
        var initialDetail: GalleryItemModel? = null
        for (galleryItemModel in detailsGalleryViewModel.galleryItems) {
            if (galleryItemModel.fileMetaDataId == fileMetaDataIdArg) {
                initialDetail = galleryItemModel
                break
            }
        }
        if (initialDetail != null) {
            updateHeader(initialDetail)
        }
    }

    private fun subscribeToDetailAppointmentViewState() {
        detailsViewModel.appointmentViewStates
            .observe(viewLifecycleOwner, this::setDetailAppointmentViewState)
    }

    private fun setDetailAppointmentViewState(viewState: AppointmentDetailsViewModel.DetailsViewState) {
        when (viewState) {
            is AppointmentDetailsViewModel.DetailsViewState.DetailsLoadSuccessViewState -> {
                val appointmentDetailsModel = viewState.appointmentDetailsModel
                // Each success state starts a new request with that appointment and chat room.
                detailsGalleryViewModel.flowGalleryAdapterItem(
                    appointmentDetailsModel.appointmentId, appointmentDetailsModel.chatRoomId
                )
            }
            is AppointmentDetailsViewModel.DetailsViewState.DetailsError,
            is AppointmentDetailsViewModel.DetailsViewState.NoInternetError -> {
                // nothing
            }
        }
    }

    private fun subscribeToGalleryAdapterItemViewState() {
        detailsGalleryViewModel.galleryAdapterItemViewState
            .observe(viewLifecycleOwner, this::setGalleryAdapterItemViewState)
    }

    private fun setGalleryAdapterItemViewState(viewState: DataViewState<List<GalleryItemModel>>) {
        when (viewState) {
            is DataViewState.Error -> {
                // An error state here still carries a list, and its ids replace the adapter
                // content without any comparison.
                val galleryAdapterItems = viewState.data!!.map { it.id }
                viewPagerAdapterDetails.itemIds = galleryAdapterItems
                viewPagerAdapterDetails.notifyDataSetChanged()
            }
            is DataViewState.Data -> {
                val galleryAdapterItems = viewState.data!!.map { it.id }
                // List equality skips redundant refreshes. Re-emitting ids [3, 5] while the
                // adapter already holds [3, 5] leaves the pager and its position alone.
                if (viewPagerAdapterDetails.itemIds != galleryAdapterItems) {
                    viewPagerAdapterDetails.itemIds = galleryAdapterItems
                    viewPagerAdapterDetails.notifyDataSetChanged()
                    // Jumps to the argument's item without a smooth scroll. For example,
                    // fileMetaDataIds [10, 42, 7] with argument 42 select page 1. indexOfFirst
                    // returns -1 when there is no match.
                    requireView().findViewById<ViewPager2>(R.id.view_pager)
                        .setCurrentItem(viewState.data!!.indexOfFirst { it.fileMetaDataId == fileMetaDataIdArg },
                            false)
                }
            }
        }
    }

    private fun updateHeader(galleryItemModel: GalleryItemModel) {
        // An empty comment falls back to the item name.
        val title =
            if (galleryItemModel.comment.isNotEmpty()) galleryItemModel.comment else galleryItemModel.name
        (parentFragment as? IToolbarController)?.setToolbarTitle(title)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the callback is registered once per resume and page selections
        // update the toolbar only while the fragment is resumed.
        view?.findViewById<ViewPager2>(R.id.view_pager)?.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<ViewPager2>(R.id.view_pager)?.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
