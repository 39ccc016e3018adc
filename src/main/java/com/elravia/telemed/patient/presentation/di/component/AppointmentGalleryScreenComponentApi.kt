/*
 * Empty contract that the gallery screen component implements.
 */
package com.elravia.telemed.patient.presentation.di.component

interface AppointmentGalleryScreenComponentApi
