/*
 * Searches an Algolia index for drugs and turns the hits into DrugModel objects. The blocking and
 * async paths build the same query, limited to the name and id attributes, and both hand the JSON
 * reply to parseDrugs. The async path reports every failure through the Single, including parse
 * errors, while the blocking path lets them propagate to the caller.
 */
package com.elravia.telemed.components.search

import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.Client
import com.algolia.search.saas.Query
import com.elravia.telemed.components.appointment_details.presentation.model.DrugModel
import com.google.gson.JsonParser

import io.reactivex.Single

import org.json.JSONObject

class YarpaDrugSearcher(
    private val algoliaClient: Client,
    private val searchIndex: String
) : Searcher<DrugModel> {

    private val nameAttr = "name"
    private val idAttr = "yarpa_id"

    /**
     * Spread into setAttributesToRetrieve on both paths, so each hit carries only these two
     * fields.
     */
    private val attributesToRetrieve = arrayOf(nameAttr, idAttr)

    override fun searchAsync(query: String): Single<List<DrugModel>> {
        // Nothing is sent until subscription, and the index is looked up again for each
        // subscriber.
        return Single.create { emitter ->
            val index = algoliaClient.getIndex(searchIndex)

            index.searchAsync(Query(query).setAttributesToRetrieve(*attributesToRetrieve)) { jsonObject, algoliaException ->
                if (algoliaException == null) {
                    // Parse failures, including a null reply or a hit lacking either attribute,
                    // are caught here and become onError instead of escaping the callback.
                    try {
                        val result = parseDrugs(jsonObject!!)
                        emitter.onSuccess(result)
                    } catch (exception: java.lang.Exception) {
                        emitter.onError(exception)
                    }
                } else {
                    emitter.onError(algoliaException)
                }
            }
        }
    }

    @Throws(AlgoliaException::class)
    override fun search(query: String): List<DrugModel> {
        val index = algoliaClient.getIndex(searchIndex)

        val jsonObject = index.search(Query(query).setAttributesToRetrieve(*attributesToRetrieve), null)

        return parseDrugs(jsonObject)
    }

    /**
     * Re-serialises the org.json reply and parses it with Gson, then maps each entry of "hits" to
     * DrugModel(id, name) with both values trimmed. For example, {"name":" Aspirin
     * ","yarpa_id":"12"} becomes DrugModel("12", "Aspirin"). A hit without either attribute throws
     * a NullPointerException.
     */
    private fun parseDrugs(jsonObject: JSONObject): List<DrugModel> {
        val hits = JsonParser().parse(jsonObject.toString()).asJsonObject.getAsJsonArray("hits")
        return hits.map {
            val drugName = it.asJsonObject[nameAttr].asString.trim()
            val drugId = it.asJsonObject[idAttr].asString.trim()
            DrugModel(drugId, drugName)
        }
    }
}
