/*
 * Adapter delegate base for lists of any item type. onCreateViewHolder inflates the subclass's
 * layout into this ViewHolder, and onBindViewHolder takes the item at the position and passes it
 * to onBind with the view's context and the payloads.
 */
package com.elravia.telemed.core.base.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer

abstract class BaseAdapterDelegate : AdapterDelegate<List<*>>() {

    override fun onBindViewHolder(items: List<*>, position: Int, vh: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast holds only for holders made by this delegate's onCreateViewHolder; any other
        // type throws ClassCastException.
        val holder = vh as BaseAdapterDelegate.ViewHolder
        val item = items[position]
        val context = holder.containerView.context
        onBind(context, holder, item, payloads)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun onBind(ctx: Context, holder: ViewHolder, item: Any?, payloads: List<Any>)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(getLayoutResId(), parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
}
