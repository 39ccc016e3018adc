/*
 * Declares a lookup of user info as a Single, with a force flag.
 */
package com.elravia.telemed.components.OLD_CORE;

import com.elravia.telemed.core.data.UserInfo;

import io.reactivex.Single;

public interface ClinicianApi {

    Single<UserInfo> getUserInfo(boolean force);
}
