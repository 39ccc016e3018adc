/*
 * Keeps three appointment card lists, keyed by the strings ENFORCED, UNENFORCED and ARCHIVE, each
 * with its own LiveData list state, loaded-size counter and one-shot page-result events. Paging
 * has two halves: loadNextCardList or loadNextSearchCardList asks a use case to fetch the next
 * page, and on success raises that list's size counter. flowAppointmentCardList separately
 * observes the stored cards and posts only as many as the counter covers. clearDatabase and
 * clearFilters reset state and report through their own view states. Network state and a
 * per-minute tick are relayed to the view, and every subscription is added to the base class's
 * subscriptions.
 */
package com.elravia.telemed.components.appointments.presentation.view_model

import androidx.lifecycle.MutableLiveData

import com.elravia.telemed.components.appointments.domain.interactor.ClearDatabaseUseCase
import com.elravia.telemed.components.appointments.domain.interactor.FlowAppointmentCardListUseCase
import com.elravia.telemed.components.appointments.domain.interactor.FlowNetworkStateUseCase
import com.elravia.telemed.components.appointments.domain.interactor.RequestNextAppointmentCardListUseCase
import com.elravia.telemed.components.appointments.domain.interactor.RequestNextSearchAppointmentCardListUseCase
import com.elravia.telemed.components.appointments.domain.interactor.TickPerMinuteUseCase
import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentCardMapper
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.filters.domain.interactor.ClearAllFiltersUseCase
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.components.utils.SingleLiveEvent2
import com.elravia.telemed.components.utils.extentions.debounce
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.base.presentation.view_model.ConfirmationViewState
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.apache.log4j.Logger

/**
 * All list-specific state is chosen by the listType string, so the same screen logic serves all
 * three lists.
 */
class AppointmentListViewModel @Inject constructor(
    private val appointmentCardMapper: AppointmentCardMapper,
    private val requestNextAppointmentCardUseCase: RequestNextAppointmentCardListUseCase,
    private val requestNextSearchAppointmentCardListUseCase: RequestNextSearchAppointmentCardListUseCase,
    private val clearDatabaseUseCase: ClearDatabaseUseCase,
    private val clearAllFiltersUseCase: ClearAllFiltersUseCase,
    private val flowAppointmentCardListUseCase: FlowAppointmentCardListUseCase,
    private val flowNetworkStateUseCase: FlowNetworkStateUseCase,
    private val tickPerMinuteUseCase: TickPerMinuteUseCase
) : BaseViewModel() {

    private val logger: Logger = FemiLogger.getLogger(AppointmentListViewModel::class.java)

    /**
     * Used both as the page size sent with each request and as the step by which a list's size
     * counter grows.
     */
    val PAGE_SIZE = 20

    /**
     * Both loading states are shown by callers or by clear operations, and are hidden together by
     * hideAllLoading.
     */
    val lazyLoadingViewState = MutableLiveData<LoadingViewState>()
    val refreshLoadingViewState = MutableLiveData<LoadingViewState>()
    val networkViewState = SingleLiveEvent2<Boolean>()

    private val unenforcedListViewState = MutableLiveData<ViewState>()
    private val enforcedListViewState = MutableLiveData<ViewState>()
    private val archiveListViewState = MutableLiveData<ViewState>()

    /**
     * Number of cards each list's loaded pages cover. It starts at 0 and only ever grows by
     * PAGE_SIZE, so it stays a multiple of 20. clearDatabase sets it back to 0.
     */
    private var unenforcedListSize: Int = 0
    private var enforcedListViewSize: Int = 0
    private var archiveListViewSize: Int = 0

    private var clearDBDisposable: Disposable? = null
    val clearDBViewState = MutableLiveData<Boolean>()
    val debouncedClearDBViewState = clearDBViewState.debounce(200)

    private var clearFiltersDisposable: Disposable? = null
    val clearFiltersDBViewState = SingleLiveEvent<Boolean>()

    private var flowNetworkStateDisposable: Disposable? = null
    /**
     * One disposable shared by normal and search loading across all three lists, so starting any
     * page load cancels whichever load was still pending.
     */
    private var loadNextDisposable: Disposable? = null
    /**
     * Shared across list types, so flowing one list stops the flow of the list observed before it.
     */
    private var flowAppointmentCardListDisposable: Disposable? = null

    val tickPerMinuteViewState = SingleLiveEvent<Long>()

    /**
     * Normal and search page results have separate events per list, so a screen only hears the
     * outcome of the kind of load it started.
     */
    private val unenforcedNextAppointmentListPageViewState =
        SingleLiveEvent2<ConfirmationViewState>()
    private val enforcedNextAppointmentListPageViewState =
        SingleLiveEvent2<ConfirmationViewState>()
    private val archiveNextAppointmentListPageViewState =
        SingleLiveEvent2<ConfirmationViewState>()
    private val unenforcedNextSearchAppointmentListPageViewState =
        SingleLiveEvent2<ConfirmationViewState>()
    private val enforcedNextSearchAppointmentListPageViewState =
        SingleLiveEvent2<ConfirmationViewState>()
    private val archiveNextSearchAppointmentListPageViewState =
        SingleLiveEvent2<ConfirmationViewState>()

    fun showLazyLoading() {
        lazyLoadingViewState.postValue(LoadingViewState.ShowLoading(true))
    }

    /**
     * Any listType other than the three known keys throws IllegalStateException; the same holds
     * for every lookup below.
     */
    fun getNextAppointmentListPageViewState(listType: String): SingleLiveEvent2<ConfirmationViewState> {
        return when (listType) {
            "ENFORCED" -> enforcedNextAppointmentListPageViewState
            "UNENFORCED" -> unenforcedNextAppointmentListPageViewState
            "ARCHIVE" -> archiveNextAppointmentListPageViewState
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    fun getNextSearchAppointmentListPageViewState(listType: String): SingleLiveEvent2<ConfirmationViewState> {
        return when (listType) {
            "ENFORCED" -> enforcedNextSearchAppointmentListPageViewState
            "UNENFORCED" -> unenforcedNextSearchAppointmentListPageViewState
            "ARCHIVE" -> archiveNextSearchAppointmentListPageViewState
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    fun getAppointmentViewState(listType: String): MutableLiveData<ViewState> {
        return when (listType) {
            "ENFORCED" -> enforcedListViewState
            "UNENFORCED" -> unenforcedListViewState
            "ARCHIVE" -> archiveListViewState
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    /**
     * The private getter and setter below are the only access to the three size counters.
     */
    private fun getAppointmentListSize(listType: String): Int {
        return when (listType) {
            "ENFORCED" -> enforcedListViewSize
            "UNENFORCED" -> unenforcedListSize
            "ARCHIVE" -> archiveListViewSize
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    /**
     * Pages are 1-based and derived from the loaded size, so size 0 requests page 1 and size 40
     * requests page 3.
     */
    private fun getNextAppointmentListPage(listType: String): Int {
        return (getAppointmentListSize(listType) / PAGE_SIZE) + 1
    }

    private fun setAppointmentListSize(listType: String, appointmentListSize: Int) {
        when (listType) {
            "ENFORCED" -> enforcedListViewSize = appointmentListSize
            "UNENFORCED" -> unenforcedListSize = appointmentListSize
            "ARCHIVE" -> archiveListViewSize = appointmentListSize
            else -> throw IllegalStateException("Unknown ListType")
        }
    }

    /**
     * Returns an empty list while the state is unset or holds something other than a CardList.
     */
    fun getAppointmentCardList(listType: String): List<AppointmentCardModel> {
        return (getAppointmentViewState(listType).value as? ViewState.CardList)?.appointmentCardList
            ?: ArrayList()
    }

    /**
     * postValue delivers on the main thread later, so getAppointmentCardList called right after
     * can still return the old cards.
     */
    private fun clearAppointmentCardList(listType: String) {
        getAppointmentViewState(listType).postValue(ViewState.CardList(emptyList(), 0))
    }

    /**
     * False while no value has been posted or the value isn't ShowLoading.
     */
    val isLazyLoading: Boolean get() {
        return (lazyLoadingViewState.value as? LoadingViewState.ShowLoading)?.show ?: false
    }

    val isRefreshLoading: Boolean get() {
        return (refreshLoadingViewState.value as? LoadingViewState.ShowLoading)?.show ?: false
    }

    /**
     * The list is complete once the loaded size reaches the server's total; with 45 appointments,
     * size 40 gives false and size 60 gives true.
     */
    fun isLastPage(listType: String, appointmentCount: Int): Boolean {
        return appointmentCount <= getAppointmentListSize(listType)
    }

    /**
     * Shows the refresh spinner, cancels pending clear and page loads, then reruns filter
     * clearing. It never hides the spinner and leaves the size counters as they are.
     */
    fun clearFilters(listType: String) {
        refreshLoadingViewState.postValue(LoadingViewState.ShowLoading(true))
        clearDBDisposable?.dispose()
        loadNextDisposable?.dispose()
        clearFiltersDisposable?.dispose()
        clearFiltersDisposable = clearAllFiltersUseCase.execute(object : BaseCompletableObserver() {
            override fun onComplete() {
                // Success and failure both post true, so the screen moves on whether or not the
                // filters were cleared.
                clearFiltersDBViewState.postValue(true)
            }

            override fun onError(error: Throwable) {
                clearFiltersDBViewState.postValue(true)
            }
        }, ClearAllFiltersUseCase.Params.load(listType)).also {
            subscriptions?.add(it)
        }
    }

    /**
     * Pending requests are cancelled first so that a late page-load success can't raise the
     * counter after it is reset to 0. With the size at 0, any flow emission shows no cards until a
     * new page is loaded.
     */
    fun clearDatabase(listType: String) {
        refreshLoadingViewState.postValue(LoadingViewState.ShowLoading(true))

        disposeAllRequests()

        clearAppointmentCardList(listType)
        setAppointmentListSize(listType, 0)

        // Both outcomes post true, so observers only learn that the clear finished, not whether it
        // worked.
        clearDBDisposable = clearDatabaseUseCase.execute(object : BaseCompletableObserver() {
            override fun onError(error: Throwable) {
                clearDBViewState.postValue(true)
            }

            override fun onComplete() {
                clearDBViewState.postValue(true)
            }
        }, ClearDatabaseUseCase.Params.load(listType)).also {
            subscriptions?.add(it)
        }
    }

    fun flowAppointmentCardList(listType: String) {
        flowAppointmentCardList(getAppointmentViewState(listType), listType)
    }

    private fun flowAppointmentCardList(
        consumerLiveData: MutableLiveData<ViewState>,
        listType: String
    ) {
        // Only one card flow runs at a time; the previous one is stopped before subscribing again.
        flowAppointmentCardListDisposable?.dispose()
        flowAppointmentCardListDisposable = flowAppointmentCardListUseCase.execute(
            object : BaseFlowableSubscriber<List<AppointmentCard>>() {
                // The size counter is read at each emission, so once a page load raises it, the
                // next emission shows more cards. With size 40, 55 stored cards post 40; with size
                // 60 they post all 55.
                override fun onNext(data: List<AppointmentCard>) {
                    // Only pass on as many cards as the pages loaded so far cover
                    val list = data.subList(0, minOf(getAppointmentListSize(listType), data.size))

                    // The count posted with the cards is the loaded size, not the length of the
                    // sliced list.
                    consumerLiveData.postValue(
                        ViewState.CardList(
                            appointmentCardMapper.map(list),
                            getAppointmentListSize(listType)
                        )
                    )
                }

                override fun onError(error: Throwable) {
                    logger.error(error.message)
                }
            }, FlowAppointmentCardListUseCase.Params.load(listType)
        ).also { disposable ->
            subscriptions?.add(disposable)
            flowAppointmentCardListDisposable = disposable
        }
    }

    /**
     * Size and page are captured before the request. On success, onComplete adds PAGE_SIZE to the
     * captured size, so size 20 requests page 2 and then becomes 40.
     */
    fun loadNextCardList(listType: String) {
        val appointmentListSize = getAppointmentListSize(listType)
        val nextAppointmentListPage = getNextAppointmentListPage(listType)
        loadNextDisposable?.dispose()
        loadNextDisposable = requestNextAppointmentCardUseCase.execute(
            object : BaseCompletableObserver() {
                override fun onComplete() {
                    // The counter grows by a full page even when the server returned fewer cards;
                    // the flow's slice limits what is shown.
                    setAppointmentListSize(listType, appointmentListSize + PAGE_SIZE)
                    hideAllLoading()
                    getNextAppointmentListPageViewState(listType).postValue(ConfirmationViewState.Success())
                }

                // The counter is left unchanged on error, so a retry asks for the same page again.
                override fun onError(error: Throwable) {
                    hideAllLoading()
                    logger.error("Error while loadNextAppointmentCardList", error)
                    getNextAppointmentListPageViewState(listType)
                        .postValue(ConfirmationViewState.Error(error))
                }
            },
            RequestNextAppointmentCardListUseCase.Params.load(
                nextAppointmentListPage,
                PAGE_SIZE,
                listType
            )
        ).also {
            subscriptions?.add(it)
        }
    }

    /**
     * Search paging uses the same size counters as normal paging, so switching between them
     * continues from the loaded size rather than restarting at page 1.
     */
    fun loadNextSearchCardList(listType: String, query: String) {
        val appointmentListSize = getAppointmentListSize(listType)
        val nextAppointmentListPage = getNextAppointmentListPage(listType)
        loadNextDisposable?.dispose()
        loadNextDisposable = requestNextSearchAppointmentCardListUseCase.execute(
            object : BaseCompletableObserver() {
                override fun onComplete() {
                    setAppointmentListSize(listType, appointmentListSize + PAGE_SIZE)
                    hideAllLoading()
                    getNextSearchAppointmentListPageViewState(listType)
                        .postValue(ConfirmationViewState.Success())
                }

                override fun onError(error: Throwable) {
                    hideAllLoading()
                    logger.error("Error while loadNextSearchAppointmentCardList")
                    getNextSearchAppointmentListPageViewState(listType)
                        .postValue(ConfirmationViewState.Error(error))
                }
            },
            RequestNextSearchAppointmentCardListUseCase.Params.load(
                nextAppointmentListPage,
                PAGE_SIZE,
                query,
                listType
            )
        ).also {
            subscriptions?.add(it)
        }
    }

    /**
     * Relays each connectivity value to networkViewState, replacing any earlier subscription.
     */
    fun flowNetworkState() {
        flowNetworkStateDisposable?.dispose()
        flowNetworkStateDisposable = flowNetworkStateUseCase.execute(
            object : BaseFlowableSubscriber<Boolean>() {
                override fun onNext(data: Boolean) {
                    networkViewState.postValue(data)
                }
            }, Unit
        ).also {
            subscriptions?.add(it)
        }
    }

    /**
     * The returned disposable isn't kept; stopping relies on the use case's own dispose, which is
     * also called first here to avoid two tickers.
     */
    fun tickPerMinute() {
        stopTickPerMinute()

        tickPerMinuteUseCase.execute(
            object : BaseFlowableSubscriber<Long>() {
                override fun onNext(data: Long) {
                    tickPerMinuteViewState.postValue(data)
                }

                override fun onError(error: Throwable) {
                    logger.error("Error while tickPerMinute")
                }
            }, Unit
        ).also {
            subscriptions?.add(it)
        }
    }

    fun stopTickPerMinute() {
        tickPerMinuteUseCase.dispose()
    }

    /**
     * Cancels only the clear-database and page-load requests; the card flow, network flow, filter
     * clearing and tick keep running.
     */
    fun disposeAllRequests() {
        clearDBDisposable?.dispose()
        loadNextDisposable?.dispose()
    }

    /**
     * Posts false to both spinners, whichever one was showing.
     */
    fun hideAllLoading() {
        lazyLoadingViewState.postValue(LoadingViewState.ShowLoading(false))
        refreshLoadingViewState.postValue(LoadingViewState.ShowLoading(false))
    }

    /**
     * In addition to the base class cleanup, the search use case is disposed directly.
     */
    override fun onCleared() {
        super.onCleared()
        requestNextSearchAppointmentCardListUseCase.dispose()
    }

}
