/*
 * Stores session and organization data in a private SharedPreferences file. Most properties use a
 * reified delegate that maps each one to a key and a default, and picks the typed getter or putter
 * by the stored class. Logo labels and organization settings are encoded by hand. Each write
 * applies on its own unless it is made inside inTransaction, which routes delegated setters into
 * one shared editor applied once. Construction makes sure device and instance ids exist.
 */
package com.elravia.telemed.core

import android.content.Context
import android.content.SharedPreferences
import com.elravia.telemed.core.data.LogoLabel
import com.google.gson.Gson
import java.util.UUID
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private const val SHARED_PREFERENCE_NAME = "com.elravia.androidsdk.SESSION_MANAGER"
private const val JWT = "JWT"
private const val USER_ID = "userId"
private const val USER_PIC = "userAvatar"
private const val ORG_TOKEN = "organizationToken"
private const val QUEUE_ENFORCEMENT_TYPE = "queueEnforcementType"
private const val FIRST_NAME = "userFirstName"
private const val LAST_NAME = "userLastName"
private const val MIDDLE_NAME = "userMiddleName"
private const val TITLE = "userTitle"
private const val EMAIL = "email"
private const val PHONE_NUMBER = "phoneNumber"
private const val REFRESH_TOKEN = "refreshToken"
private const val DEVICE_ID = "deviceId"
private const val EXTERNAL_ID = "externalId"
private const val ORGANIZATION_LOGO_LABELS = "logo_labels"
private const val ORGANIZATION_LOGO = "organization_logo_key"
private const val ORGANIZATION_SETTINGS = "organizationSettings"
private const val INSTANCE_ID = "instanceId"
private const val AVAILABILITY_CALENDAR_URL_TEMPLATE = "availabilityCalendarUrlTemplate"
private const val TERMS_AND_CONDITIONS = "termsAndConditions"

class SessionManagerDelegate @Inject constructor(context: Context, private val gson: Gson) : ISharedPreferenceSessionManager {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("com.elravia.androidsdk.SESSION_MANAGER", Context.MODE_PRIVATE)

    /**
     * Non-null only while an inTransaction block runs; delegated setters then put into this editor
     * and skip their own apply.
     */
    private var transactionalEditor: SharedPreferences.Editor? = null

    /**
     * deviceId and instanceId are read-only here; init fills them with random UUIDs when empty,
     * and clear removes them, so the next construction makes new ones.
     */
    override val deviceId: String by preferenceDelegate<String, String>("deviceId", "")
    override var organizationId: Int by preferenceDelegate<Int, Int>("organizationToken", 0)
    override var organizationLogo: String by preferenceDelegate<String, String>("organization_logo_key", "")
    override var userFirstName: String by preferenceDelegate<String, String>("userFirstName", "")
    override var userMiddleName: String by preferenceDelegate<String, String>("userMiddleName", "")
    override var userLastName: String by preferenceDelegate<String, String>("userLastName", "")
    override var userAvatar: String by preferenceDelegate<String, String>("userAvatar", "")
    override var userTitle: String by preferenceDelegate<String, String>("userTitle", "")
    override var termsAndConditions: String by preferenceDelegate<String, String>("termsAndConditions", "")
    override val instanceId: String by preferenceDelegate<String, String>("instanceId", "")
    override var availabilityCalendarUrlTemplate: String by preferenceDelegate<String, String>("availabilityCalendarUrlTemplate", "")
    /**
     * Reads UNENFORCED until a value is stored; clear does not remove this key.
     */
    override var queueEnforcementType: String by preferenceDelegate<String, String>("queueEnforcementType", "UNENFORCED")
    override var jwt: String? by preferenceDelegate<String, String?>("JWT", null)
    override var userId: String? by preferenceDelegate<String, String?>("userId", null)
    override var email: String? by preferenceDelegate<String, String?>("email", null)
    override var refreshToken: String? by preferenceDelegate<String, String?>("refreshToken", null)
    override var phoneNumber: String? by preferenceDelegate<String, String?>("phoneNumber", null)
    /**
     * Stored under the externalId key; an absent key reads as the empty string, not null.
     */
    override var policyId: String? by preferenceDelegate<String, String?>("externalId", "")

    override var organizationLogoLabels: List<LogoLabel>
        get() {
            // Each stored entry is locale;value, e.g. en;Clinic gives LogoLabel(en, Clinic). Parts
            // after a second semicolon are dropped, an entry with no semicolon makes it[1] throw,
            // and a missing key gives an empty list. Order is not kept because the data is a set.
            return preferences.getStringSet("logo_labels", null).orEmpty().toList().map { labelString ->
                labelString.split(Regex(";")).let {
                    LogoLabel(it[0], it[1])
                }
            }
        }
        set(value) {
            // Writes go to a new editor rather than the transaction editor, and equal encoded
            // labels collapse into one set entry.
            preferences.edit().putStringSet("logo_labels", value.map { "${it.locale};${it.value}" }.toHashSet()).apply()
        }

    override var organizationSettings: OrganizationSettings
        get() {
            // Gson returns null for a missing key, and that null becomes
            // SessionManagerIntegrityException instead of a null settings object.
            return gson.fromJson(
                preferences.getString("organizationSettings", null),
                OrganizationSettings::class.java
            ) ?: throw SessionManagerIntegrityException()
        }
        set(value) {
            val serialisedSettings = gson.toJson(value)
            // commit writes synchronously, unlike the apply used by the other setters, and ignores
            // any open transaction.
            preferences.edit().putString("organizationSettings", serialisedSettings).commit()
        }

    init {
        // Ids are checked through the delegated getters and written with one editor; an existing
        // id is never replaced here.
        preferences.edit().let { editor ->
            if (deviceId.isEmpty())
                editor.putString("deviceId", generateId())
            if (instanceId.isEmpty())
                editor.putString("instanceId", generateId())
            editor.apply()
        }
    }

    private fun generateId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Removes the listed keys in one apply; queueEnforcementType, externalId and logo_labels are
     * not listed and survive.
     */
    fun clear() {
        val editor: SharedPreferences.Editor = preferences.edit()

        val keys = listOf(
            "JWT",
            "instanceId",
            "deviceId",
            "refreshToken",
            "organizationToken",
            "userId",
            "email",
            "userFirstName",
            "userMiddleName",
            "userLastName",
            "userTitle",
            "termsAndConditions",
            "organizationSettings",
            "phoneNumber",
            "availabilityCalendarUrlTemplate",
            "organization_logo_key"
        )

        keys.forEach {
            editor.remove(it)
        }

        editor.apply()
    }

    /**
     * func runs with this delegate as receiver, so its property writes land in one editor and show
     * only after the final apply. If func throws, the field stays set and nothing is applied.
     */
    override fun inTransaction(func: ISharedPreferenceSessionManager.() -> Unit) {
        val editor = preferences.edit()
        transactionalEditor = editor
        func()
        transactionalEditor = null
        editor.apply()
    }

    // T is the stored preference type, V the property type (T or T?); writes use the open transaction editor if any
    private inline fun <reified T: Any, reified V: T?> preferenceDelegate(key: String, defaultValue: V) =
        object : ReadWriteProperty<Any?, V> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): V {
                // The String getter passes a null default through, so nullable String properties
                // read null when the key is absent.
                return getPreference<T>(preferences, key, defaultValue) as V
            }

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
                putPreference<T>(preferences, key, value, transactionalEditor)
            }
        }

    /**
     * The branch is chosen by the reified storage type T, not the property type; any type other
     * than String, Boolean, Int, Float or Long throws IllegalStateException.
     */
    private inline fun <reified T: Any> getPreference(
        prefs: SharedPreferences,
        key: String,
        defaultValue: Any?) : T? =
        when(T::class) {
            String::class -> prefs.getString(key, defaultValue as? String)
            Boolean::class -> prefs.getBoolean(key, defaultValue as Boolean)
            Int::class -> prefs.getInt(key, defaultValue as Int)
            Float::class -> prefs.getFloat(key, defaultValue as Float)
            Long::class -> prefs.getLong(key, defaultValue as Long)
            else -> throw IllegalStateException("Unsupported type")
        } as T?

    private inline fun <reified T: Any> putPreference(
        prefs: SharedPreferences,
        key: String,
        value: Any?,
        editor: SharedPreferences.Editor?) {
        val internalEditor = editor ?: prefs.edit()
        when(T::class) {
            // Putting a null String removes the key, so the property then reads its default.
            String::class -> internalEditor.putString(key, value as String?)
            Boolean::class -> internalEditor.putBoolean(key, value as Boolean)
            Int::class -> internalEditor.putInt(key, value as Int)
            Float::class -> internalEditor.putFloat(key, value as Float)
            Long::class -> internalEditor.putLong(key, value as Long)
        }
        // Apply only an editor made here; a transaction's editor is applied by inTransaction.
        if (editor == null) internalEditor.apply()
    }
}
