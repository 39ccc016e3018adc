/*
 * Turns a session-status query result into a list-type string by pulling out its queue enforcement
 * type and delegating to getListType; it fits as an RxJava map function.
 */
package com.elravia.telemed.components.appointment_queues.data.mapper

import com.elravia.telemed.apollo.GetSessionStatusQuery

import io.reactivex.functions.Function

import javax.inject.Inject

class GetSessionStatusQueryToTypeMapper @Inject constructor() :
    Function<GetSessionStatusQuery.Data, String> {

    override fun apply(data: GetSessionStatusQuery.Data): String {
        // The safe-call chain yields null if the session or a fragment is missing, and getListType
        // then throws, failing any stream mapping with this.
        val type = data.session()
            ?.fragments()
            ?.sessionFragment()
            ?.queueEnforcementType()
        return type.getListType()
    }
}
