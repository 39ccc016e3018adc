/*
 * Abstract base for the subject models, each overriding readPermissionGranted and implementing
 * BaseListItem.
 */
package com.elravia.telemed.components.appointment_details.presentation.model.subjects

import com.elravia.telemed.core.base.presentation.view.adapter.BaseListItem

abstract class BaseSubjectModel(open var readPermissionGranted: Boolean) : BaseListItem
