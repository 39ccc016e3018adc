/*
 * Detects two device vendors and builds intents with vendor-specific actions for a given package's
 * permissions.
 */
package com.elravia.telemed.core.utils

import android.content.Intent
import android.os.Build
import android.os.Process
import android.text.TextUtils

import java.util.Locale

object VendorUtils {
    private fun getSystemProperty(key: String): String? {
        // Reads a hidden platform property by reflection. A missing class or method, or any
        // failure in the call, yields null instead of an exception.
        return try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, key) as String
        } catch (e: Exception) {
            null
        }
    }

    object Xiaomi {
        fun getStartPermissionsSettingsIntent(appID: String): Intent {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.putExtra("extra_package_uid", Process.myUid())
            intent.putExtra("extra_pkgname", appID)
            return intent
        }
        //xiaomi
        fun isMiUI(): Boolean {
            val prop: String? = VendorUtils.getSystemProperty("ro.miui.ui.version.name")
            // An absent or empty property means the device is not MIUI.
            return !TextUtils.isEmpty(prop)
        }
    }

    object Meizu{
        private const val MEIZU_SEC_PREFS_ACTION = "com.meizu.safe.security.SHOW_APPSEC"
        fun isMeizu(): Boolean {
            // Locale.ROOT keeps the lowercase comparison independent of the device language.
            val prop= Build.MANUFACTURER.lowercase(Locale.ROOT)
            return  "meizu"==prop
        }
        fun getStartPermissionsSettingsIntent(appID: String): Intent {
            val intent = Intent(MEIZU_SEC_PREFS_ACTION)
            intent.putExtra("packageName", appID)
            return intent
        }
    }
}
