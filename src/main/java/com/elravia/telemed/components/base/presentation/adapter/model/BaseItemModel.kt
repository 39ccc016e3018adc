/*
 * Base for adapter list items, each of which must supply a layout resource id.
 */
package com.elravia.telemed.components.base.presentation.adapter.model

abstract class BaseItemModel {

    abstract val layoutId: Int

}
