/*
 * Turns user data into UI states and publishes them through one LiveData of Success or Error. Data
 * comes from either a one-shot fetch of the current user or a continuing stream for a given user
 * id. Both paths post into the same userViewStates, so the result posted last is what observers
 * see. getUserModel reads back the latest Success. Both use cases are disposed when the ViewModel
 * is cleared.
 */
package com.elravia.telemed.components.user_update.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserUseCase
import com.elravia.telemed.components.user_update.domain.interactor.GetMyUserUseCase
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

class UserUpdateViewModel @Inject constructor(
        private val getMyUserUseCase: GetMyUserUseCase,
        private val flowUserUseCase: FlowUserUseCase) : ViewModel() {

    private val logger = FemiLogger.getLogger(UserUpdateViewModel::class.java)

    /**
     * Written only with postValue, so results can come from background threads; several posts
     * before the main thread runs may be merged into the last one.
     */
    val userViewStates: MutableLiveData<UserViewState> = MutableLiveData()

    sealed class UserViewState {
        class Success(val user: User) : UserViewState()
        class Error : UserViewState()
    }

    /**
     * Each emission replaces the current state, so the UI follows the user as the stream updates.
     */
    fun flowUser(userId: String) {
        flowUserUseCase.execute(object : BaseFlowableSubscriber<Optional<User>>() {
            override fun onNext(data: Optional<User>) {
                // An empty Optional becomes the same Error state as a stream failure, so observers
                // cannot tell the two apart.
                if (data.isPresent) {
                    userViewStates.postValue(UserViewState.Success(data.get()))
                } else {
                    userViewStates.postValue(UserViewState.Error())
                }
            }

            override fun onError(error: Throwable) {
                logger.error(error.message)
                userViewStates.postValue(UserViewState.Error())
            }
        }, userId)
    }

    /**
     * Unit is passed because this use case takes no parameters.
     */
    fun getMyUser() {
        getMyUserUseCase.execute(object : BaseSingleObserver<User>() {
            override fun onSuccess(data: User) {
                userViewStates.postValue(UserViewState.Success(data))
            }

            override fun onError(error: Throwable) {
                logger.error(error.message)
                userViewStates.postValue(UserViewState.Error())
            }
        }, Unit)
    }

    fun getUserModel() : User? {
        // Returns null while nothing is set or the latest state is Error; since postValue applies
        // on the main thread later, a call right after a post may still see the older state.
        return (userViewStates.value as? UserViewState.Success)?.user
    }

    /**
     * Disposing both use cases here ends their subscriptions so they stop posting to a ViewModel
     * that is gone.
     */
    override fun onCleared() {
        super.onCleared()
        getMyUserUseCase.dispose()
        flowUserUseCase.dispose()
    }

}
