/*
 * Accessibility helpers for views and contexts. They expose or hide a view subtree from
 * accessibility services, send spoken announcements through the system AccessibilityManager, and
 * pick a logo label for the current locale from the session's organization labels, falling back to
 * a string resource.
 */
package com.elravia.telemed.components.utils.extentions

import android.content.Context
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.annotation.StringRes
import com.elravia.telemed.components.R
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.data.LogoLabel
import java.util.Locale

/**
 * Reads true for every mode except NO_HIDE_DESCENDANTS, so AUTO and NO also count as accessible;
 * setting false hides the whole subtree, not only this view.
 */
var View.isAccessible: Boolean
    get() = importantForAccessibility != View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    set(value) {
        importantForAccessibility = if (value) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

fun Context.announceAccessibilityText(text: String) {
    val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // Without an enabled accessibility service the announcement is dropped, not queued.
    if (accessibilityManager.isEnabled) {
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        event.text.add(text)
        accessibilityManager.sendAccessibilityEvent(event)
    }
}

fun Context.announceAccessibilityText(@StringRes textRes: Int) {
    val text = getString(textRes)
    announceAccessibilityText(text)
}

/**
 * Uses the first organization label whose locale matches the configuration locale tag, ignoring
 * case, and only when orgSelected is true; otherwise, or with no match, the default logo label
 * resource is returned.
 */
fun IJwtSessionManager.getLabelLogo(ctx: Context, orgSelected : Boolean): String {
    val organizationLocalisedLogoLabels: LogoLabel? =
        organizationLogoLabels.firstOrNull { logoLabel ->
            logoLabel.locale.equals(ctx.resources.configuration.locale.toLanguageTagCompat(), true)
        }
    return if(organizationLocalisedLogoLabels != null && orgSelected) organizationLocalisedLogoLabels.value else ctx.getString(R.string.MobileAccessibility_Logo_Label)
}

/**
 * Below Lollipop only the language part is returned, so a label stored with a region, such as
 * "en-US", cannot match there.
 */
private fun Locale.toLanguageTagCompat(): String {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        return toLanguageTag()
    }

    // Map legacy ISO 639 codes to their current form
    return when (language) {
        "iw" -> "he"
        "in" -> "id"
        "ji" -> "yi"
        else -> language
    }
}
