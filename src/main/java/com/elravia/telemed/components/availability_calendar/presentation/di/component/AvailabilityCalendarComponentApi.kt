/*
 * Empty interface that initAndGet returns, hiding the component's inject method from callers.
 */
package com.elravia.telemed.components.availability_calendar.presentation.di.component

interface AvailabilityCalendarComponentApi
