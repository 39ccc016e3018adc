/*
 * Memberless type that LoginComponent implements and initAndGet returns.
 */
package com.elravia.telemed.components.login.presentation.di.component

interface LoginComponentApi
