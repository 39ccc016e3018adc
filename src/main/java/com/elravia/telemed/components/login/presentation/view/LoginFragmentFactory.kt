/*
 * Creates fragments from an injected map of per-class providers, so registered fragments can use
 * constructor injection. A class name missing from the map is logged as a warning and then built
 * by FragmentFactory's default reflective path.
 */
package com.elravia.telemed.components.login.presentation.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject
import javax.inject.Provider

import org.apache.log4j.Logger

class LoginFragmentFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out Fragment>, Provider<Fragment>>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        // The lookup is keyed by the loaded Class object, not by the class name string.
        val creator = creators[fragmentClass]
            ?: return createDefault(classLoader, className)
        return creator.get()
    }

    private fun createDefault(classLoader: ClassLoader, className: String): Fragment {
        logger.warn("Unregistered fragment: $className, create by default")
        return super.instantiate(classLoader, className)
    }

    companion object {
        private val logger: Logger = FemiLogger.getLogger(LoginFragmentFactory::class.java)
    }
}
