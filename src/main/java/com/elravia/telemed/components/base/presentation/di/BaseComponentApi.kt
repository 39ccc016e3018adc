/*
 * Declares a single reset operation for component holders to implement.
 */
package com.elravia.telemed.components.base.presentation.di

interface BaseComponentApi {

    fun resetComponent()
}
