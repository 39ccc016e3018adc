/*
 * Runs three operations: loading log entries, loading the logger text and clearing the logs. Each
 * one publishes Loading, then Data or Success, or Error, on its own LiveData. Each operation keeps
 * its latest Disposable, so a repeat call cancels the earlier subscription if it is still running
 * before starting again. Log entries pass through LogEntryMapper before being posted.
 */
package com.elravia.telemed.components.logging.presentation.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.logging.domain.interactor.ClearLogsUseCase
import com.elravia.telemed.components.logging.domain.interactor.GetLogEntriesUseCase
import com.elravia.telemed.components.logging.domain.interactor.GetLoggerTextUseCase
import com.elravia.telemed.components.logging.domain.model.LogEntry
import com.elravia.telemed.components.logging.presentation.mapper.LogEntryMapper
import com.elravia.telemed.components.logging.presentation.model.LogEntryModel
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject

class LoggerViewModel @Inject constructor(
    private val getLogEntriesUseCase: GetLogEntriesUseCase,
    private val getLoggerTextUseCase: GetLoggerTextUseCase,
    private val clearLogsUseCase: ClearLogsUseCase,
    private val logEntryMapper: LogEntryMapper
) : BaseViewModel() {

    private val _logEntriesViewState = MutableLiveData<LogEntriesViewState>()
    val logEntriesViewState: LiveData<LogEntriesViewState>
        get() = _logEntriesViewState

    private val _loggerTextViewState = MutableLiveData<LoggerTextViewState>()
    val loggerTextViewState: LiveData<LoggerTextViewState>
        get() = _loggerTextViewState

    private val _clearLogsViewState = MutableLiveData<ClearLogsViewState>()
    val clearLogsViewState: LiveData<ClearLogsViewState>
        get() = _clearLogsViewState

    /**
     * These hold the last subscription of each operation. Each is null before the first call and
     * is kept after it finishes, so the next call can check isDisposed.
     */
    private var getLogEntriesDisposable: Disposable? = null
    private var getLoggerTextDisposable: Disposable? = null
    private var clearLogsDisposable: Disposable? = null

    fun getLogEntries() {
        // A repeat call cancels the earlier load if it is still running, so its observer never
        // posts and an older result cannot replace the newer one.
        getLogEntriesDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        // postValue allows calls off the main thread. Values posted before the main thread handles
        // them are merged, so an observer may see Data without the Loading before it.
        _logEntriesViewState.postValue(LogEntriesViewState.Loading)
        // Unit is the use case parameter, and the view receives the mapped models rather than the
        // raw LogEntry objects.
        val disposable = getLogEntriesUseCase.execute(object : DisposableSingleObserver<List<LogEntry>>() {
            override fun onSuccess(logEntries: List<LogEntry>) {
                _logEntriesViewState.postValue(LogEntriesViewState.Data(logEntryMapper.map(logEntries)))
            }

            override fun onError(throwable: Throwable) {
                _logEntriesViewState.postValue(LogEntriesViewState.Error(throwable))
            }
        }, Unit)
        getLogEntriesDisposable = disposable
        // The safe call skips registration when subscriptions is null, but the handle stored above
        // still allows cancellation on the next call.
        subscriptions?.add(disposable)
    }

    fun getLoggerText() {
        getLoggerTextDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        _loggerTextViewState.postValue(LoggerTextViewState.Loading)
        // This follows the same cancel-then-reload order as getLogEntries, but the text is posted
        // unchanged.
        val disposable = getLoggerTextUseCase.execute(object : DisposableSingleObserver<String>() {
            override fun onSuccess(loggerText: String) {
                _loggerTextViewState.postValue(LoggerTextViewState.Data(loggerText))
            }

            override fun onError(throwable: Throwable) {
                _loggerTextViewState.postValue(LoggerTextViewState.Error(throwable))
            }
        }, Unit)
        getLoggerTextDisposable = disposable
        subscriptions?.add(disposable)
    }

    fun clearLogs() {
        clearLogsDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        _clearLogsViewState.postValue(ClearLogsViewState.Loading)
        // A Completable yields no value, so success is reported as the Success state, which
        // carries no data.
        val disposable = clearLogsUseCase.execute(object : BaseCompletableObserver() {
            override fun onComplete() {
                _clearLogsViewState.postValue(ClearLogsViewState.Success)
            }

            override fun onError(err: Throwable) {
                _clearLogsViewState.postValue(ClearLogsViewState.Error(err))
            }
        }, Unit)
        clearLogsDisposable = disposable
        subscriptions?.add(disposable)
    }

    /**
     * Each operation has its own state type, so observers of one operation never receive another
     * operation's states.
     */
    sealed class LogEntriesViewState {
        object Loading : LogEntriesViewState()
        class Data(val entries: List<LogEntryModel>) : LogEntriesViewState()
        class Error(val error: Throwable) : LogEntriesViewState()
    }

    sealed class LoggerTextViewState {
        object Loading : LoggerTextViewState()
        class Data(val text: String) : LoggerTextViewState()
        class Error(val error: Throwable) : LoggerTextViewState()
    }

    sealed class ClearLogsViewState {
        object Loading : ClearLogsViewState()
        object Success : ClearLogsViewState()
        class Error(val error: Throwable) : ClearLogsViewState()
    }

}
