/*
 * Marker contract for the login graph; declares no members.
 */
package com.elravia.telemed.patient.presentation.di.component

interface LoginComponentApi
