/*
 * Turns a GetUserInfoQuery response into a UserInfo as an RxJava Function, so it can be passed to
 * map operators.
 */
package com.elravia.telemed.core.mappers

import com.elravia.telemed.apollo.GetUserInfoQuery
import com.elravia.telemed.core.data.UserInfo

import io.reactivex.functions.Function

class UserInfoMapper : Function<GetUserInfoQuery.Data, UserInfo> {
    override fun apply(response: GetUserInfoQuery.Data): UserInfo {

        return UserInfo(
                userId = response.session()?.user()?.fragments()?.userFragment()?.userId() ?: "",
                firstName = response.session()?.user()!!.fragments().userFragment().profile()!!.firstName() ?: "",
                middleName = response.session()?.user()!!.fragments().userFragment().profile()!!.middleName() ?: "",
                lastName = response.session()?.user()!!.fragments().userFragment().profile()!!.lastName() ?: "",
                avatarUri = response.session()?.user()!!.fragments().userFragment().profile()!!.avatar() ?: "",
                gender = response.session()?.user()!!.fragments().userFragment().profile()!!.gender()?.toString() ?: "",
                title = response.session()?.user()!!.fragments().userFragment().profile()!!.title() ?: "",
                email = response.session()?.user()!!.fragments().userFragment().profile()!!.email() ?: ""
        )
    }
}
