/*
 * Pairs an integer appointment close reason with its selection state and list type.
 */
package com.elravia.telemed.components.filters.presentation.model

data class CloseReasonFilterModel(val appointmentCloseReason: Int,
                                  val selected: Boolean,
                                  val listType: String)
