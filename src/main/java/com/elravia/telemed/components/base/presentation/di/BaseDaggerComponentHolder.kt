/*
 * Holds one shared component and a count of claims on it. get fails until a subclass sets the
 * component, and resetComponent clears it only when the last claim is released.
 */
package com.elravia.telemed.components.base.presentation.di

import java.util.concurrent.atomic.AtomicInteger

abstract class BaseDaggerComponentHolder<T> {

    @Volatile
    protected var component: T? = null
        @JvmName("componentValue") get
        @JvmName("componentValue") set

    protected fun getComponent(): T? = component

    protected fun setComponent(component: T?) {
        this.component = component
    }

    @Volatile
    private var instanceCount: AtomicInteger = AtomicInteger(0)

    protected fun incrementInstancesCount(): Int {
        return instanceCount.incrementAndGet()
    }

    fun get(): T {
        return component ?: error("You must call 'initAndGet()' method")
    }


    open fun resetComponent() {
        // For example, after two increments the first reset drops the count to 1 and keeps the
        // component, while the second sets the count to 0 and clears it.
        if (instanceCount.get() > 1) {
            instanceCount.getAndDecrement()
            return
        }
        instanceCount.set(0)
        component = null
    }
}
