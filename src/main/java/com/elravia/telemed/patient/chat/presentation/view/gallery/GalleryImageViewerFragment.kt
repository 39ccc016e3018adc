package com.elravia.telemed.patient.chat.presentation.view.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.components.chat.presentation.view.IChatToolbarIcons
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponent
import com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_view_pager_adapter.GalleryViewPagerAdapter
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAdapterViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import javax.inject.Inject

class GalleryImageViewerFragment : BasicFragment() {

    /**
     * Id of the file the viewer should open on. It is matched against fileMetaDataId both to pick
     * the starting page and to set the first toolbar title.
     */
    private var fileMetaDataIdArg: Int = 0

    private val chatAppointmentViewModel: ChatAppointmentViewModel by activityViewModels()

    @Inject
    lateinit var analitycs: Analytics

    @Inject
    lateinit var chatViewModelFactory: ChatViewModelFactory

    /**
     * Created in onViewCreated with the injected factory and scoped to this fragment. It supplies
     * both the view state and the downloaded item list that back the pager pages.
     */
    private lateinit var chatAdapterViewModel: ChatAdapterViewModel

    private lateinit var viewPagerAdapter: GalleryViewPagerAdapter

    /**
     * Built once per view in setupUI. It is attached only between onResume and onPause, so
     * repeated resumes never add it twice.
     */
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    companion object {

        const val TAG = "GalleryImageViewerFragment"

        const val FILE_META_DATA_ID_KEY = "file_meta_data_id_key"

        /**
         * Puts the id in the arguments Bundle. The setArguments override then copies it into
         * fileMetaDataIdArg right away.
         */
        fun newInstance(fileMetaDataId: Int) = GalleryImageViewerFragment().apply {
            arguments = Bundle().apply {
                putInt(FILE_META_DATA_ID_KEY, fileMetaDataId)
            }
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // getInt returns 0 when the key is absent, so a Bundle without the key opens on id 0.
        fileMetaDataIdArg = args?.getInt(FILE_META_DATA_ID_KEY)!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val chatComponent: ChatComponent = ChatComponent.get()
        // Injection runs in onAttach, so analitycs and chatViewModelFactory are set before
        // onViewCreated reads them.
        chatComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gallery_image_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        chatAdapterViewModel = ViewModelProviders.of(this, chatViewModelFactory)
            .get(ChatAdapterViewModel::class.java)

        analitycs.track("Gallery Image Viewer Fragment opened")

        // setupUI must run before the subscription, because the observer writes to
        // viewPagerAdapter, a lateinit field that setupUI assigns.
        setupUI()
        subscribeToGalleryAdapterItemViewState()
        // The appointment comes from the view model scoped to the host activity. It has to be set
        // there before this view is created.
        val appointment = chatAppointmentViewModel.appointment!!
        // Loading starts only after the observer is registered, so the view states it produces
        // reach setGalleryAdapterItemViewState.
        chatAdapterViewModel.flowGalleryAdapterItem(
            appointment.appointmentId,
            appointment.chatRoomId
        )
    }

    /**
     * Hides the group-appointment and details icons when the parent implements IChatToolbarIcons.
     * With any other parent, as? yields null and nothing happens.
     */
    override fun onShow(backFromStack: Boolean) {
        (parentFragment as? IChatToolbarIcons)?.setGroupAppointmentVisibility(false)
        (parentFragment as? IChatToolbarIcons)?.setDetailsVisibility(false)
    }

    private fun setupUI() {
        viewPagerAdapter = GalleryViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        val viewPager: ViewPager2 = requireView().findViewById(R.id.view_pager)
        viewPager.adapter = viewPagerAdapter

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The selected position is used as an index into the downloaded items, which back
                // the pager pages.
                val galleryItemModels = chatAdapterViewModel.downloadedGalleryAdapterItem

                // Page positions match this list because the adapter's itemIds are mapped from the
                // same list in the same order.
                val galleryItemModel = galleryItemModels[position]
                updateHeader(galleryItemModel)

                // For example, an item with mime type "application/pdf" is tracked as "pdf", and
                // one with "image/png" is tracked as "image".
                val type = if (galleryItemModel.mimeType == "application/pdf") "pdf" else "image"

                analitycs.track(
                    "Media Expanded",
                    Properties().putValue("type", type)
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

        // Sets the title from whatever data is already loaded, searching every item by id. This
        // way the header is filled before the pager's own selection event fires.
        val dataViewState = chatAdapterViewModel.galleryAdapterItemViewState.value
        dataViewState?.data
            ?.find { it.fileMetaDataId == fileMetaDataIdArg }
            ?.let { item -> updateHeader(item) }
    }

    private fun subscribeToGalleryAdapterItemViewState() {
        chatAdapterViewModel.galleryAdapterItemViewState.observe(
            viewLifecycleOwner,
            Observer { viewState -> setGalleryAdapterItemViewState(viewState) })
    }

    private fun setGalleryAdapterItemViewState(viewState: DataViewState<List<GalleryItemModel>>) {
        when (viewState) {
            is DataViewState.Data -> {
                // Page ids come only from the downloaded items. Items without a download get no
                // page.
                viewPagerAdapter.itemIds = (
                    chatAdapterViewModel.downloadedGalleryAdapterItem.map { it.id }
                )
                viewPagerAdapter.notifyDataSetChanged()
                // Scrolls to the downloaded item with the requested id without animation, so the
                // viewer opens directly on the chosen file.
                val position = chatAdapterViewModel.downloadedGalleryAdapterItem
                    .indexOfFirst {
                        it.fileMetaDataId == fileMetaDataIdArg
                    }
                val viewPager: ViewPager2 = requireView().findViewById(R.id.view_pager)
                viewPager.setCurrentItem(position, false)
            }
            is DataViewState.Error -> {
                // On error, the pager is still rebuilt from whatever has already been downloaded,
                // so those pages stay visible. Any state other than Data or Error leaves the pager
                // as it is.
                viewPagerAdapter.itemIds = (
                    chatAdapterViewModel.downloadedGalleryAdapterItem.map { it.id }
                )
                viewPagerAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun updateHeader(galleryItemModel: GalleryItemModel) {
        // The comment takes priority over the file name. For example, comment "" and name
        // "scan.jpg" give the title "scan.jpg", while comment "X-ray" gives "X-ray".
        val name = if (galleryItemModel.comment.isNotEmpty()) galleryItemModel.comment else galleryItemModel.name
        (parentFragment as? IToolbarController)?.setToolbarTitle(name)
    }

    override fun onResume() {
        super.onResume()
        val viewPager: ViewPager2 = requireView().findViewById(R.id.view_pager)
        // Registered here and removed in onPause, so page selections only track analytics and
        // update the title while the fragment is resumed.
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        val viewPager: ViewPager2 = requireView().findViewById(R.id.view_pager)
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
