/*
 * Runs a LiveSwitch video call: it prepares local camera and microphone media, registers a client
 * with the media gateway whenever the network comes online, and opens MCU or SFU connections on
 * the channel that registration returns. init starts the chain in a fixed order: headset receiver,
 * codec download, local media, then one registration per online event. leaveAsync unregisters and
 * cancels SIP invitations, and stopLocalMedia releases the media and the headset receiver. Peers
 * exchange hold, audio and video state as channel text messages, and an incoming hold mutes remote
 * audio and later switches the headset receiver. UI code learns about views, MCU layouts and
 * participant presence through the three public subjects.
 */
package com.elravia.telemed.components.video.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.view.View

import com.elravia.telemed.components.conversations.domain.model.CallJoin
import com.elravia.telemed.components.conversations.domain.model.ConversationType
import com.elravia.telemed.components.video.core.adaptation.VideoStreamQualityAdaptator
import com.elravia.telemed.core.base.data.previder.NetworkProvider

import fm.liveswitch.Architecture
import fm.liveswitch.AudioStream
import fm.liveswitch.BandwidthAdaptationPolicy
import fm.liveswitch.Channel
import fm.liveswitch.Client
import fm.liveswitch.ClientInfo
import fm.liveswitch.ConnectionInfo
import fm.liveswitch.ConnectionState
import fm.liveswitch.ConsoleLogProvider
import fm.liveswitch.Future
import fm.liveswitch.IAction1
import fm.liveswitch.Invitation
import fm.liveswitch.Log
import fm.liveswitch.LogLevel
import fm.liveswitch.MediaSourceState
import fm.liveswitch.PathUtility
import fm.liveswitch.Platform
import fm.liveswitch.Promise
import fm.liveswitch.SimulcastMode
import fm.liveswitch.VideoConfig
import fm.liveswitch.VideoLayout
import fm.liveswitch.VideoStream
import fm.liveswitch.android.AudioRecordSource
import fm.liveswitch.android.CameraSource
import fm.liveswitch.openh264.Utility

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import org.apache.log4j.Logger

/**
 * Mutable call state lives in plain vars that are touched from Rx callbacks on the main thread,
 * from the io scheduler during the codec download, and from LiveSwitch event callbacks.
 */
class LiveSwitchVideoManager(
    private val context: Context,
    private val networkProvider: NetworkProvider
) {
    private val LOG = Logger.getLogger(LiveSwitchVideoManager::class.java)

    /**
     * Shared echo-cancellation context handed to both local and remote media. It stays null on
     * x86, where init skips creating it.
     */
    private var aecContext: AecContext? = null
    /**
     * startLocalMedia sets this and stopLocalMedia clears it. The SFU connection callbacks return
     * early while it is null, so they ignore events that arrive after stopping.
     */
    private var localMedia: LocalMedia<*>? = null
    /**
     * downloadCodec decides this value. It is true only when the platform supports OpenH264 and
     * the library downloaded and loaded, and it is passed to every local and remote media built
     * after that.
     */
    private var enableH264 = false

    /**
     * Current gateway client. init replaces it on each online event and leaveAsync sets it to
     * null. disableRemoteStreamAudio and sendMessage work through its first channel.
     */
    private var client: Client? = null

    /**
     * SIP invitations from the latest inviteSipParticipants call. sipInvitationStateFlow listens
     * to whatever the list holds when it is subscribed, and leaveAsync cancels and empties it.
     */
    private val invitationsList: ArrayList<Invitation> = arrayListOf()

    /**
     * Assigned at the start of init. Any member that reads it before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectionData: ConnectionData

    /**
     * True from the moment leaveAsync is subscribed until the next init. While true it blocks
     * headset receiver setup, hold changes and the local audio and video toggles.
     */
    private var unRegistering = false

    /**
     * PublishSubject delivers only to current subscribers, so view events emitted before the UI
     * subscribes are lost.
     */
    val viewUpdatesSubject: PublishSubject<ViewNotification> = PublishSubject.create()
    /**
     * Fed only in MCU mode, from the channel's MCU layout handler.
     */
    val videoLayoutSubject = PublishSubject.create<VideoLayout>()!!
    /**
     * Emits true when a client whose first role is "participant" joins the MCU channel, and false
     * when such a client leaves.
     */
    val remoteParticipantConnectedSubject = PublishSubject.create<Boolean>()!!

    /**
     * Flipped before each camera switch. Because it starts true, the first useNextVideoDevice call
     * selects the back input.
     */
    private var usingFrontVideoDevice = true

    private var headsetPlugReceiver: BroadcastReceiver? = null

    /**
     * Last headset plug state seen: -1 is unknown, 0 is unplugged, 1 is plugged. It lets the
     * receiver ignore repeated broadcasts and is reset to -1 on teardown.
     */
    private var headsetState: Int = -1

    /**
     * The local flag is set through onLocalHold and the remote flag comes from a peer's OnHold
     * message. Remote audio stays muted while either flag is true.
     */
    private var isLocalOnHold = false
    private var isRemoteOnHold = false

    private val isOnHold: Boolean
        get() = isRemoteOnHold || isLocalOnHold

    private val videoStreamQualityAdaptator: VideoStreamQualityAdaptator =
        VideoStreamQualityAdaptator()

    /**
     * Bound to the main looper, so delayed headset receiver updates run on the main thread.
     */
    private val handler = Handler(context.mainLooper)

    /**
     * Log.setProvider is a static call, so every new instance resets the process-wide LiveSwitch
     * log provider to debug level.
     */
    init {
        Log.setProvider(fm.liveswitch.android.LogProvider(LogLevel.Debug))
        Log.setProvider(ConsoleLogProvider(LogLevel.Debug))
    }

    /**
     * Returns a cold Observable, so nothing runs until it is subscribed. distinctUntilChanged
     * drops repeated network states and the filter drops offline ones. Each switch to online
     * unregisters the previous client and registers a fresh one, so a single subscription can emit
     * several Channels during one call. Local media starts only once, before the first network
     * event is awaited.
     */
    fun init(data: ConnectionData): Observable<Channel> {
        return Completable.fromRunnable {
            // Clears the leaving flag first, so that setupHeadsetReceiver below is not refused
            // after an earlier leaveAsync.
            unRegistering = false
            connectionData = data
            val callJoin = data.callJoin

            LOG.debug("joining async")
            LOG.debug("gateway url: ${callJoin.mediaGatewayUrl}")
            LOG.debug("Instance ID: ${callJoin.instanceId}")
            LOG.debug("Device ID: ${callJoin.deviceId}")
            LOG.debug("User ID: ${callJoin.userId}")

            // On x86 the context is null, and that null is passed on to both local and remote
            // media.
            aecContext =
                if (Platform.getInstance().architecture != Architecture.X86) AecContext() else null

            setupHeadsetReceiver()
        }
            .andThen(startLocalMedia(data.callJoin.callMode))
            .andThen(networkProvider.subscribeToNetworkState().distinctUntilChanged())
            .filter { isOnline -> isOnline }
            .flatMapSingle {
                // The returned unregister future is not awaited, so the old client's
                // unregistration can still be in flight while the new client registers.
                this.client?.unregister()
                val callJoin = connectionData.callJoin

                // The roles array holds only the member role. Peers read it as the first role in
                // their message, join and leave handlers.
                val newClient = Client(
                    callJoin.mediaGatewayUrl,
                    callJoin.applicationId,
                    callJoin.userId,
                    callJoin.deviceId,
                    callJoin.instanceId,
                    arrayOf(data.memberRole),
                    "Public"
                )
                this.client = newClient
                newClient.addOnStateChange { LOG.debug("Client state change: ${newClient.state}") }
                newClient.tag = connectionData.callJoin.callMode.toString()
                newClient.setUserAlias(connectionData.userName)
                // The registration result becomes the emitted Channel. registerClient also
                // attaches the channel handlers and opens the connections.
                registerClient(newClient, connectionData.callJoin.callMode)
            }
    }

    /**
     * Passes this device's userId from the stored connection data, so this must not be called
     * before init.
     */
    fun mediaChannelMessageObservable(channel: Channel): ChannelMessageObservable {
        return ChannelMessageObservable(channel, connectionData.callJoin.userId)
    }

    /**
     * Registers a temporary client with no roles, checks the first channel for any remote client
     * with a different userId, and emits the answer only after unregistering. Example: remote user
     * ids [self, "+123"] give true, while [self] or an empty list give false.
     */
    fun sipParticipantsCheck(callJoin: CallJoin): Single<Boolean> {
        return Single.just(callJoin)
            .map { callJoinValue ->
                Client(
                    callJoinValue.mediaGatewayUrl,
                    callJoinValue.applicationId,
                    callJoinValue.userId,
                    callJoinValue.deviceId,
                    callJoinValue.instanceId,
                    null,
                    "Public"
                )
            }
            .flatMap { sipCheckClient ->
                sipCheckClient.register(callJoin.jwtRegister).toSingle().map {
                    Pair(sipCheckClient, it[0])
                }
            }
            .flatMap { (sipClient, channel) ->
                val participantsAreIn =
                    channel.remoteClientInfos.any { it.userId != callJoin.userId }
                sipClient.unregister().toCompletable().toSingleDefault(participantsAreIn)
            }
    }

    /**
     * Invites connectionData.phoneNumber over sip, then replaces invitationsList with the results
     * once every invite succeeds. If any invite fails, the Single errors and the previous list is
     * kept.
     */
    fun inviteSipParticipants(
        channel: Channel,
        connectionData: ConnectionData
    ): Single<ArrayList<Invitation>> {
        return Observable.fromArray(connectionData.phoneNumber)
            .flatMapSingle { phoneNumber ->
                LOG.debug("Inviting sip participant $phoneNumber phoneNumber")
                channel.invite(connectionData.phoneNumber, "sip").toSingle()
            }
            .toList()
            .map { invites ->
                invitationsList.apply {
                    clear()
                    addAll(invites)
                    LOG.debug("SIP invite success")
                    forEach {
                        LOG.debug(
                            "Invitation userID: ${it.userId} " +
                                    "state = ${it.state} " +
                                    "channelId: ${it.channelId}"
                        )
                    }
                }
            }
    }

    /**
     * The codec download runs first so that enableH264 is final before CameraLocalMedia reads it.
     * The media is built and started on the main thread. SFU announces the local view before
     * start, while MCU shows it later inside McuViewAdded.
     */
    private fun startLocalMedia(callMode: CallMode): Completable {
        return downloadCodec().andThen(
            Single
                .fromCallable {
                    LOG.debug("Starting local media")
                    // Requests a capture size of 1024 by 768 at 30 frames per second.
                    val config = VideoConfig(1024, 768, 30.0)
                    CameraLocalMedia(
                        context,
                        enableH264,
                        false,
                        connectionData.callType == ConversationType.AUDIO_EXTERNAL,
                        aecContext,
                        config
                    )
                }
                .flatMapCompletable {
                    localMedia = it
                    if (callMode == CallMode.SFU) {
                        viewUpdatesSubject.onNext(
                            ViewNotification.ViewAdded(true, it.id, it.view)
                        )
                    }

                    it.start().toCompletable()
                }
                .subscribeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Steps run in this order: remove the headset receiver, stop and await the media, destroy it
     * and null the field, then tell the UI to drop all views. The expression localMedia?.stop() is
     * evaluated when this method is called, not when the result is subscribed. With no media, the
     * stop step is an empty Completable.
     */
    fun stopLocalMedia(): Completable {
        return Completable.fromRunnable {
            tearDownHeadsetReceiver()
            LOG.debug("Stopping local media")
        }
            .andThen(localMedia?.stop()?.toCompletable() ?: Completable.complete())
            .andThen(
                Completable.fromAction {
                    localMedia?.let {
                        it.destroy()
                        localMedia = null
                    }
                }
            )
            .andThen(
                Completable.fromAction {
                    viewUpdatesSubject.onNext(ViewNotification.AllViewsRemoved)
                }
            )
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun downloadCodec(): Completable {
        // The runnable waits on the download future. The Completable completes once the library
        // has loaded or the download has failed.
        return Completable.fromRunnable {
            // If the platform lacks support, nothing is downloaded and enableH264 stays false.
            enableH264 = Utility.isSupported()
            if (enableH264) {
                LOG.debug("Started downloading open h264")
                val outputPath = context.filesDir.path
                try {
                    // The library is saved under the app's files directory and loaded from there
                    // with System.load. A rejected download turns H.264 off.
                    Utility.downloadOpenH264(outputPath).then({
                        LOG.debug("Open h264 download success")
                        val library =
                            PathUtility.combinePaths(outputPath, Utility.getLoadLibraryName())
                        System.load(library)
                    }, {
                        LOG.error("Failed to Download open h264")
                        enableH264 = false
                    }).waitForResult()
                } catch (e: Exception) {
                    LOG.error("Failed to Download open h264")
                    enableH264 = false
                }
            }
        }.onErrorComplete().subscribeOn(Schedulers.io())
    }


    /**
     * Registers with the call join's JWT and uses only the first channel returned. Every handler
     * is attached in doOnSuccess before the Channel is emitted, so downstream subscribers receive
     * a channel that is already wired.
     */
    private fun registerClient(client: Client, callMode: CallMode): Single<Channel> {
        LOG.debug("Registering client")
        return client.register(connectionData.callJoin.jwtRegister).toSingle()
            .map { it[0] }
            .doOnSuccess { channel ->
                channel?.let {
                    channel.addOnRemoteUpstreamConnectionOpen(IAction1<ConnectionInfo> { remoteUpstreamConnectionInfo ->
                        LOG.debug("Remote client opened upstream connection")
                        LOG.debug("connection ID: ${remoteUpstreamConnectionInfo.id}\n")
                        LOG.debug("client ID: ${remoteUpstreamConnectionInfo.clientId}\n")
                        LOG.debug("device ID: ${remoteUpstreamConnectionInfo.deviceId}\n")
                        LOG.debug("user ID: ${remoteUpstreamConnectionInfo.userId}\n")
                        LOG.debug("tag: ${remoteUpstreamConnectionInfo.tag}).")

                        val remoteUserId = remoteUpstreamConnectionInfo.userId
                        // Upstreams reported for this device's own user id are skipped, so no
                        // downstream is opened for its own media.
                        if (connectionData.callJoin.userId == remoteUserId) {
                            LOG.warn("Server opened remote Downstream Connection for this device, ignoring")
                            return@IAction1
                        }

                        // SFU needs one downstream per remote upstream. MCU relies on its single
                        // MCU connection instead.
                        if (callMode == CallMode.SFU) {
                            openSfuDownstreamConnection(channel, remoteUpstreamConnectionInfo)
                        }
                    })

                    channel.addOnRemoteUpstreamConnectionClose { remoteUpstreamConnectionInfo ->
                        LOG.debug("Remote client closed upstream connection")
                        LOG.debug("connection ID: ${remoteUpstreamConnectionInfo.id}\n")
                        LOG.debug("client ID: ${remoteUpstreamConnectionInfo.clientId}\n")
                        LOG.debug("device ID: ${remoteUpstreamConnectionInfo.deviceId}\n")
                        LOG.debug("user ID: ${remoteUpstreamConnectionInfo.userId}\n")
                        LOG.debug("tag: ${remoteUpstreamConnectionInfo.tag}).")
                    }

                    // Channel text messages carry hold and media state. Messages whose sender
                    // userId equals this user's id are dropped.
                    channel.addOnMessage { remoteClientInfo: ClientInfo, message: String ->
                        val remoteUserId = remoteClientInfo.userId
                        if (connectionData.callJoin.userId == remoteUserId) {
                            LOG.debug("Received message from this device, ignoring")
                            return@addOnMessage
                        }

                        // The role is the sender's first role, or "participant" when roles are
                        // null or empty. Alias and id fall back to empty strings, and a null parse
                        // result is dropped.
                        val role: String = if (remoteClientInfo.roles?.getOrNull(0) != null) {
                            remoteClientInfo.roles[0]
                        } else {
                            "participant"
                        }

                        val userAlias: String = remoteClientInfo.userAlias ?: ""

                        val userId: String = remoteClientInfo.userId ?: ""

                        val parsedMessage =
                            LiveSwitchMessageParser.parse(role, userId, userAlias, message)

                        parsedMessage?.let { onNewMessage(it) }
                        LOG.debug("Remote state changed for id $remoteUserId")
                    }

                    // SFU opens the local upstream first, then a downstream for every remote
                    // upstream already in the channel. Upstreams that appear later arrive through
                    // the open handler above.
                    when (callMode) {
                        CallMode.SFU -> {
                            openSfuUpstreamConnection(channel)
                            LOG.debug("Upstream connection count = ${channel.remoteUpstreamConnectionInfos.size}")
                            for (remoteUpstreamConnectionInfo in channel.remoteUpstreamConnectionInfos) {
                                openSfuDownstreamConnection(channel, remoteUpstreamConnectionInfo)
                            }
                        }
                        CallMode.MCU -> {
                            // The layout handler is attached before the MCU connection opens.
                            channel.addOnMcuVideoLayout {
                                videoLayoutSubject.onNext(it)
                            }
                            openMcuConnection(channel)
                        }
                        CallMode.PEER -> {
                        }
                    }
                }
            }
    }

    /**
     * Only OnHold changes state here. The headset update is scheduled before the flag is written,
     * but it runs 500 ms later and reads the new value. Example: remote hold true mutes remote
     * audio, while remote hold false unmutes only if local hold is also false.
     */
    private fun onNewMessage(channelMessage: LiveSwitchChannelMessage) {
        LOG.debug("Message received: $channelMessage")
        when (channelMessage) {
            is LiveSwitchChannelMessage.OnHold -> {
                updateReceiverDelayed()
                isRemoteOnHold = channelMessage.value
                if (isRemoteOnHold) {
                    disableRemoteStreamAudio(true)
                } else if (!isOnHold) {
                    disableRemoteStreamAudio(false)
                }
            }
        }
    }

    /**
     * Sets unRegistering on subscription, although the expression client?.unregister() is
     * evaluated as soon as this method is called. doOnEvent runs on both completion and error, so
     * monitoring stops, invitations are cancelled and the client is dropped even if unregister
     * fails.
     */
    fun leaveAsync(): Completable {
        return (
                client?.unregister()?.toCompletable() ?: Completable.complete()
                )
            .doOnSubscribe {
                LOG.debug("Leaving async")
                unRegistering = true
            }
            .doOnEvent {
                videoStreamQualityAdaptator.stopMonitoringLocalStream()
                // Removing through the iterator empties the list while walking it, without a
                // ConcurrentModificationException.
                with(invitationsList.iterator()) {
                    forEach {
                        it.cancel()
                        remove()
                    }
                }
                client = null
            }
    }

    /**
     * A single MCU connection carries local and remote media in both directions, and audio-only
     * calls such as AUDIO_EXTERNAL leave out video. For video calls, the first send encoding the
     * connection reports becomes the video stream's remote encoding.
     */
    private fun openMcuConnection(channel: Channel) {
        val audioOnly = connectionData.callType == ConversationType.AUDIO_EXTERNAL
        val remoteMedia =
            RemoteMedia(context, enableH264, false, audioOnly, aecContext, CallMode.MCU)
        val audioStream = AudioStream(localMedia, remoteMedia)
        val mcuConnection = if (audioOnly) {
            channel.createMcuConnection(audioStream)
        } else {
            val videoStream = VideoStream(localMedia, remoteMedia)
            channel.createMcuConnection(audioStream, videoStream).apply {
                val encoding =
                    info.videoStream.sendEncodings?.firstOrNull()
                encoding?.let { sendEncoding ->
                    videoStream.setRemoteEncoding(sendEncoding)
                }
            }
        }.apply {
            disableAutomaticIceServers = false
        }

        // Presence counts only clients whose first role is "participant"; clients with other roles
        // or no roles are ignored.
        channel.addOnRemoteClientJoin { remoteClientInfo ->
            if (remoteClientInfo.roles?.firstOrNull() == "participant")
                remoteParticipantConnectedSubject.onNext(true)
        }

        channel.addOnRemoteClientLeave { remoteClientInfo ->
            if (remoteClientInfo.roles?.firstOrNull() == "participant")
                remoteParticipantConnectedSubject.onNext(false)
        }

        // Closing or Failing removes the remote view. Failed reopens a fresh MCU connection only
        // while online; otherwise the init chain registers again when the network returns.
        // Connected shows the local and remote views together.
        mcuConnection.addOnStateChange { connection ->
            val state = connection.state
            LOG.info("${connection.id}: MCU connection state is $state.")
            if (state == ConnectionState.Closing || state == ConnectionState.Failing) {
                if (connection.remoteClosed) {
                    LOG.info("${connection.id}: Media server closed the connection.")
                }
                viewUpdatesSubject.onNext(
                    ViewNotification.ViewRemoved(
                        false,
                        remoteMedia.id,
                        connection.remoteClosed
                    )
                )
            } else if (state == ConnectionState.Failed) {
                if (networkProvider.isOnline) {
                    openMcuConnection(channel)
                }
            } else if (state == ConnectionState.Connected) {
                viewUpdatesSubject.onNext(
                    ViewNotification.McuViewAdded(
                        localMedia?.view,
                        remoteMedia.view,
                        remoteMedia.id
                    )
                )
            }
        }
        mcuConnection.open()
    }

    /**
     * Publishes local audio. For calls that are not audio-only, it also publishes video with
     * bandwidth adaptation and RTP stream id simulcast, and quality monitoring starts as soon as
     * the connection is created. The connection is tagged with this user's id.
     */
    private fun openSfuUpstreamConnection(channel: Channel) {
        LOG.debug("Opening SFU upstream connection")
        val audioStream = AudioStream(localMedia)
        val sfuUpstreamConnection = if (connectionData.callType == ConversationType.AUDIO_EXTERNAL) {
            channel.createSfuUpstreamConnection(audioStream)
        } else {
            val videoStream = VideoStream(localMedia).apply {
                bandwidthAdaptationPolicy = BandwidthAdaptationPolicy.Enabled
                simulcastMode = SimulcastMode.RtpStreamId
            }
            val sfuUpstreamConnection = channel.createSfuUpstreamConnection(audioStream, videoStream)
            videoStreamQualityAdaptator.startMonitoringLocalStream(
                localMedia,
                videoStream
            )
            sfuUpstreamConnection
        }.apply {
            disableAutomaticIceServers = false
            tag = connectionData.callJoin.userId
        }

        // Ignored once local media is gone. Closing or Failing stops quality monitoring. Failed
        // recreates the upstream without checking the network, whereas the downstream and MCU
        // paths do check it.
        sfuUpstreamConnection.addOnStateChange { connection ->
            if (localMedia == null) {
                return@addOnStateChange
            }
            val state = connection.state
            LOG.debug("${connection.id}: SFU upstream connection state is $state.")
            if (state == ConnectionState.Closing || state == ConnectionState.Failing) {
                if (connection.remoteClosed) {
                    LOG.debug("${connection.id}: Media server closed the connection.")
                }
                videoStreamQualityAdaptator.stopMonitoringLocalStream()
            } else if (state == ConnectionState.Failed) {
                LOG.debug("Reconnecting sfu upstream connection")
                openSfuUpstreamConnection(channel)
            }
        }
        sfuUpstreamConnection.open()
    }

    /**
     * For AUDIO_EXTERNAL calls, the only upstream subscribed to is the one whose userId equals the
     * dialed phone number. Example: phoneNumber "+100" with remote userId "alice" returns early.
     */
    private fun openSfuDownstreamConnection(
        channel: Channel,
        remoteConnectionInfo: ConnectionInfo
    ) {

        if (connectionData.callType == ConversationType.AUDIO_EXTERNAL) {
            if (connectionData.phoneNumber != remoteConnectionInfo.userId) {
                LOG.warn("New connection appeared, but it's not needed user, skipping")
                LOG.warn("Remote user id ${remoteConnectionInfo.userId}")
                LOG.warn("SIP phone number ${connectionData.phoneNumber}")
                return
            }
        }

        LOG.debug("Opening sfu downstream connection")

        val audioOnly = connectionData.callType == ConversationType.AUDIO_EXTERNAL

        val remoteMedia =
            RemoteMedia(context, enableH264, false, audioOnly, aecContext, CallMode.SFU)
        // Local hold, audio and video state are re-sent to the channel each time a downstream
        // opens.
        notifyNewConnectionAboutLocalState()

        // Receive-only streams: local media is null and remote media plays the peer.
        val audioStream = AudioStream(null, remoteMedia)
        val sfuDownstreamConnection = if (connectionData.callType == ConversationType.AUDIO_EXTERNAL) {
            channel.createSfuDownstreamConnection(remoteConnectionInfo, audioStream)
        } else {
            val videoStream = VideoStream(null, remoteMedia).apply {
                bandwidthAdaptationPolicy = BandwidthAdaptationPolicy.Enabled
            }
            channel.createSfuDownstreamConnection(remoteConnectionInfo, audioStream, videoStream)
        }

        // Events after stopLocalMedia are ignored. Closing or Failing removes the remote view,
        // Failed reopens this downstream only while online, and Connected adds the view.
        sfuDownstreamConnection.addOnStateChange { connection ->
            if (localMedia == null) {
                return@addOnStateChange
            }
            val state = connection.state
            LOG.debug("${connection.id}: SFU downstream connection state is $state.")
            if (state == ConnectionState.Closing || state == ConnectionState.Failing) {
                if (connection.remoteClosed) {
                    LOG.debug("${connection.id}: Media server closed the connection.")
                }
                viewUpdatesSubject.onNext(
                    ViewNotification.ViewRemoved(
                        false,
                        remoteMedia.id,
                        connection.remoteClosed
                    )
                )
            } else if (state == ConnectionState.Failed) {
                if (networkProvider.isOnline) {
                    openSfuDownstreamConnection(channel, remoteConnectionInfo)
                }
            } else if (state == ConnectionState.Connected) {
                viewUpdatesSubject.onNext(
                    ViewNotification.ViewAdded(
                        false,
                        remoteMedia.id,
                        remoteMedia.view
                    )
                )
            }

        }
        sfuDownstreamConnection.addOnRemoteUpdate { _, _ ->
            LOG.debug("Remote state changed")
        }
        sfuDownstreamConnection.setTag(connectionData.callJoin.userId)
        sfuDownstreamConnection.open()
    }

    /**
     * Maps LiveSwitch invitation states to this module's InvitationState. Any state missing from
     * the map emits nothing.
     */
    private val invitationMap =
        mapOf(
            fm.liveswitch.InvitationState.Unknown to InvitationState.Unknown,
            fm.liveswitch.InvitationState.Pending to InvitationState.Pending,
            fm.liveswitch.InvitationState.Proceeding to InvitationState.Proceeding,
            fm.liveswitch.InvitationState.Sent to InvitationState.Sent,
            fm.liveswitch.InvitationState.Cancelled to InvitationState.Cancelled,
            fm.liveswitch.InvitationState.Cancelling to InvitationState.Cancelling,
            fm.liveswitch.InvitationState.Rejected to InvitationState.Rejected,
            fm.liveswitch.InvitationState.Accepted to InvitationState.Accepted,
            fm.liveswitch.InvitationState.NotFound to InvitationState.NotFound,
            fm.liveswitch.InvitationState.Busy to InvitationState.Busy,
            fm.liveswitch.InvitationState.NoResponse to InvitationState.NoResponse,
            fm.liveswitch.InvitationState.Invalid to InvitationState.Invalid,
            fm.liveswitch.InvitationState.AlreadyInvited to InvitationState.AlreadyInvited
        )

    /**
     * Attaches a listener to each invitation in the list at subscription time; invitations added
     * to the list afterwards are not observed by that subscription. LATEST keeps only the newest
     * state for a slow consumer, and cancelling removes the listeners.
     */
    fun sipInvitationStateFlow(): Flowable<InvitationState> {

        return Flowable.create({ emitsInvitationStates: FlowableEmitter<InvitationState> ->
            val actionOnStateChanging =
                IAction1<Invitation> { invitation ->
                    invitationMap[invitation.state]?.let(emitsInvitationStates::onNext)
                }

            invitationsList.forEach {
                it.addOnStateChanging(actionOnStateChanging)
            }

            emitsInvitationStates.setCancellable {
                invitationsList.forEach {
                    it.removeOnStateChanging(actionOnStateChanging)
                }
            }

        }, BackpressureStrategy.LATEST)
    }

    /**
     * Refuses to run while leaving or when a receiver is already registered, so repeated calls
     * register only one receiver. It then switches audio to in-communication mode and turns
     * speakerphone on when no wired headset is present.
     */
    private fun setupHeadsetReceiver() {
        if (unRegistering) {
            LOG.warn("Trying to register receiver while unregistering")
            return
        }

        if (headsetPlugReceiver != null) {
            LOG.warn("Receiver is already registered")
            return
        }
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        headsetPlugReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                LOG.debug("Headset state changed")

                // In the state extra, 0 means unplugged and 1 means plugged. A missing extra gives
                // -1, which falls into the else branch.
                val state = intent.getIntExtra("state", -1)

                // ACTION_HEADSET_PLUG is a sticky broadcast, so registering redelivers the current
                // state. Comparing against headsetState drops such repeats.
                if (state == headsetState) {
                    LOG.debug("State didn't change, doing nothing")
                    return
                }
                headsetState = state
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                when (state) {
                    0 -> {
                        LOG.debug("Headset unplugged")
                        audioManager.isSpeakerphoneOn = true
                    }
                    1 -> {
                        LOG.debug("Headset plugged in")
                        audioManager.isSpeakerphoneOn = false
                    }
                    else -> {
                        LOG.debug("Something wrong with headset")
                    }
                }
            }
        }

        LOG.debug("Registering receivers")
        context.registerReceiver(headsetPlugReceiver, filter)

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

        // headsetState is preset to 0 here, so a later unplugged broadcast counts as no change.
        if (!audioManager.isWiredHeadsetOn) {
            headsetState = 0
            LOG.debug("Enabling speakerphone")
            audioManager.isSpeakerphoneOn = true
        }
    }

    /**
     * Resetting headsetState to -1 makes the next registration treat any broadcast state as new.
     * The audio mode and speakerphone setting are left as they are.
     */
    private fun tearDownHeadsetReceiver() {
        if (headsetPlugReceiver == null) {
            LOG.warn("Receiver already unregistered")
            return
        }
        LOG.debug("Unregistering receiver")
        context.unregisterReceiver(headsetPlugReceiver)
        headsetPlugReceiver = null
        headsetState = -1
    }

    /**
     * Sends hold, then audio, then video state. Audio and video are reported as off (true) exactly
     * when their source state is Stopped, and a null source sends nothing.
     */
    private fun notifyNewConnectionAboutLocalState() {
        sendMessage(LiveSwitchChannelMessage.OnHold("", "", "", isLocalOnHold))

        localMedia?.audioSource?.state?.let {
            sendMessage(LiveSwitchChannelMessage.AudioState("", "", "", it == MediaSourceState.Stopped))
        }

        localMedia?.videoSource?.state?.let {
            sendMessage(LiveSwitchChannelMessage.VideoState("", "", "", it == MediaSourceState.Stopped))
        }
    }

    /**
     * Toggles between the front and back camera inputs. The cast throws ClassCastException if the
     * video source is not a CameraSource. With no local media, the flag is left unchanged and the
     * Completable completes at once.
     */
    fun useNextVideoDevice(): Completable {
        return localMedia?.let { localMedia ->
            usingFrontVideoDevice = !usingFrontVideoDevice

            val sourceInput = if (usingFrontVideoDevice)
                (localMedia.videoSource as CameraSource).frontInput
            else
                (localMedia.videoSource as CameraSource).backInput

            localMedia.changeVideoSourceInput(sourceInput).toCompletable()
        } ?: Completable.complete()
    }

    /**
     * Ignored while leaving. Going on hold mutes remote audio, and releasing unmutes only if the
     * remote side is not holding. The hold state is broadcast in both cases, and the headset
     * update follows after the delay.
     */
    fun onLocalHold(onHold: Boolean): Completable {
        return Completable.fromRunnable {
            if (unRegistering) {
                LOG.debug("Cannot set on hold while unregistering")
                return@fromRunnable
            }
            isLocalOnHold = onHold
            updateReceiverDelayed()

            if (isLocalOnHold) {
                disableRemoteStreamAudio(true)
            } else if (!isRemoteOnHold && !isLocalOnHold) {
                disableRemoteStreamAudio(false)
            }

            sendMessage(LiveSwitchChannelMessage.OnHold("", "", "", isLocalOnHold))
        }
    }

    /**
     * Sets the remote media volume of each connection on the first channel to 0 or 1. Connections
     * without an audio stream or remote media are skipped, and nothing happens when there is no
     * client.
     */
    private fun disableRemoteStreamAudio(mute: Boolean) {
        LOG.debug("Trying to change remote stream volume")

        val remoteConnection = client?.channels?.get(0)?.connections
        remoteConnection?.forEach { connection, _ ->
            LOG.debug("Disabling remote audio = $mute for connection id = ${connection.id}")
            connection.audioStream?.apply {
                remoteMedia?.audioVolume = if (mute) 0.0 else 1.0
            }
        }
    }

    /**
     * Each call posts its own update 500 ms later on the main looper, and each update reads the
     * hold flags at the moment it runs.
     */
    private fun updateReceiverDelayed() {
        val delayMillis = 500L
        LOG.debug("Update receiver delayed by ${delayMillis}ms")
        handler.postDelayed({
            updateReceiver()
        }, delayMillis)
    }

    /**
     * The headset receiver is kept only while neither side is on hold.
     */
    private fun updateReceiver() {
        if (!isLocalOnHold && !isRemoteOnHold) {
            setupHeadsetReceiver()
        } else {
            tearDownHeadsetReceiver()
        }
    }

    /**
     * Copying the field into a local lets the null check hold. The call blocks until the camera
     * source has stopped or started, and the video state message is skipped while on hold.
     */
    fun switchLocalVideo(pause: Boolean) {
        val localMedia = localMedia

        if (!unRegistering && localMedia != null) {
            localMedia.videoSource?.apply {
                if (pause) stop().waitForResult() else start().waitForResult()
            }

            if (!isOnHold) {
                sendMessage(LiveSwitchChannelMessage.VideoState("", "", "", pause))
            }
        }
    }

    fun switchLocalAudio(pause: Boolean) {
        val localMedia = localMedia

        if (!unRegistering && localMedia != null) {
            // Devices on the voice communication blacklist are left unmuted.
            if (!AudioRecordSource.getVoiceCommunicationBlackList().contains(Build.MODEL)) {
                // Only this flag changes; the media source keeps running.
                localMedia.audioMuted = pause
                if (!isOnHold) {
                    sendMessage(LiveSwitchChannelMessage.AudioState("", "", "", pause))
                }
            }
        }
    }


    /**
     * Sends the message's toString text on the first channel. With no client or no channels it
     * returns an already resolved promise, so callers always get a Future to chain on.
     */
    fun sendMessage(message: LiveSwitchChannelMessage): Future<Any?> {
        return client?.channels?.let { channels ->
            if (channels.isEmpty()) {
                return@let Promise.resolveNow()
            }
            LOG.debug("Sending message $message")
            channels[0].sendMessage(message.toString())
        } ?: Promise.resolveNow()
    }

    /**
     * local marks the device's own camera view, remoteClosed says whether the server closed the
     * connection, and AllViewsRemoved is sent only by stopLocalMedia.
     */
    sealed class ViewNotification {
        data class ViewAdded(val local: Boolean, val id: String, val view: View?) : ViewNotification()
        data class ViewRemoved(
            val local: Boolean,
            val id: String,
            val remoteClosed: Boolean
        ) : ViewNotification()

        data class McuViewAdded(
            val local: View?,
            val remote: View?,
            val remoteId: String
        ) : ViewNotification()

        object AllViewsRemoved : ViewNotification()
    }

    companion object {
        /**
         * Runs once when the class is first loaded, before any instance exists, so the blacklist
         * is already set for every call.
         */
        init {
            // Blacklisted devices won't use voice communication audio source (AEC, NS and AGC) when initializing audio input.
            val blacklistedDevices = arrayListOf("ONEPLUS A6003")
            blacklistedDevices.forEach(AudioRecordSource::addDeviceToVoiceCommunicationBlackList)
        }
    }
}
