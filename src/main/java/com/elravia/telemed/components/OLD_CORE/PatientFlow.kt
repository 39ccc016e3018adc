/*
 * Fetches the organization's patient terms and conditions in the current app language, caches the
 * text in the session and emits it. The query runs on the io scheduler and the result arrives on
 * the main thread.
 */
package com.elravia.telemed.components.OLD_CORE

import android.content.Context
import com.elravia.telemed.apollo.GetTermsAndConditionsQuery
import com.elravia.telemed.apollo.type.UserType
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.core.GlobalErrorConsumer
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.connection.subscriptions.ISubscriptionsWebSocket
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.network.ApolloOperationFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PatientFlow : PatientApi {

    val context: Context = AppComponent.get().context()
    val sessionManager: IJwtSessionManager = AppComponent.get().sessionManager()
    val webSocket: ISubscriptionsWebSocket = AppComponent.get().subscriptionsWebSocketWrapper()
    val globalErrorConsumer: GlobalErrorConsumer = AppComponent.get().globalErrorConsumer()
    val operationFactory: ApolloOperationFactory = AppComponent.get().apolloOperationFactory()

    override fun fetchTermsAndConditions(): Single<String> {
        // The query is keyed by the session's organization id, the PATIENT user type and the
        // language currently chosen in FemiLanguageManager.
        return operationFactory.createQuery(GetTermsAndConditionsQuery.builder()
            .id(sessionManager.organizationId)
            .type(UserType.PATIENT)
            .l(FemiLanguageManager.getInstance(context).currentLanguage)
            .build())
            .flatMap { data ->
                sessionManager.termsAndConditions = data.organizationDetails().config()?.termsAndConditions()!!.toString()
                // Emits the value read back from the session after storing it, so the cache and
                // the result agree.
                Single.just(sessionManager.termsAndConditions)
            }
            .onErrorReturn {
                // If the query fails, or `!!` throws because the config or its terms are absent,
                // this emits whatever text the session already held.
                sessionManager.termsAndConditions
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
