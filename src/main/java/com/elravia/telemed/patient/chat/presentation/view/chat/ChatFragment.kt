/*
 * Shows one appointment's chat room and keeps it in step with several view models: it observes
 * their LiveData, merges chat history, the waiting-room item, the waiting hint and newly arrived
 * messages into one list for the RecyclerView, and turns media, cancellation and PDF-summary
 * results into snackbars, dialogs or navigation. Ids arrive through newInstance and are parsed in
 * setArguments; onAttach injects dependencies, onCreateView creates the view models, and
 * onViewCreated builds the UI, subscribes every observer and then starts loading. Many handlers
 * read the current appointment and translations from the activity-scoped ChatAppointmentViewModel,
 * so its state is shared with other fragments of the same activity. While the list scrolls, a
 * floating date header follows the first visible message.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.elravia.telemed.components.MainNavigator
import com.elravia.telemed.components.SnackBarHandler
import com.elravia.telemed.components.appointment_close.presentation.view.CancelAppointmentDialog
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModelFactory
import com.elravia.telemed.components.appointment_crud.presentation.extensions.canUploadFiles
import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentModel
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.appointment_estimated_time.presentation.model.AppointmentEstimatedTimeModel
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModel
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModelFactory
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.EstimatesTickDataViewState
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.chat.presentation.view.IChatToolbarIcons
import com.elravia.telemed.components.common.setSafeOnClickListener
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.components.patient.appointment_group.view_model.PatientNavigationViewModel
import com.elravia.telemed.components.translation.presentation.model.TranslationModel
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.base.presentation.view_model.CompleteViewState
import com.elravia.telemed.core.base.presentation.view_model.ConfirmationViewState
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.utils.FemiLogger
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.model.ChatMessagePacketModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.ChatItemDecorator
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.FemiChatAdapter
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.FloatingDateView
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder.OnChatContentAdapterListener
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMediaAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatViewHolderTypeEnum
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatWaitingHintAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatWaitingRoomAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.dalog.AddFileBottomSheetFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.ImageViewerFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.MediaEditAndDeleteByFileMetaDataIdFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.MediaUploadAndDeleteByUploadIdFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.PdfViewFragment
import com.elravia.telemed.patient.chat.presentation.view.parent.ChatToolbarParentFragment
import com.elravia.telemed.patient.chat.presentation.view_model.ChatActivityViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAdapterViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory
import com.elravia.telemed.patient.di.PatientFeatureProxyInjector
import com.elravia.telemed.patient.presentation.di.component.ChatScreenComponent
import com.elravia.telemed.patient.utils.AnalyticsUtils
import com.elravia.telemed.patient.utils.TimeUtils
import com.elravia.telemed.patient.utils.getActionBarText

import javax.inject.Inject

import org.apache.log4j.Logger

/**
 * Implements OnRefreshListener so a pull on the swipe layout loads an older chunk of history
 * through onRefresh.
 */
class ChatFragment : BasicFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Activity-scoped, so the appointment, its translations and the appointment view states
     * observed here are the same instances other fragments of the activity see.
     */
    private val chatAppointmentViewModel: ChatAppointmentViewModel by activityViewModels()

    /**
     * The injected fields are filled in onAttach, before any lifecycle method below reads them.
     */
    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var detailsNavigator: DetailsNavigator

    @Inject
    lateinit var appointmentCancelViewModelFactory: AppointmentCancelViewModelFactory

    @Inject
    lateinit var appointmentEstimatedTimeViewModelFactory: AppointmentEstimatedTimeViewModelFactory

    @Inject
    lateinit var chatViewModelFactory: ChatViewModelFactory

    /**
     * Assigned in onCreateView; the cancel, chat and adapter view models are scoped to this
     * fragment, while chatActivityViewModel and appointmentEstimatedTimeViewModel are scoped to
     * the activity and outlive it.
     */
    private lateinit var cancelViewModel: AppointmentCancelViewModel
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var chatAdapterViewModel: ChatAdapterViewModel
    private lateinit var chatActivityViewModel: ChatActivityViewModel
    private lateinit var appointmentEstimatedTimeViewModel: AppointmentEstimatedTimeViewModel
    /**
     * groupNavigationItems from this view model decides both the toolbar title and whether a
     * successful cancel closes the screen.
     */
    private val navigationViewModel: PatientNavigationViewModel by activityViewModels()

    /**
     * Created in setupUI; updateAdapter and getTimeMessage rely on it, which is why setupUI runs
     * before any subscription in onViewCreated.
     */
    private lateinit var chatAdapter: FemiChatAdapter

    /**
     * The TIME row currently hidden because the floating header stands in for it, kept so it can
     * be made visible again once it scrolls clear.
     */
    private var topDateView: View? = null

    /**
     * Together with lastStartTime this remembers what updateUI last saw, so it scrolls to the
     * bottom only when the start time or the active conversation status changes. Example: the
     * first update with start time 1000 and no active conversation differs from the initial 0, so
     * it scrolls; a repeat with the same values does not; a conversation turning IN_PROGRESS
     * changes the status and scrolls again.
     */
    private var lastStatus: Int? = null
    private var lastStartTime: Long = 0

    /**
     * The chat screen component is built and injected here and reset in onDetach, so it lives from
     * attach to detach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        PatientFeatureProxyInjector.initChatScreenComponent()
        ChatScreenComponent.get().inject(this)
    }

    /**
     * Filled from the arguments bundle in setArguments; the appointment id is compared in
     * showChatFragment to detect a switch to another appointment.
     */
    lateinit var appointmentIdArg: String
    private var metadataIdToScrollArg: String? = null
    private lateinit var roomIdArg: String

    /**
     * Runs whenever arguments are assigned, including the assignment in newInstance, so the id
     * fields are ready before onCreateView. The appointment and room ids are required and the
     * non-null assertions throw if either key is missing; the metadata id may be null.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        arguments?.let {
            appointmentIdArg = it.getString(APPOINTMENT_ID_TO_KEY)!!
            roomIdArg = it.getString(ROOM_ID_TO_KEY)!!
            metadataIdToScrollArg = it.getString(METADATA_ID_TO_SCROLL_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // One factory builds both chat view models, but the owner passed to ViewModelProviders
        // decides their scope: this fragment for ChatViewModel and ChatAdapterViewModel, the
        // activity for ChatActivityViewModel.
        cancelViewModel = ViewModelProviders.of(this, appointmentCancelViewModelFactory)
            .get(AppointmentCancelViewModel::class.java)
        // Scoped to the activity, so the estimated-time websocket and ticks started in
        // onViewCreated are shared with anything else in the activity using this model.
        appointmentEstimatedTimeViewModel = ViewModelProviders.of(requireActivity(), appointmentEstimatedTimeViewModelFactory)
            .get(AppointmentEstimatedTimeViewModel::class.java)
        chatViewModel = ViewModelProviders.of(this, chatViewModelFactory)
            .get(ChatViewModel::class.java)
        chatAdapterViewModel = ViewModelProviders.of(this, chatViewModelFactory)
            .get(ChatAdapterViewModel::class.java)
        chatActivityViewModel = ViewModelProviders.of(requireActivity(), chatViewModelFactory)
            .get(ChatActivityViewModel::class.java)
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    /**
     * setupUI runs first so the adapter, click listeners and swipe layout exist before any
     * observer can deliver a value; the loading calls at the end run only after every observer is
     * registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()

        subscribeToAppointmentUpdateViewState()
        subscribeToUpdateFileMetaDataCommentViewState()
        subscribeToDeleteUploadMediaViewState()

        subscribeToDeleteFileMetaDataViewState()
        subscribeToLastUpdatedChatMessagePacketViewState()
        subscribeToChatHistoryAdapterItemViewState()
        subscribeToWaitingRoomAdapterItemViewState()
        subscribeToWaitingHintAdapterItemViewState()
        subscribeToCancelAdapterItemViewState()
        subscribeToNewChatHistoryAdapterItemViewState()

        subscribeToNewChunkChatHistoryViewState()
        subscribeToLastUpdatedChatMessagePacketIdsViewState()
        subscribeToAppointmentViewState()
        subscribeToTranslationModelViewState()
        subscribeToResendPdfSummaryViewState()
        subscribeToCancelViewState()
        subscribeToCancelErrorViewStates()
        subscribeToTickEstimatedTimesViewState()

        // Called before the file-metadata flow for this appointment starts below.
        chatActivityViewModel.updateAllUploadMediaToOld()
        // Starts listening to the room, loads the first chunk and begins the file-metadata flow;
        // the two adapter flows start with empty id lists and are restarted with real ids by the
        // new-chunk and last-updated-ids observers.
        this.chatViewModel.listenChatHistoryByRoomId(roomIdArg)
        this.chatViewModel.loadNewChunkChatHistory(appointmentIdArg, roomIdArg)
        this.chatActivityViewModel.flowFileMetaDataByAppointmentId(appointmentIdArg)
        this.chatAdapterViewModel.flowNewChatAdapterItem(roomIdArg, emptyList())
        this.chatAdapterViewModel.flowChatHistoryAdapterItem(roomIdArg, emptyList())
        // The websocket feeds estimated times and tickEstimatedTimes drives the periodic tick
        // states handled in setTickEstimatedTimesViewState.
        this.appointmentEstimatedTimeViewModel.flowAppointmentsEstimatedTimeWebSocket()
        this.appointmentEstimatedTimeViewModel.tickEstimatedTimes()
    }

    private fun subscribeToAppointmentViewState() {
        chatAppointmentViewModel.appointmentViewState.observe(viewLifecycleOwner) {
            setAppointmentViewState(it)
        }
    }

    /**
     * Loading is ignored. Data may replace this fragment when the appointment changed; both Data
     * and Error stop the refresh spinner and rebuild the waiting hint when translations and
     * appointment data are present, and Error also refreshes the toolbar title.
     */
    private fun setAppointmentViewState(viewState: LoadingDataViewState<AppointmentModel>) {
        when (viewState) {
            is LoadingDataViewState.Loading -> {
            }
            is LoadingDataViewState.Data -> {
                val appointment = viewState.data!!

                showChatFragment(appointment)

                // The loader label set by setupUI or onRefresh is cleared together with the
                // spinner so accessibility services stop announcing loading.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing =
                    false
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).contentDescription =
                    ""

                // The hint is rebuilt here only once translations exist; otherwise
                // setTranslationModelViewState builds it when they arrive.
                chatAppointmentViewModel.translations?.let {
                    viewState.data?.apply {
                        handleWaitingHintItem(viewState.data!!, it)
                    }
                }
            }
            is LoadingDataViewState.Error -> {
                logger.error("Failed to load appointment data: ${viewState.error}")

                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing =
                    false
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).contentDescription =
                    ""

                setToolbarTitle()

                chatAppointmentViewModel.translations?.let {
                    viewState.data?.apply {
                        handleWaitingHintItem(viewState.data!!, it)
                    }
                }
            }
        }
    }

    /**
     * When the shared appointment now has a different id than this fragment was created for, the
     * back stack is popped to this fragment's class entry and a fresh ChatFragment for the new
     * appointment and room replaces it, with an empty metadata id. A matching id leaves the screen
     * as it is.
     */
    private fun showChatFragment(appointment: AppointmentModel) {

        if (appointment.appointmentId != appointmentIdArg) {
            detailsNavigator.popBackStackTo(ChatFragment::class.java.name)
            detailsNavigator.replaceFragment(
                newInstance(
                    appointment.appointmentId,
                    appointment.chatRoomId,
                    ""
                )
            )
        }
    }

    private fun subscribeToLastUpdatedChatMessagePacketViewState() {
        chatViewModel.lastUpdatedChatMessagePacketViewState.observe(viewLifecycleOwner) {
            setLastUpdatedChatMessagePacketViewState(it)
        }
    }

    private fun subscribeToAppointmentUpdateViewState() {
        chatAppointmentViewModel.appointmentUpdateViewState.observe(viewLifecycleOwner) {
            setAppointmentUpdateViewState(it)
        }
    }

    /**
     * Only Data is handled: it requests the upload-instructions translation for the appointment's
     * service, whose result arrives through translationModelViewState, then rebuilds the adapter
     * items with whatever translations are already held and refreshes the views.
     */
    private fun setAppointmentUpdateViewState(viewState: DataViewState<AppointmentModel>) {
        if (viewState is DataViewState.Data) {
            chatAppointmentViewModel.loadTranslation(
                "CHAT_UPLOAD_IMAGES_INSTRUCTIONS",
                viewState.data!!.service.id
            )

            buildAdapterByAppointment(viewState.data!!)

            updateUI(viewState.data!!)
        }
    }

    /**
     * Rebuilds the three appointment-dependent items: the waiting-room item from the latest
     * estimated-time tick, the waiting hint from the instruction message, and the cancel button
     * visibility.
     */
    private fun buildAdapterByAppointment(appointment: AppointmentModel) {

        handleEstimatedTimesViewState()
        this.chatAdapterViewModel.buildWaitingHintItem(appointment, getInstructionMessage(appointment))
        this.chatAdapterViewModel.buildCancelAdapterItem(appointment)
    }

    /**
     * Shows the not-approved snackbar only when the last updated packet contains at least one
     * message whose file metadata is REJECTED. It returns without effect on missing data or
     * messages, when no message is rejected, or when the host activity is not a ChatActivity.
     */
    private fun setLastUpdatedChatMessagePacketViewState(viewState: DataViewState<ChatMessagePacketModel>) {
        if (viewState is DataViewState.Data) {
            val chatMessagePacketModel = viewState.data
            val messages =
                chatMessagePacketModel?.messages ?: return

            messages.firstOrNull { it.attribute.fileMetaData?.fileStatusEnum == FileStatusEnum.REJECTED }
                ?: return

            val snackBarManager =
                ((activity as? ChatActivity)?.snackbarManager) ?: return

            snackBarManager.createSnackbar(
                R.string.mediaUpload_one_or_more_of_the_files_was_not_approved,
                R.string.video_consultation_got_it
            ) {}?.show()
        }
    }

    private fun subscribeToUpdateFileMetaDataCommentViewState() {
        chatActivityViewModel.updateFileMetaDataCommentViewState.observe(viewLifecycleOwner) {
            setUpdateFileMetaDataCommentViewState(it)
        }
    }

    /**
     * Complete and Error each show their own snackbar; any other state shows nothing.
     */
    private fun setUpdateFileMetaDataCommentViewState(viewState: CompleteViewState) {
        when (viewState) {
            is CompleteViewState.Complete -> {
                ((activity as? ChatActivity)?.snackbarManager)?.createSnackbar(
                    R.string.Media_Gallery_Snackbar_TitleEditedSuccessfully,
                    R.string.video_consultation_got_it
                ) {}?.show()
            }
            is CompleteViewState.Error -> {
                ((activity as? ChatActivity)?.snackbarManager)?.createSnackbar(
                    R.string.Media_Gallery_Snackbar_EditTitleError,
                    R.string.video_consultation_got_it
                ) {}?.show()
            }
        }
    }

    private fun subscribeToDeleteUploadMediaViewState() {
        chatActivityViewModel.deleteUploadMediaViewState.observe(viewLifecycleOwner) {
            setDeleteUploadMediaViewState(it)
        }
    }

    /**
     * The data is the title of the deleted media: a non-empty title is inserted into the success
     * text, so "scan" yields the titled message, while null or empty uses the message without a
     * title. Error states show nothing here.
     */
    private fun setDeleteUploadMediaViewState(viewState: DataViewState<String>) {
        if (viewState is DataViewState.Data) {
            val text = if (viewState.data?.isNotEmpty() == true) {
                getString(
                    R.string.Media_MediaDelete_Customer_OperationSuccessfulSnackbar_body,
                    viewState.data
                )
            } else {
                getString(R.string.Media_MediaDelete_Customer_OperationSuccessfulNoTitleSnackbar_body)
            };

            ((activity as? ChatActivity)?.snackbarManager)?.createSnackbar(
                text,
                getString(R.string.video_consultation_got_it)
            ) {}?.show()
        }
    }

    private fun subscribeToDeleteFileMetaDataViewState() {
        chatActivityViewModel.deleteFileMetaDataViewState.observe(viewLifecycleOwner) {
            setDeleteFileMetaDataViewState(it)
        }
    }

    /**
     * Success works as in setDeleteUploadMediaViewState; of the errors, only
     * NetworkUnavailableException shows a snackbar, and any other error is silent.
     */
    private fun setDeleteFileMetaDataViewState(viewState: DataViewState<String>) {
        if (viewState is DataViewState.Data) {
            val text = if (viewState.data?.isNotEmpty() == true) {
                getString(
                    R.string.Media_MediaDelete_Customer_OperationSuccessfulSnackbar_body,
                    viewState.data
                )
            } else {
                getString(R.string.Media_MediaDelete_Customer_OperationSuccessfulNoTitleSnackbar_body)
            };

            ((activity as? ChatActivity)?.snackbarManager)?.createSnackbar(
                text,
                getString(R.string.video_consultation_got_it)
            ) {}?.show()
        } else if (viewState is DataViewState.Error) {
            if (viewState.error is NetworkUnavailableException) {
                ((activity as? ChatActivity)?.snackbarManager)?.createSnackbar(
                    R.string.common_no_internet_connection,
                    R.string.video_consultation_got_it
                ) {}
                    ?.show()
            }
        }
    }

    private fun subscribeToChatHistoryAdapterItemViewState() {
        chatAdapterViewModel.chatHistoryAdapterItemViewState.observe(viewLifecycleOwner) {
            setChatHistoryAdapterItemViewState(it)
        }
    }

    /**
     * Data and Error both pass their list along, so an error still carrying a list keeps it on
     * screen; a null list is passed explicitly and therefore leaves the history out of the merged
     * list for that call.
     */
    private fun setChatHistoryAdapterItemViewState(viewState: DataViewState<List<BaseChatModel>>) {
        if (viewState is DataViewState.Data) {
            updateAdapter(chatHistoryAdapterModels = viewState.data)
        } else if (viewState is DataViewState.Error) {
            updateAdapter(chatHistoryAdapterModels = viewState.data)
        }
    }

    private fun subscribeToNewChatHistoryAdapterItemViewState() {
        chatAdapterViewModel.newChatAdapterItemViewState.observe(viewLifecycleOwner) {
            setNewChatHistoryAdapterItemViewState(it)
        }
    }

    /**
     * Same pattern as the history handler, for the newly arrived messages that follow the history
     * in the merged list.
     */
    private fun setNewChatHistoryAdapterItemViewState(viewState: DataViewState<List<BaseChatModel>>) {
        if (viewState is DataViewState.Data) {
            updateAdapter(newChatAdapterModels = viewState.data)
        } else if (viewState is DataViewState.Error) {
            updateAdapter(newChatAdapterModels = viewState.data)
        }
    }

    private fun subscribeToWaitingRoomAdapterItemViewState() {
        chatAdapterViewModel.waitingRoomAdapterItemViewState.observe(viewLifecycleOwner) {
            setWaitingRoomAdapterItemViewState(it)
        }
    }

    /**
     * Passes the waiting-room item, which may be null; null drops the item from the merged list.
     */
    private fun setWaitingRoomAdapterItemViewState(viewState: DataViewState<ChatWaitingRoomAdapterModel?>) {
        if (viewState is DataViewState.Data) {
            updateAdapter(waitingRoomAdapterItem = viewState.data)
        } else if (viewState is DataViewState.Error) {
            updateAdapter(waitingRoomAdapterItem = viewState.data)
        }
    }

    private fun subscribeToWaitingHintAdapterItemViewState() {
        chatAdapterViewModel.waitingHintAdapterItemViewState.observe(viewLifecycleOwner) {
            setWaitingHintAdapterItemViewState(it)
        }
    }

    /**
     * Passes the waiting-hint item, which may be null; null drops the item from the merged list.
     */
    private fun setWaitingHintAdapterItemViewState(viewState: DataViewState<ChatWaitingHintAdapterModel?>) {
        if (viewState is DataViewState.Data) {
            updateAdapter(waitingHintAdapterItem = viewState.data)
        } else if (viewState is DataViewState.Error) {
            updateAdapter(waitingHintAdapterItem = viewState.data)
        }
    }

    private fun subscribeToCancelAdapterItemViewState() {
        chatAdapterViewModel.cancelItemVisibleViewState.observe(viewLifecycleOwner) {
            setCancelAdapterItemViewState(it)
        }
    }

    /**
     * Shows or hides the cancel button from the boolean carried by Data or Error.
     */
    private fun setCancelAdapterItemViewState(viewState: DataViewState<Boolean>) {
        if (viewState is DataViewState.Data) {
            requireView().findViewById<View>(R.id.cancel_btn).visibility =
                if (viewState.data!!) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else if (viewState is DataViewState.Error) {
            requireView().findViewById<View>(R.id.cancel_btn).visibility =
                if (viewState.data!!) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    /**
     * Merges the four sources in a fixed order: history, waiting room, waiting hint, new messages.
     * Each parameter defaults to the adapter view model's latest value, read at call time, so a
     * handler passes only the part that changed. Example: new messages [m1, m2] with stored
     * history [h1, h2], no waiting room and hint H give [h1, h2, H, m1, m2].
     */
    private fun updateAdapter(
        chatHistoryAdapterModels: List<BaseChatModel>? = (chatAdapterViewModel.chatHistoryAdapterItemViewState.value?.data
            ?: emptyList()),
        waitingRoomAdapterItem: ChatWaitingRoomAdapterModel? = chatAdapterViewModel.waitingRoomAdapterItemViewState.value?.data,
        waitingHintAdapterItem: ChatWaitingHintAdapterModel? = chatAdapterViewModel.waitingHintAdapterItemViewState.value?.data,
        newChatAdapterModels: List<BaseChatModel>? = (chatAdapterViewModel.newChatAdapterItemViewState.value?.data
            ?: emptyList())
    ) {
        val baseChatModels = mutableListOf<BaseChatModel>()

        chatHistoryAdapterModels?.let { baseChatModels.addAll(it) }
        waitingRoomAdapterItem?.let { baseChatModels.add(it) }
        waitingHintAdapterItem?.let { baseChatModels.add(it) }
        newChatAdapterModels?.let { baseChatModels.addAll(it) }
        // A new list instance is built on every call and handed to the adapter.
        chatAdapter.submitList(baseChatModels)
    }

    private fun subscribeToTranslationModelViewState() {
        chatAppointmentViewModel.translationModelViewState.observe(viewLifecycleOwner) {
            setTranslationModelViewState(it)
        }
    }

    /**
     * Data and Error both rebuild the waiting hint once an appointment is known, using the
     * translations carried by the state; Loading is ignored.
     */
    private fun setTranslationModelViewState(viewState: LoadingDataViewState<List<TranslationModel>>) {
        when (viewState) {
            is LoadingDataViewState.Loading -> {
            }
            is LoadingDataViewState.Data -> {
                chatAppointmentViewModel.appointment?.let {
                    handleWaitingHintItem(it, viewState.data)
                }
            }
            is LoadingDataViewState.Error -> {
                chatAppointmentViewModel.appointment?.let {
                    handleWaitingHintItem(it, viewState.data)
                }
            }
        }
    }

    /**
     * Picks the instruction text for the current language from the given translations and rebuilds
     * the waiting-hint item with it.
     */
    private fun handleWaitingHintItem(
        appointment: AppointmentModel,
        translations: List<TranslationModel>?
    ) {
        val instructionMessage = getInstructionMessage(translations = translations)
        this.chatAdapterViewModel.buildWaitingHintItem(appointment, instructionMessage)
    }

    private fun subscribeToResendPdfSummaryViewState() {
        chatViewModel.resendPdfSummaryViewState.observe(viewLifecycleOwner) {
            setResendPdfSummaryViewState(it)
        }
    }

    /**
     * Both outcomes clear the running flag that resendPdf set on the PDF messages in the current
     * history, then show the matching success or failure snackbar.
     */
    private fun setResendPdfSummaryViewState(viewState: ConfirmationViewState) {
        when (viewState) {
            is ConfirmationViewState.Success -> {
                val chatHistoryAdapterItem = this.chatAdapterViewModel.chatHistoryAdapterItemViewState.value?.data ?: emptyList()
                this.chatAdapterViewModel.updatePDFMessageRunningStatus(chatHistoryAdapterItem, false)
                ((activity as? ChatActivity)?.snackbarManager)?.createSnackbar(
                    R.string.notification_consultation_summary_was_sent_to_your_email
                )?.show()
            }
            is ConfirmationViewState.Error -> {
                val chatHistoryAdapterItem = this.chatAdapterViewModel.chatHistoryAdapterItemViewState.value?.data ?: emptyList()
                this.chatAdapterViewModel.updatePDFMessageRunningStatus(chatHistoryAdapterItem, false)
                ((activity as? ChatActivity)?.snackbarManager)?.createSnackbar(
                    R.string.symptoms_error_occurred_while_requesting_summary_please_try_again_later
                )?.show()
            }
        }
    }

    private fun subscribeToCancelViewState() {
        cancelViewModel.cancelViewState.observe(viewLifecycleOwner) {
            setCancelViewState(it)
        }
    }

    private fun subscribeToCancelErrorViewStates() {
        cancelViewModel.errorsViewState.observe(viewLifecycleOwner) {
            setCancelErrorViewState(it)
        }
    }

    /**
     * A successful cancel acts only when groupNavigationItems is an empty list: a toast confirms
     * it and the parent finishes into the appointment list. A null or non-empty list leads to no
     * action here.
     */
    private fun setCancelViewState(viewState: AppointmentCancelViewModel.CancelViewState) {
        when (viewState) {
            is AppointmentCancelViewModel.CancelViewState.SuccessViewState -> {
                if (this.navigationViewModel.groupNavigationItems?.isEmpty() == true) {
                    Toast.makeText(
                        activity?.applicationContext,
                        getString(R.string.Appointments_CancelAppointment_SuccessSnackbar_Text),
                        Toast.LENGTH_SHORT
                    ).show()

                    (parentFragment as? ChatToolbarParentFragment)?.finishAndGoToAppointmentListActivity()
                }
            }
        }
    }

    /**
     * A noncancellable appointment opens the cancel-unavailable dialog; a generic error shows the
     * parent's snackbar; both are logged.
     */
    private fun setCancelErrorViewState(viewState: AppointmentCancelViewModel.CancelViewState) {
        when (viewState) {
            is AppointmentCancelViewModel.CancelViewState.AppointmentNoncancellableViewState -> {
                mainNavigator.showCancelUnavailableDialog(childFragmentManager)
                logger.error("Error cancelling appointment: appointment is noncancellable")
            }
            is AppointmentCancelViewModel.CancelViewState.Error -> {
                displayCancelCommonError()
                logger.error(viewState.error)
            }
        }
    }

    private fun subscribeToNewChunkChatHistoryViewState() {
        chatViewModel.newChunkChatHistoryViewState.observe(viewLifecycleOwner) {
            setNewChunkChatHistoryViewState(it)
        }
    }

    /**
     * The new chunk delivers message packet ids; the history adapter flow is restarted with them,
     * or with an empty list when null. Data and Error both end the refresh spinner started by
     * onRefresh or setupUI.
     */
    private fun setNewChunkChatHistoryViewState(viewState: DataViewState<List<String>>) {
        if (viewState is DataViewState.Data) {
            this.chatAdapterViewModel.flowChatHistoryAdapterItem(roomIdArg, viewState.data ?: emptyList())
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing =
                false
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).contentDescription =
                ""
        } else if (viewState is DataViewState.Error) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing =
                false
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).contentDescription =
                ""
        }
    }

    private fun subscribeToLastUpdatedChatMessagePacketIdsViewState() {
        chatViewModel.lastUpdatedChatMessagePacketIdsViewState.observe(viewLifecycleOwner) {
            setLastUpdatedChatMessagePacketIdsViewState(it)
        }
    }

    /**
     * Clears the PDF running flag on the current history, then restarts the new-items flow with
     * the updated packet ids so those messages appear after the history.
     */
    private fun setLastUpdatedChatMessagePacketIdsViewState(viewState: DataViewState<List<String>>) {
        if (viewState is DataViewState.Data) {
            val chatHistoryAdapterItem = this.chatAdapterViewModel.chatHistoryAdapterItemViewState.value?.data ?: emptyList()
            this.chatAdapterViewModel.updatePDFMessageRunningStatus(chatHistoryAdapterItem, false)
            this.chatAdapterViewModel.flowNewChatAdapterItem(roomIdArg, viewState.data ?: emptyList())
        }
    }

    /**
     * The active conversation is the first one that is CONNECTING or IN_PROGRESS; its status and
     * the schedule start time decide whether to jump to the last item.
     */
    private fun updateUI(appointment: AppointmentModel) {
        val conversationModel =
            appointment.conversations
                .firstOrNull { it.status == ConversationStatus.CONNECTING || it.status == ConversationStatus.IN_PROGRESS }

        if (lastStartTime != appointment.schedule.startTime.toLong() || lastStatus != conversationModel?.status) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .scrollToPosition(chatAdapter.itemCount - 1)
            lastStartTime = appointment.schedule.startTime.toLong()
            lastStatus = conversationModel?.status
        }

        // With APPOINTMENTS_FILES create rights the list gets bottom padding and draws into it, so
        // the last items can scroll out from under the add-file button; without create rights the
        // padding is 0 and content is clipped. Without that resource the padding is left
        // unchanged.
        val roleResourceModel =
            appointment.roleResources.firstOrNull { it.resourceCode == ResourceCode.APPOINTMENTS_FILES }
        if (roleResourceModel != null) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).clipToPadding =
                !roleResourceModel.create
            val padding =
                if (roleResourceModel.create) resources.getDimension(R.dimen.chat_fab_bottom_padding)
                    .toInt() else 0
            requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .setPadding(0, 0, 0, padding)
        }
        // The add-file button follows canUploadFiles separately from the padding decision above.
        requireView().findViewById<View>(R.id.add_file_fab).visibility =
            if (appointment.canUploadFiles()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Does nothing when the parent fragment does not implement SnackBarHandler.
     */
    private fun displayCancelCommonError() {
        val handler = (parentFragment as? SnackBarHandler)
        handler?.displaySnackBar(R.string.error_NoInternet_snackbar)
    }

    /**
     * Pairs with initChatScreenComponent in onAttach, so a later attach builds a fresh component.
     */
    override fun onDetach() {
        ChatScreenComponent.resetComponent()
        super.onDetach()
    }

    /**
     * Besides tagging the screen, it catches up on packets that arrived while the fragment was not
     * resumed: if three new packet ids are pending, it loads three messages for the shared
     * appointment's room. Nothing loads before the appointment is known.
     */
    override fun onResume() {
        super.onResume()

        this.activity?.let { AnalyticsUtils.tagScreen(it, "chat") }


        val needLoadNumber = this.chatViewModel.getNewChatMessagePacketIds().size
        if (needLoadNumber > 0) {
            val appointment = chatAppointmentViewModel.appointment
            if (appointment != null) {
                this.chatViewModel.loadNewChatHistoryByRoomId(appointment.appointmentId, appointment.chatRoomId, needLoadNumber)
            }
        }
    }

    private fun subscribeToTickEstimatedTimesViewState() {
        appointmentEstimatedTimeViewModel.tickEstimatedTimesViewState.observe(viewLifecycleOwner) {
            setTickEstimatedTimesViewState(it)
        }
    }

    /**
     * Only Success ticks are handled; other tick states are ignored.
     */
    private fun setTickEstimatedTimesViewState(viewState: EstimatesTickDataViewState) {
        when (viewState) {
            is EstimatesTickDataViewState.Success -> {
                handleEstimatedTimesViewState(viewState)
            }
        }
    }

    /**
     * The default reads the latest tick, so buildAdapterByAppointment can call this without a
     * value. Inside apply, appointmentId is the current appointment's id; when no estimate in the
     * tick matches it, the return leaves the whole method and the waiting-room item is not
     * rebuilt.
     */
    private fun handleEstimatedTimesViewState(viewState: EstimatesTickDataViewState? = this.appointmentEstimatedTimeViewModel.tickEstimatedTimesViewState.value) {
        when (viewState) {
            is EstimatesTickDataViewState.Success -> {
                chatAppointmentViewModel.appointment?.apply {
                    val model =
                        viewState.estimateTickDataList.firstOrNull { it.appointmentEstimatedTime.appointmentId == appointmentId } ?: return
                    buildWaitingRoomMessage(model.appointmentEstimatedTime)
                }
            }
        }
    }

    /**
     * The appointment defaults to the shared current one and may be null; it is passed through
     * unchanged to the adapter view model.
     */
    private fun buildWaitingRoomMessage(
        estimatedTimeModel: AppointmentEstimatedTimeModel,
        appointment: AppointmentModel? = chatAppointmentViewModel.appointment
    ) {
        this.chatAdapterViewModel.buildWaitingRoomItem(appointment, estimatedTimeModel)
    }

    /**
     * Shows the spinner and loader label first; an older chunk is requested only when the
     * appointment has loaded, otherwise the spinner stays until the appointment state clears it in
     * setAppointmentViewState.
     */
    override fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).isRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).contentDescription =
            getString(R.string.MobileAccessibility_Loader_Label)
        if (chatAppointmentViewModel.appointment != null) {
            chatViewModel.loadNewChunkChatHistory(appointmentIdArg, roomIdArg)
        }
    }

    /**
     * Called on every scroll to choose the floating header text. It starts with the first visible
     * item's date; if that item is a TIME row other than position 0 it is hidden and remembered,
     * so the header stands in for it.
     */
    internal fun getTimeMessage(layoutManager: RecyclerView.LayoutManager?) {
        var firstVisibleItemPosition =
            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        val chatAdapterModel = chatAdapter.getItemByPosition(firstVisibleItemPosition)

        var timeMessage =
            TimeUtils.getFormattedDate(chatAdapterModel.creationTimestamp, requireContext())

        // With no laid-out view for that position the header is left unchanged.
        val firstView =
            layoutManager.findViewByPosition(firstVisibleItemPosition) ?: return

        if (chatAdapterModel.chatViewHolderTypeEnum === ChatViewHolderTypeEnum.TIME && firstVisibleItemPosition != 0) {
            topDateView = firstView
            firstView.visibility = View.INVISIBLE
        }

        // Guards the look-ahead so position + 1 stays inside the adapter.
        if (firstVisibleItemPosition < chatAdapter.itemCount - 1) {
            val secondVisibleChatAdapterModel =
                chatAdapter.getItemByPosition(firstVisibleItemPosition + 1)
            if (secondVisibleChatAdapterModel.chatViewHolderTypeEnum === ChatViewHolderTypeEnum.TIME) {
                val topPadding =
                    resources.getDimension(R.dimen.floating_date_margin_top).toInt()
                // When the first view's bottom has moved above the header margin, the next day's
                // date takes over. Example: margin 16 px and bottom 10 give -6, so the next date
                // shows and the remembered row stays hidden; bottom 40 gives 24, so the remembered
                // row reappears and is forgotten.
                if (firstView.bottom - topPadding < 0) {
                    timeMessage = TimeUtils.getFormattedDate(
                        secondVisibleChatAdapterModel.creationTimestamp,
                        requireContext()
                    )
                    if (topDateView != null) {
                        topDateView!!.visibility = View.INVISIBLE
                    }
                } else {
                    if (topDateView != null) {
                        topDateView!!.visibility = View.VISIBLE
                        topDateView = null
                    }
                }
            }
        }
        requireView().findViewById<FloatingDateView>(R.id.floating_date).onChatScroll(timeMessage)
    }

    /**
     * Called by BasicFragment when this screen is shown; it enables the group and details toolbar
     * icons on a parent implementing IChatToolbarIcons and refreshes the title.
     */
    override fun onShow(backFromStack: Boolean) {
        (parentFragment as? IChatToolbarIcons)?.setGroupAppointmentVisibility(true)
        (parentFragment as? IChatToolbarIcons)?.setDetailsVisibility(true)

        setToolbarTitle()
    }

    /**
     * Without an appointment the title is empty. With group items the selected item's formatted
     * name is used, or an empty title when none is selected; without group items the action bar
     * text is built from the appointment, honouring the organization's hideTimeInChat setting.
     */
    private fun setToolbarTitle() {
        val titles = this.navigationViewModel.groupNavigationItems
        val text = chatAppointmentViewModel.appointment?.let {
            if (titles != null && titles.isNotEmpty()) {
                val index = titles.indexOfFirst { it.isSelected }
                if (index != -1) {
                    val item = titles[index]
                    formatName(resources, item.title, item.firstName, item.lastName, item.middleName)
                } else ""
            } else {
                val hideTimeInChat =
                    AppComponent.get().sessionManager().organizationSettings.hideTimeInChat
                getActionBarText(it, hideTimeInChat, requireContext())
            }
        } ?: ""

        (parentFragment as? IToolbarController)?.setToolbarTitle(text)
    }

    /**
     * Wires the add-file and cancel buttons, builds the adapter with its callbacks, attaches the
     * list's layout manager, scroll listener and decoration, and starts the swipe spinner, which
     * stays on until the first appointment or history result stops it.
     */
    private fun setupUI() {
        requireView().findViewById<View>(R.id.add_file_fab).setSafeOnClickListener {
            AddFileBottomSheetFragment().show(parentFragmentManager, AddFileBottomSheetFragment.TAG)
        }

        requireView().findViewById<TextView>(R.id.cancel_btn)
            .setOnClickListener { onRequestCancelAppointment() }

        setChatAccessibilityEnabled(true)

        chatAdapter =
            FemiChatAdapter(object : OnChatContentAdapterListener {
                // Marks the PDF messages in the current history as running before requesting the
                // resend; setResendPdfSummaryViewState clears the flag again. The non-null
                // assertions require history data and a loaded appointment.
                override fun resendPdf() {
                    val chatHistoryAdapterItemList =
                        this@ChatFragment.chatAdapterViewModel.chatHistoryAdapterItemViewState.value?.data!!
                    this@ChatFragment.chatAdapterViewModel.updatePDFMessageRunningStatus(chatHistoryAdapterItemList, true)

                    this@ChatFragment.chatViewModel.loadResendPdfSummaryByAppointmentId(
                        chatAppointmentViewModel.appointment!!.appointmentId
                    )
                }

                // The viewer title prefers the media comment and falls back to the file name; PDFs
                // open in the PDF viewer, every other MIME type in the image viewer.
                override fun onOpenMedia(model: ChatMediaAdapterModel) {
                    val localFileUri = model.localFileUri
                    val title = if (model.comment.isNotEmpty()) model.comment else model.name

                    if (model.mimeType == "application/pdf") {
                        detailsNavigator.addFragment(
                            PdfViewFragment.newInstance(localFileUri, title),
                            4
                        )
                    } else {
                        detailsNavigator.addFragment(
                            ImageViewerFragment.newInstance(localFileUri, title),
                            4
                        )
                    }
                }

                // Passes the metadata id, local URI and download route to the activity view model,
                // which saves and downloads the file.
                override fun onDownloadMedia(model: ChatMediaAdapterModel) {
                    chatActivityViewModel.saveAndDownloadFile(
                        model.metadataId,
                        model.localFileUri,
                        model.downloadRoute
                    )
                }

                // Returns false, leaving the long click unconsumed, when no appointment is loaded
                // or it is COMPLETED, CANCELED, COULD_NOT_CONNECT or DELETED. Editing needs update
                // rights and an UPLOADED file; deleting needs delete rights. Example: update and
                // delete rights on a file not yet UPLOADED give a delete-only menu.
                override fun onLongClick(model: ChatMediaAdapterModel): Boolean {
                    val appointment = chatAppointmentViewModel.appointment ?: return false
                    if (appointment.status in listOf(AppointmentStatus.COMPLETED, AppointmentStatus.CANCELED, AppointmentStatus.COULD_NOT_CONNECT, AppointmentStatus.DELETED)) return false
                    val roleResource =
                        appointment.roleResources.firstOrNull { it.resourceCode == ResourceCode.APPOINTMENTS_FILES }
                    val fileIsUploaded = model.fileStatusEnum == FileStatusEnum.UPLOADED
                    // The elvis operator binds tighter than &&, so a missing role resource counts
                    // as no update right before the upload check is applied.
                    val isEditable = roleResource?.update ?: false && fileIsUploaded
                    val canDelete = roleResource?.delete ?: false
                    showMediaBottomSheetMenuFragment(model, isEditable, canDelete)
                    // True is returned even when neither action is allowed and
                    // showMediaBottomSheetMenuFragment shows nothing.
                    return true
                }

                // A failed upload opens the sheet keyed by the message id, parsed as a Long, with
                // both flags set to true.
                override fun onFailedUploadClicked(model: ChatMediaAdapterModel) {
                    MediaUploadAndDeleteByUploadIdFragment
                        .newInstance(model.messageId.toLong(), true, true)
                        .show(
                            parentFragmentManager,
                            "FileFailedUploadSheetFragment"
                        )
                }
            })

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = chatAdapter

        // Keeps the floating date header in sync with the first visible message
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    getTimeMessage(recyclerView.layoutManager)
                }
            }
        )
        // The decorator is added after the adapter and scroll listener are attached to the list.
        recyclerView.addItemDecoration(ChatItemDecorator())

        // The loader label and spinner are set here so the first load shows as in progress before
        // any data arrives.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh).also {
            it.contentDescription = getString(R.string.MobileAccessibility_Loader_Label)
            it.setOnRefreshListener(this)
            it.isRefreshing = true
        }
    }

    /**
     * The dialog calls the listener on confirmation, and the appointment id is read only then, so
     * it must be loaded by the time the user confirms.
     */
    private fun onRequestCancelAppointment() {
        val cancelListener: () -> Unit = {
            cancelViewModel.cancelAppointment(chatAppointmentViewModel.appointment!!.appointmentId)
        }

        CancelAppointmentDialog(cancelListener).show(
            childFragmentManager,
            CancelAppointmentDialog.TAG
        )
    }

    /**
     * Disabling hides the root view and the add-file button, with their descendants, from
     * accessibility services; enabling makes both important again.
     */
    fun setChatAccessibilityEnabled(enabled: Boolean) {
        view?.importantForAccessibility =
            if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_YES
            else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS

        requireView().findViewById<View>(R.id.add_file_fab).importantForAccessibility =
            if (!enabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            else View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Shows nothing when neither edit nor delete is allowed. A metadataId of 0 opens the sheet
     * keyed by message id, marked failed when the file load state is FAILED; any other id opens
     * the edit-and-delete sheet keyed by metadata id with both permission flags.
     */
    private fun showMediaBottomSheetMenuFragment(
        model: ChatMediaAdapterModel,
        isEditable: Boolean,
        canDelete: Boolean
    ) {
        if (!isEditable && !canDelete) return

        if (model.metadataId == 0) {
            MediaUploadAndDeleteByUploadIdFragment
                .newInstance(
                    model.messageId.toLong(),
                    model.fileLoadStateEnum == FileLoadStateEnum.FAILED,
                    true
                )
                .show(
                    parentFragmentManager,
                    "FileFailedUploadSheetFragment"
                )
        } else {
            MediaEditAndDeleteByFileMetaDataIdFragment
                .newInstance(model.metadataId, isEditable, canDelete)
                .show(
                    parentFragmentManager,
                    "MediaBottomSheetMenuFragment"
                )
        }
    }


    /**
     * Falls back to the built-in instruction string when no appointment is loaded or the
     * translation list is empty. Otherwise it returns the value of the first translation whose
     * locale matches the current language ignoring case, so "DE" matches "de"; a non-empty list
     * with no matching locale returns an empty string.
     */
    private fun getInstructionMessage(
        appointment: AppointmentModel? = chatAppointmentViewModel.appointment,
        translations: List<TranslationModel>? = chatAppointmentViewModel.translations
    ): String {
        return if (appointment == null || translations?.isEmpty() == true) {
            getString(R.string.symptoms_while_you_wait_you_can_upload_relevant_images_and_or_documents_by_tapping_the_plus_button_at_the_bottom)
        } else {
            var instructionMessage = ""
            translations?.apply {
                for (translation in translations) {
                    if (translation.locale.equals(
                            FemiLanguageManager.getInstance(null).currentLanguage,
                            ignoreCase = true
                        )
                    ) {
                        instructionMessage = translation.value
                        break
                    }
                }
            }
            instructionMessage
        }
    }

    /**
     * Holds the argument bundle keys shared by newInstance and setArguments, plus the TAG and the
     * shared logger.
     */
    companion object {

        private const val APPOINTMENT_ID_TO_KEY = "appointment_id_to_key"
        private const val METADATA_ID_TO_SCROLL_KEY = "metadata_id_to_scroll_key"
        private const val ROOM_ID_TO_KEY = "room_id_to_key"
        val TAG = ChatFragment::class.java.simpleName


        /**
         * The metadata id may be null and is stored as is. Assigning fragment.arguments goes
         * through the overridden setArguments, which fills the id fields immediately.
         */
        fun newInstance(
            appointmentId: String,
            roomId: String,
            metaDataId: String?
        ): ChatFragment {
            val fragment = ChatFragment()

            val bundle = Bundle()
            bundle.putString(APPOINTMENT_ID_TO_KEY, appointmentId)
            bundle.putString(ROOM_ID_TO_KEY, roomId)
            bundle.putString(METADATA_ID_TO_SCROLL_KEY, metaDataId)

            fragment.arguments = bundle

            return fragment
        }

        /**
         * One logger serves every instance of this fragment.
         */
        val logger: Logger = FemiLogger.getLogger(ChatFragment::class.java)
    }
}
