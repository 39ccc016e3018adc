/*
 * Gson deserializer that turns one subscription JSON frame into a SubscriptionMessage. It reads id
 * and type at the top level, and reads data and error from the nested payload object. Missing
 * fields become null instead of failing the parse.
 */
package com.elravia.telemed.core.connection.subscriptions

import com.elravia.telemed.core.connection.exception.ApiException
import com.elravia.telemed.core.connection.subscriptions.messages.SubscriptionMessage
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class SubscriptionMessageTypeAdapter : JsonDeserializer<SubscriptionMessage> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SubscriptionMessage {
        val jsonObject: JsonObject = json.asJsonObject

        val id = jsonObject["id"]?.asString
        val type = jsonObject["type"]?.asString

        val payload = jsonObject["payload"]?.asJsonObject
        // A JSON null data value is filtered out before asJsonObject, so it yields null instead of
        // throwing.
        val data = payload?.get("data")?.takeIf { !it.isJsonNull }?.asJsonObject
        // Takes the first entry under data, whatever its key, as raw JSON text. An empty or null
        // data object gives no value.
        val dataValue = data?.entrySet()?.firstOrNull()?.value?.toString()

        val errorObject = payload?.get("error")?.asJsonObject
        var error: ApiException? = null
        if (errorObject != null) {
            // A missing errorCode or statusCode falls back to 0, so an error object
            // {"message":"x"} gives codes 0 and 0 with message x.
            error = ApiException(
                errorObject["errorCode"]?.asLong ?: 0L,
                errorObject["statusCode"]?.asLong ?: 0L,
                errorObject["message"]?.asString
            )
        }

        return SubscriptionMessage(type, id, dataValue, error)
    }
}
