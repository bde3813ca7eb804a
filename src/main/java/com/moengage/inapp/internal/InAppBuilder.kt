/*
 * Turns a tracked event into at most one displayed in-app campaign. buildAndShowTriggerInApp gets
 * or creates the shared InAppRepository. It stops early unless the module is enabled, sync has
 * finished and the event name is among the cached trigger events, then loads that event's
 * campaigns from local storage. A campaign is kept only if evaluateCondition passes its trigger's
 * primary condition against the event attributes. The evaluator then picks one campaign, whose
 * payload is fetched and either posted to the main thread as self-handled or handed to
 * InAppController to render.
 */
package com.moengage.inapp.internal

import android.content.Context
import com.google.android.material.animation.AnimatorSetCompat
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.SdkConfig
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.evaluator.ConditionEvaluator
import com.moengage.inapp.internal.model.TriggerRequestMeta
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.model.meta.Trigger
import com.moengage.inapp.internal.model.network.CampaignRequest
import com.moengage.inapp.internal.repository.InAppCache
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl
import com.moengage.inapp.internal.repository.remote.RemoteRepositoryImpl
import org.json.JSONObject

/**
 * @suppress
 */
internal class InAppBuilder {

    /**
     * Builds payload based on campaign and shows in-apps.
     *
     * @param context Application context.
     * @param event event for which in-apps need to triggered.
     */
    fun buildAndShowTriggerInApp(context: Context, event: Event) {
        try {
            Logger.v("$TAG buildAndShowTriggerInApp() : $event")
            val config = SdkConfig.getConfig()
            // Lazily creates the shared in-app repository with double-checked locking.
            val inAppRepository = Injection.inAppRepository ?: synchronized(Injection::class.java) {
                val repository = Injection.inAppRepository ?: InAppRepository(
                    LocalRepositoryImpl(context, config),
                    RemoteRepositoryImpl(),
                    InAppCache()
                )
                Injection.inAppRepository = repository
                repository
            }
            val inAppController = InAppController.getInstance()

            if (!inAppRepository.isModuleEnabled()) {
                Logger.v("$TAG buildAndShowTriggerInApp() : InApp Module is disabled. Cannot show in-app.")
                return
            }

            // Until sync has completed, this call returns without showing anything for the event.
            if (!inAppController.isInAppSynced) {
                Logger.v("$TAG buildAndShowTriggerInApp() : Cannot show trigger in-app as sync is pending")
                return
            }
            InAppUtils.logCurrentInAppState(context)

            val inAppEvaluator = InAppEvaluator()
            // Checks the cached trigger event names in memory before the local storage query
            // below, so non-trigger events never reach storage.
            if (!inAppRepository.cache.triggerEvents.contains(event.name)) {
                Logger.v("$TAG buildAndShowTriggerInApp() : Given event is not a trigger event, event name: ${event.name}")
                return
            }

            val campaignsForEvent: List<InAppCampaign> =
                inAppRepository.localRepository.getCampaignsForEvent(event.name)
            // The event was in the cached trigger set, yet storage returned no campaign for it;
            // the call simply returns.
            if (campaignsForEvent.isEmpty()) {
                Logger.v("$TAG buildAndShowTriggerInApp() : No campaign for given event, This is strange.")
                return
            }

            val filteredCampaignList = ArrayList<InAppCampaign>()
            for (campaign in campaignsForEvent) {
                // Transforms the event attributes into the form ConditionEvaluator receives; this
                // is recomputed for each campaign in the loop.
                val eventAttributes =
                    AnimatorSetCompat.transformEventAttributesForEvaluationPackage(event.attributes)

                // Campaigns with a null trigger are dropped. For example, with three campaigns
                // where one has no trigger and one fails its condition, the filtered list holds
                // one campaign.
                if (campaign.campaignMeta.trigger != null && evaluateCondition(campaign.campaignMeta.trigger!!,
                        eventAttributes)
                ) {
                    filteredCampaignList.add(campaign)
                }
            }

            if (filteredCampaignList.size == 0) {
                Logger.v("$TAG buildAndShowTriggerInApp() : No campaign satisfies the filter condition.")
                return
            }

            var globalState = inAppRepository.getGlobalState()
            MoEHelper.getInstance(context)

            // Picks at most one campaign from the filtered list using the global state; null means
            // none is eligible.
            val suitableCampaign: InAppCampaign? =
                inAppEvaluator.getEligibleCampaignFromList(filteredCampaignList, globalState, null)

            if (suitableCampaign == null) {
                Logger.v("$TAG buildAndShowTriggerInApp() : Did not find any suitable in-app")
                return
            }

            // Self-handled campaigns skip canShowInAppForConfig. For the others the check runs
            // against the whole filtered list, not only the chosen campaign.
            if (suitableCampaign.campaignMeta.templateType != "SELF_HANDLED"
                && !inAppController.canShowInAppForConfig(context, filteredCampaignList)
            ) {
                Logger.v("$TAG buildAndShowTriggerInApp() : Cannot show in-app for config.")
                return
            }

            Logger.v("$TAG buildAndShowTriggerInApp() : Suitable Campaign: $suitableCampaign")

            MoEHelper.getInstance(context)
            // The request carries the chosen campaign id, the current activity name and trigger
            // meta: event name, transformed attributes and current ISO time. The campaign's
            // persistent delivery flag is passed alongside it.
            val payload = inAppRepository.fetchCampaignPayload(
                CampaignRequest(
                    inAppRepository.baseRequest(), suitableCampaign.campaignMeta.campaignId,
                    inAppController.getCurrentActivityName(), null, TriggerRequestMeta(
                        event.name,
                        AnimatorSetCompat.transformEventAttributesForEvaluationPackage(
                            event.attributes
                        ),
                        MoEUtils.currentISOTime()
                    )
                ), suitableCampaign.campaignMeta.deliveryControl.persistent
            )

            if (payload == null) {
                Logger.v("$TAG buildAndShowTriggerInApp() : Campaign Payload is empty. Cannot show campaign.")
            } else {
                // Dispatch follows the fetched payload's template type, not the campaign meta's.
                // Self-handled payloads run through SelfHandledCampaignRunnable on the
                // controller's main thread handler.
                if (payload.templateType == "SELF_HANDLED") {
                    InAppController.getInstance().mainThreadHandler.post(SelfHandledCampaignRunnable(payload))
                } else {
                    inAppController.buildAndShowInApp(context, suitableCampaign, payload)
                }
            }
        } catch (e: Exception) {
            // Any exception in the flow is logged and swallowed, so the caller never sees a
            // failure.
            Logger.e("$TAG buildAndShowTriggerInApp() : ", e)
        }
    }

    /**
     * Checks if the primary condition of the trigger is validated or not.
     *
     * @param trigger Trigger of the campaign.
     * @param eventJson Event Attributes in JSON format.
     * @return returns {@link Boolean} depending on the fact if condition evaluation is successful or not.
     */
    fun evaluateCondition(trigger: Trigger, eventJson: JSONObject): Boolean {
        // Returns false instead of throwing when evaluation fails, and the also block logs the
        // final result for both outcomes.
        return try {
            Logger.v("$TAG execute() : Attribute JSON for evaluation $eventJson")

            // Missing or empty attributes mean there is no condition, so every event matches. For
            // example, an attributes object of length 0 returns true without calling
            // ConditionEvaluator.
            if (trigger.primaryCondition.attributes == null || trigger.primaryCondition.attributes!!.length() == 0) {
                return true
            }

            trigger.primaryCondition.attributes?.let {
                ConditionEvaluator(
                    it,
                    eventJson
                ).evaluate()
            } ?: false
        } catch (e: Exception) {
            Logger.e("$TAG evaluateCondition() : ", e)
            false
        }.also { Logger.v("$TAG evaluateCondition() : Evaluation result: $it") }
    }

    companion object {
        /**
         * Prefix used by every log line in this class.
         */
        private const val TAG = "InApp_5.1.02_InAppBuilder"
    }
}
