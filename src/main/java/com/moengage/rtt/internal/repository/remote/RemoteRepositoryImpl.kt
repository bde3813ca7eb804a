/*
 * Talks to two trigger endpoints over REST and turns their JSON replies into result objects.
 * syncCampaigns posts the last sync time, the known campaign ids and query params with the device
 * timezone, then reads back the minimum delay, the do-not-disturb window and the campaign list.
 * uisCheck posts a data point tagged with the campaign id and reads back the segment and
 * notification flags. Each method runs in two guarded stages, sending then parsing, so an
 * exception in either stage is logged and becomes a failed response instead of reaching the
 * caller.
 */
package com.moengage.rtt.internal.repository.remote

import com.google.android.material.animation.AnimatorSetCompat
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.rest.Request
import com.moengage.core.internal.rest.RequestBuilder
import com.moengage.core.internal.rest.Response
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.utils.JsonBuilder
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.rtt.internal.model.DndTime
import com.moengage.rtt.internal.model.SyncData
import com.moengage.rtt.internal.model.TriggerCampaign
import com.moengage.rtt.internal.model.network.SyncRequest
import com.moengage.rtt.internal.model.network.SyncResponse
import com.moengage.rtt.internal.model.network.UisData
import com.moengage.rtt.internal.model.network.UisRequest
import com.moengage.rtt.internal.model.network.UisResponse
import org.json.JSONArray
import org.json.JSONObject

internal class RemoteRepositoryImpl(private val apiManager: ApiManager) : RemoteRepository {

    /**
     * Turns the sync reply's campaigns array into TriggerCampaign objects.
     */
    private val responseParser = ResponseParser()

    override fun syncCampaigns(syncRequest: SyncRequest): SyncResponse {
        // A failure while building or sending the request leaves response null, which the parse
        // stage below reports as SyncResponse(false).
        val response: Response? = try {
            val requestBuilder = AnimatorSetCompat.getBaseRequestBuilder(
                AnimatorSetCompat.getBaseUriBuilder().appendEncodedPath("v1/sdk-trigger/sync").build(),
                RequestBuilder.RequestType.POST,
                syncRequest.appId
            )
            // An empty id list is still sent as campaign_ids with an empty array; the key is never
            // left out.
            val campaignIds = JSONArray()
            if (syncRequest.campaignIds.isNotEmpty()) {
                for (campaignId in syncRequest.campaignIds) {
                    campaignIds.put(campaignId)
                }
            }
            val body = JSONObject()
            body.put("last_sync_time", syncRequest.lastSyncTime)
            body.put("campaign_ids", campaignIds)
            val defaultParams: JsonBuilder = syncRequest.baseRequest.defaultParams
            // The device timezone travels inside query_params, next to the default parameters.
            defaultParams.jsonObject.put("device_tz", syncRequest.timezone)
            body.put("query_params", defaultParams.jsonObject)
            requestBuilder.jsonBody = body
            val request: Request = requestBuilder.build()
            RestClient(request).executeRequest()
        } catch (e: Exception) {
            Logger.e("RTT_1.1.00_ApiManager syncCampaign() : ", e)
            null
        }
        return try {
            // Only an HTTP 200 with a non-empty body is parsed; any other code, such as 204 or
            // 500, gives a failed SyncResponse.
            if (response != null && response.responseCode == 200 && !MoEUtils.isEmptyString(response.responseBody)) {
                Logger.v("RTT_1.1.00_ResponseParser parseSyncResponse() : Parsing response.")
                val responseJson = JSONObject(response.responseBody)
                // getLong throws when min_delay_across_campaigns is absent, so such a reply lands
                // in the catch below as a failure, unlike the optional DND fields.
                val minimumDelay = responseJson.getLong("min_delay_across_campaigns")
                // A missing dnd_start_time or dnd_end_time becomes -1.
                val dndTime = DndTime(
                    responseJson.optLong("dnd_start_time", -1L),
                    responseJson.optLong("dnd_end_time", -1L)
                )
                val campaigns: List<TriggerCampaign> =
                    responseParser.triggerMessagesToJson(responseJson.getJSONArray("campaigns"))
                SyncResponse(true, SyncData(minimumDelay, dndTime, campaigns))
            } else {
                SyncResponse(false)
            }
        } catch (e: Exception) {
            Logger.e("RTT_1.1.00_ResponseParser parseSyncResponse() : ", e)
            SyncResponse(false)
        }
    }

    override fun uisCheck(uisRequest: UisRequest): UisResponse {
        val response: Response? = try {
            val requestBuilder = AnimatorSetCompat.getBaseRequestBuilder(
                AnimatorSetCompat.getBaseUriBuilder().appendEncodedPath("v1/sdk-trigger/user-in-segment").build(),
                RequestBuilder.RequestType.POST,
                uisRequest.appId
            )
            // With no data point supplied, the body starts as an empty object, so it holds only
            // campaign_id and query_params.
            val dataPoint = uisRequest.dataPoint ?: JSONObject()
            dataPoint.put("campaign_id", uisRequest.campaignId)
            val defaultParams: JsonBuilder = uisRequest.baseRequest.defaultParams
            defaultParams.jsonObject.put("device_tz", uisRequest.timezone)
            dataPoint.put("query_params", defaultParams.jsonObject)
            requestBuilder.jsonBody = dataPoint
            RestClient(requestBuilder.build()).executeRequest()
        } catch (e: Exception) {
            Logger.e("RTT_1.1.00_ApiManager uisRequest() : ", e)
            null
        }
        return try {
            // Same guard as the sync reply: a non-200 code or an empty body means
            // UisResponse(false).
            if (response != null && response.responseCode == 200 && !MoEUtils.isEmptyString(response.responseBody)) {
                val responseJson = JSONObject(response.responseBody)
                // A missing user_in_segment or show_notification reads as false, and a missing or
                // non-object payload becomes an empty object, so only a malformed body makes the
                // check fail.
                val uisData = UisData(
                    responseJson.optBoolean("user_in_segment", false),
                    responseJson.optBoolean("show_notification", false),
                    responseJson.optJSONObject("payload") ?: JSONObject()
                )
                UisResponse(true, uisData)
            } else {
                UisResponse(false)
            }
        } catch (e: Exception) {
            Logger.e("RTT_1.1.00_ResponseParser parseUisResponse() : ", e)
            UisResponse(false)
        }
    }
}
