/*
 * Turns a parsed rich-push template into the expanded (big) content view of a notification,
 * writing the result into metaData.notificationBuilder.mBigContentView. build() picks one of four
 * builders from the expanded template's type string. Each builder checks its preconditions,
 * inflates a RemoteViews layout and fills text, colours, images and click PendingIntents through
 * TemplateHelper (or CarouselBuilder for carousels). Each sets mBigContentView only as its last
 * step before returning true. A failed check, a failed image download or a thrown exception
 * returns false instead. addDefaultAction and addActionButton are shared helpers that attach click
 * intents carrying a JSON "moe_template_meta" extra describing the template, card and widget that
 * was clicked.
 */
package com.moengage.richnotification.internal.builder

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.AppOpsManagerCompat
import com.google.android.material.animation.AnimatorSetCompat
import com.moengage.core.SdkConfig
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.pushbase.activities.PushClickDialogTracker
import com.moengage.pushbase.internal.model.NotificationMetaData
import com.moengage.richnotification.`R$layout`
import com.moengage.richnotification.internal.models.Card
import com.moengage.richnotification.internal.models.Template
import com.moengage.richnotification.internal.models.Widget
import com.ocd.salesbee.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the expanded view of a rich push template.
 */
class ExpandedTemplateBuilder(
        val context: Context,
        val template: Template,
        val metaData: NotificationMetaData
) {

    /**
     * View ids of the two action-button slots; addActionButton indexes this array by button
     * position, which is why it never renders more than two buttons.
     */
    val actionButtonIdArray = intArrayOf(R.id.actionButton1, R.id.actionButton2)
    /**
     * Prefix put in front of every log line written by this class (the carousel path logs with
     * CarouselBuilder's tag instead).
     */
    val tag = "RichPush_2.1.00_ExpandedTemplateBuilder"

    /**
     * Returns true only when the chosen builder assigned a big content view; a null expanded
     * template or an unrecognised type returns false without touching the notification builder.
     */
    fun build(): Boolean {
        val expandedTemplate = template.expandedTemplate ?: return false

        return when (expandedTemplate.type) {

            "stylizedBasic" -> buildStylizedBasic()

            "imageCarousel" -> buildImageCarousel()

            "imageBanner" -> buildImageBanner()

            "imageBannerText" -> buildImageBannerText()

            else -> {
                // Any type string outside the four handled ones, including a differently cased one
                // such as "ImageBanner", ends here, since the when compares exact strings.
                Logger.e("$tag build() : Given expanded state not supported. Mode: ${expandedTemplate.type}")
                return false
            }
        }
    }

    /**
     * Builds a carousel of images, either auto-starting or manually scrolled.
     */
    private fun buildImageCarousel(): Boolean {
        // Created before the try block so that its tag is still in scope for the log call in the
        // catch clause.
        val builder = CarouselBuilder(context, template, metaData)
        try {
            val expandedTemplate = template.expandedTemplate ?: return false

            val defaultText = template.defaultText
            // A carousel needs both a default title and a default message; if either is empty,
            // nothing is inflated and the method returns false.
            if (MoEUtils.isEmptyString(defaultText.title) || MoEUtils.isEmptyString(defaultText.message)) {
                Logger.v("${builder.tag} buildSimpleCarousel() : Does not have minimum text.")
                return false
            }

            Logger.v("${builder.tag} buildSimpleCarousel() : Will attempt to build carousal notification.")
            Logger.v("${builder.tag} buildSimpleCarousel() : Template: ${template.expandedTemplate}")

            val remoteViews: RemoteViews
            // The same autoStart flag later selects buildAutoStartCarousel or
            // buildManualSimpleCarousel, so the inflated layout and the routine that fills it
            // always match.
            if (expandedTemplate.autoStart) {
                remoteViews = RemoteViews(context.packageName, R.layout.moe_rich_push_simple_carousel_auto_start_expanded_view)
            } else {
                remoteViews = RemoteViews(context.packageName, R.layout.moe_rich_push_simple_carousel_manual_expanded_view)
            }

            // Checked after the layout is inflated, so an empty card list only wastes that
            // inflation and then returns false.
            if (expandedTemplate.cardList.isEmpty())
                return false

            expandedTemplate.layoutStyle?.let {
                builder.templateHelper.setBackgroundColor(it, remoteViews, R.id.expandedRootView)
            }

            builder.templateHelper.setDefaultText(remoteViews, template.defaultText, `R$layout`.getAppName(context))

            builder.templateHelper.setAssetsIfRequired(remoteViews, template, metaData.payload)

            // -1 is treated as "no small icon configured"; in that case neither the icon resource
            // nor its tint colour is applied.
            if (SdkConfig.getConfig().push.meta.smallIcon != -1) {
                remoteViews.setImageViewResource(R.id.smallIcon, SdkConfig.getConfig().push.meta.smallIcon)
                builder.templateHelper.setSmallIconColor(context, remoteViews)
            }

            builder.templateHelper.addLargeIcon(remoteViews, template, metaData.payload)

            // Only persistent notifications get a click action on the cross, because they cannot
            // be dismissed by swiping.
            if (metaData.payload.isPersistent) {
                builder.templateHelper.addActionToCrossClick(remoteViews, context, metaData)
            }

            val imageUrls = builder.getCarouselImageUrls()
            // Returns false when the card images yield no URLs, before any download is attempted.
            if (MoEUtils.isNullOrEmpty(imageUrls))
                return false

            // images of a re-notification were already downloaded
            var downloadedImageCount = 0
            // On a re-notification the download is skipped and downloadedImageCount stays 0, so
            // the auto-start carousel receives 0 as its image count on that path.
            if (!AnimatorSetCompat.isReNotification(metaData.payload.payload)) {
                downloadedImageCount = builder.downloadAndSaveImages(imageUrls)
                // Example: 5 URLs with 3 successful downloads removes the 2 failed images from the
                // payload and stores image_count 3; 0 successful downloads aborts the build.
                if (downloadedImageCount == 0)
                    return false
                if (downloadedImageCount != imageUrls.size) {
                    builder.removeFailedImagesFromPayload()
                }
                metaData.payload.payload.putInt("image_count", downloadedImageCount)
            }

            if (expandedTemplate.autoStart) {
                builder.buildAutoStartCarousel(remoteViews, downloadedImageCount, expandedTemplate.cardList)
            } else {
                builder.buildManualSimpleCarousel(remoteViews, expandedTemplate.cardList)
            }

            // Tapping the body opens the redirect intent. The notification id doubles as request
            // code, and FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this
            // intent's extras.
            val intent = AnimatorSetCompat.getRedirectIntent(context, metaData.payload.payload, metaData.notificationId)
            val pendingIntent = PendingIntent.getActivity(context, metaData.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews.setOnClickPendingIntent(R.id.collapsedRootView, pendingIntent)

            // Assigned only after every step above has succeeded, so a partly built view never
            // reaches the notification.
            metaData.notificationBuilder.mBigContentView = remoteViews
            return true
        } catch (e: Exception) {
            Logger.e("${builder.tag} buildSimpleCarousel() : ", e)
        }

        return false
    }

    /**
     * Builds a simple image below text template.
     */
    private fun buildImageBanner(): Boolean {
        try {
            Logger.v("$tag buildImageBanner() : Will try to build image banner.")
            val expandedTemplate = template.expandedTemplate ?: return false

            Logger.v("$tag buildImageBanner() : Template: ${template.expandedTemplate}")

            if (expandedTemplate.cardList.isEmpty())
                return false

            val remoteViews = RemoteViews(context.packageName, R.layout.moe_rich_push_image_banner_expanded)
            val templateHelper = TemplateHelper()

            templateHelper.addLayoutStyle(expandedTemplate.layoutStyle, remoteViews, R.id.expandedRootView)

            if (metaData.payload.isPersistent) {
                templateHelper.addPersistenceAsset(template.assetColor, remoteViews, R.id.closeButton)
                templateHelper.addActionToCrossClick(remoteViews, context, metaData)
                remoteViews.setViewVisibility(R.id.closeButton, View.VISIBLE)
            }

            // Only the first card and its first widget are used, and that widget must be an image;
            // any further cards or widgets are ignored.
            val card = expandedTemplate.cardList[0]
            if (card.widgetList.isEmpty())
                return false

            val widget = card.widgetList[0]
            if (widget.type != "image")
                return false

            // The download runs synchronously on the calling thread; a null bitmap aborts the
            // build.
            val bitmap = MoEUtils.downloadImageBitmap(widget.content) ?: return false
            // The target height is 256 dp converted to pixels for the device's screen density.
            val height = AnimatorSetCompat.transformToPx(context, 256)
            val bmp = templateHelper.scaleBitmap(context, bitmap, height)
            val imageView: Int
            // Worked example with a target of 512 px: a scaled 400x600 bitmap is portrait and goes
            // to verticalImage; 1024x512 reaches the target height and is center-cropped; 1024x400
            // is shorter than the target and is shown fit-center.
            when {
                bmp.height >= bmp.width -> {
                    imageView = R.id.verticalImage
                }
                bmp.height >= height -> {
                    imageView = R.id.horizontalCenterCropImage
                }
                else -> {
                    imageView = R.id.horizontalFitCenterImage
                }
            }

            remoteViews.setImageViewBitmap(imageView, bmp)
            remoteViews.setViewVisibility(imageView, View.VISIBLE)

            // If either the widget or the card has actions, the helper wires both the card
            // container and the image view; otherwise the image opens the default redirect.
            if (!widget.actions.isEmpty() || !card.actions.isEmpty()) {
                templateHelper.addActionToCardOrWidget(context, metaData, template.templateName, remoteViews, card, widget, R.id.card, imageView)
            } else {
                addDefaultAction(card, remoteViews, imageView)
            }

            metaData.notificationBuilder.mBigContentView = remoteViews
            return true
        } catch (e: Exception) {
            Logger.e("$tag buildImageBanner() : ", e)
        }

        return false
    }

    /**
     * Builds a template with image changing with text.
     */
    fun buildImageBannerText(): Boolean {
        try {
            Logger.v("$tag buildImageBannerText() : Will try to build image banner text.")
            val expandedTemplate = template.expandedTemplate ?: return false

            Logger.v("$tag buildImageBannerText() : Template payload: ${template.expandedTemplate}")

            if (expandedTemplate.cardList.isEmpty())
                return false

            // Only the first card is read; its widgets are matched by id and type, not by
            // position.
            val card = expandedTemplate.cardList[0]

            // should have an image to proceed
            var containsImageWidget = false
            // This first pass only proves that an image widget with id 0 exists. The text widgets
            // are optional, so the build fails here only when that image is missing.
            for (widget in card.widgetList) {
                if (widget.id == 0 && "image" == widget.type) {
                    containsImageWidget = true
                    break
                }
            }

            if (!containsImageWidget)
                return false

            val remoteViews = RemoteViews(context.packageName, R.layout.moe_rich_push_image_banner_text_expanded)
            val templateHelper = TemplateHelper()

            templateHelper.addLayoutStyle(expandedTemplate.layoutStyle, remoteViews, R.id.expandedRootView)

            if (metaData.payload.isPersistent) {
                templateHelper.addPersistenceAsset(template.assetColor, remoteViews, R.id.closeButton)
                templateHelper.addActionToCrossClick(remoteViews, context, metaData)
                remoteViews.setViewVisibility(R.id.closeButton, View.VISIBLE)
            }

            // Records whether the image received its own action, so that the whole-view default
            // action is not added on top of it.
            var actionAddedOnWidget = false
            for (widget in card.widgetList) {
                if (widget.id == 0 && "image" == widget.type) {
                    // A failed download returns false in the middle of the loop, discarding any
                    // header or message text already set on the view.
                    val bitmap = MoEUtils.downloadImageBitmap(widget.content) ?: return false
                    val height = AnimatorSetCompat.transformToPx(context, 256)
                    val bmp = templateHelper.scaleBitmap(context, bitmap, height)
                    val imageView: Int
                    when {
                        bmp.height >= bmp.width -> {
                            imageView = R.id.verticalImage
                        }
                        bmp.height >= height -> {
                            imageView = R.id.horizontalCenterCropImage
                        }
                        else -> {
                            imageView = R.id.horizontalFitCenterImage
                        }
                    }

                    remoteViews.setImageViewBitmap(imageView, bmp)
                    remoteViews.setViewVisibility(imageView, View.VISIBLE)

                    if (!widget.actions.isEmpty()) {
                        templateHelper.addActionToWidget(context, metaData, template.templateName, remoteViews, card, widget, imageView)
                        actionAddedOnWidget = true
                    }
                } else if (widget.id == 1 && "text" == widget.type) {
                    if (MoEUtils.isEmptyString(widget.content))
                        continue

                    // 63: compact HTML mode
                    val headerText: CharSequence = AppOpsManagerCompat.fromHtml(widget.content, 63)

                    remoteViews.setTextViewText(R.id.headerText, headerText)
                    remoteViews.setViewVisibility(R.id.headerText, View.VISIBLE)
                } else if (widget.id == 2 && "text" == widget.type) {
                    if (MoEUtils.isEmptyString(widget.content))
                        continue

                    val messageText: CharSequence = AppOpsManagerCompat.fromHtml(widget.content, 63)
                    remoteViews.setTextViewText(R.id.messageText, messageText)
                    remoteViews.setViewVisibility(R.id.messageText, View.VISIBLE)
                } else {
                    // Widgets with any other id or type combination are logged and skipped rather
                    // than failing the build.
                    Logger.v("$tag buildImageBannerText() : Unknown widget. Ignoring")
                }
            }

            // A card action covers the card container. Without one, the default action is placed
            // on the whole root view, unless the image already got its own action.
            if (!card.actions.isEmpty()) {
                templateHelper.addActionToCard(context, metaData, template.templateName, remoteViews, card, R.id.card)
            } else if (!actionAddedOnWidget) {
                addDefaultAction(card, remoteViews, R.id.expandedRootView)
            }

            metaData.notificationBuilder.mBigContentView = remoteViews
            return true
        } catch (e: Exception) {
            Logger.e("$tag buildImageBannerText() : ", e)
        }

        return false
    }

    /**
     * Builds the basic text layout with an optional image and up to two buttons. When the expanded
     * template has neither cards nor action buttons, the main block is skipped and false is
     * returned.
     */
    private fun buildStylizedBasic(): Boolean {
        try {
            if (template.expandedTemplate == null) {
                return false
            }

            if (MoEUtils.isEmptyString(template.defaultText.title) || MoEUtils.isEmptyString(template.defaultText.message)) {
                Logger.e("$tag buildStylizedBasic() : Does not have minimum text.")
                return false
            }

            Logger.v("$tag buildStylizedBasic() : Will build stylized basic template.")
            Logger.v("$tag buildStylizedBasic() : Template: ${template.expandedTemplate}")

            val expandedView: RemoteViews
            // The layout variant depends only on whether action buttons exist, since only one
            // variant contains button slots.
            if (template.expandedTemplate.actionButtonList.isNotEmpty()) {
                expandedView = RemoteViews(context.packageName, R.layout.moe_rich_push_stylized_basic_big_picture_with_action_button)
            } else {
                expandedView = RemoteViews(context.packageName, R.layout.moe_rich_push_stylized_basic_big_picture_without_action_button)
            }

            if (template.expandedTemplate.cardList.isNotEmpty() || template.expandedTemplate.actionButtonList.isNotEmpty()) {

                // With buttons but no card, the message may take up to 10 lines; whenever a card
                // image is present it is held to one line to leave room for the image.
                if (template.expandedTemplate.cardList.isEmpty() && template.expandedTemplate.actionButtonList.isNotEmpty()) {
                    expandedView.setInt(R.id.message, "setMaxLines", 10)
                } else {
                    expandedView.setInt(R.id.message, "setMaxLines", 1)
                }

                val templateHelper = TemplateHelper()
                template.expandedTemplate.layoutStyle?.let {
                    templateHelper.setBackgroundColor(it, expandedView, R.id.expandedRootView)
                }

                // set up text in the views.
                val appName = `R$layout`.getAppName(context)

                templateHelper.setDefaultText(expandedView, template.defaultText, appName)

                // Set up assets
                templateHelper.setAssetsIfRequired(expandedView, template, metaData.payload)

                // Icon Assets
                val sdkInstance = SdkConfig.getConfig()
                if (sdkInstance.push.meta.smallIcon != -1) {
                    expandedView.setImageViewResource(R.id.smallIcon, sdkInstance.push.meta.smallIcon)
                    templateHelper.setSmallIconColor(context, expandedView)
                }

                // large icon is set here.
                templateHelper.addLargeIcon(expandedView, template, metaData.payload)

                // persistent notifications get a close action
                if (metaData.payload.isPersistent) {
                    templateHelper.addActionToCrossClick(expandedView, context, metaData)
                }

                // A non-button entry or an unparsable colour in the button list throws here, and
                // the catch below turns that into a false result.
                if (!template.expandedTemplate.actionButtonList.isEmpty()) {
                    addActionButton(expandedView, template.expandedTemplate.actionButtonList)
                }

                if (!template.expandedTemplate.cardList.isEmpty()) {
                    // The image area is 192 dp high, reduced to 152 dp when buttons also need
                    // space.
                    var imageHeight = AnimatorSetCompat.transformToPx(context, 192)

                    if (!template.expandedTemplate.actionButtonList.isEmpty()) {
                        imageHeight = AnimatorSetCompat.transformToPx(context, 152)
                    }

                    val card = template.expandedTemplate.cardList[0]
                    // A card without widgets, or with a non-image first widget, fails the whole
                    // template even though the text and buttons are already set up.
                    if (MoEUtils.isNullOrEmpty(card.widgetList)) {
                        return false
                    }

                    val widget = card.widgetList[0]
                    if ("image" != widget.type) {
                        return false
                    }

                    val bitmap = MoEUtils.downloadImageBitmap(widget.content) ?: return false
                    val scaledBitmap = templateHelper.scaleBitmap(context, bitmap, imageHeight)
                    val imageView: Int
                    when {
                        scaledBitmap.height >= scaledBitmap.width -> imageView = R.id.verticalImage
                        scaledBitmap.height >= imageHeight -> imageView = R.id.horizontalCenterCropImage
                        else -> imageView = R.id.horizontalFitCenterImage
                    }

                    expandedView.setImageViewBitmap(imageView, scaledBitmap)
                    expandedView.setViewVisibility(imageView, View.VISIBLE)

                    // If either the widget or the card has actions, both get helper-built click
                    // intents; otherwise the image falls back to the default redirect.
                    if (!widget.actions.isEmpty() || !card.actions.isEmpty()) {
                        templateHelper.addActionToWidget(context, metaData, template.templateName, expandedView, card, widget, imageView)
                        templateHelper.addActionToCard(context, metaData, template.templateName, expandedView, card, R.id.card)
                    } else {
                        addDefaultAction(card, expandedView, imageView)
                    }
                }

                // The body click is tagged with cardId and widgetId of -1, marking a tap on the
                // notification as a whole rather than on a card or widget.
                val templateName = template.templateName
                var intent = AnimatorSetCompat.getRedirectIntent(context, metaData.payload.payload, metaData.notificationId)
                val meta = JSONObject()
                meta.put("templateName", templateName)
                meta.put("cardId", -1)
                meta.put("widgetId", -1)
                intent.putExtra("moe_template_meta", meta.toString())
                val pendingIntent = PendingIntent.getActivity(context, metaData.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                expandedView.setOnClickPendingIntent(R.id.collapsedRootView, pendingIntent)

                metaData.notificationBuilder.mBigContentView = expandedView
                return true
            }
        } catch (e: Exception) {
            Logger.e("$tag buildStylizedBasic() : Exception ", e)
        }


        return false
    }

    /**
     * Attaches the plain redirect intent to the given view, tagged with the card's id and widgetId
     * -1. It throws JSONException only if building the meta object fails.
     */
    @Throws(JSONException::class)
    fun addDefaultAction(card: Card, expandedView: RemoteViews, imageView: Int) {
        val templateName = template.templateName
        val widgetId = -1
        val cardId = card.id
        // Uses the notification id as request code, the same one used for the body click intents.
        var intent = AnimatorSetCompat.getRedirectIntent(context, metaData.payload.payload, metaData.notificationId)
        val meta = JSONObject()
        meta.put("templateName", templateName)
        meta.put("cardId", cardId)
        meta.put("widgetId", widgetId)
        intent.putExtra("moe_template_meta", meta.toString())
        val pendingIntent = PendingIntent.getActivity(context, metaData.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        expandedView.setOnClickPendingIntent(imageView, pendingIntent)
    }

    @Throws(JSONException::class)
    fun addActionButton(remoteViews: RemoteViews, actionButtonList: List<Widget>) {
        // Example: three buttons in the list render only the first two, because
        // actionButtonIdArray has two slots.
        val numberOfActionButtons = Math.min(actionButtonList.size, 2)
        for (i in 0..(numberOfActionButtons - 1)) {
            val actionButton = actionButtonList[i]

            // A non-button entry aborts the whole loop, so buttons in earlier slots stay visible
            // on a view that the caller then discards.
            if ("button" != actionButton.type) {
                throw IllegalStateException("Only button widget expected.")
            }

            remoteViews.setViewVisibility(actionButtonIdArray[i], View.VISIBLE)
            remoteViews.setTextViewText(actionButtonIdArray[i], AppOpsManagerCompat.fromHtml(actionButton.content, 63))

            // Color.parseColor throws IllegalArgumentException for an unrecognised colour string,
            // which ends the build through the caller's catch.
            if (actionButton.style != null && !MoEUtils.isEmptyString(actionButton.style?.getBackgroundColor())) {
                remoteViews.setInt(actionButtonIdArray[i], "setBackgroundColor", Color.parseColor(actionButton.style?.getBackgroundColor()))
            }

            // ADD CLICK ACTION
            val templateName = template.templateName
            val widgetId = actionButton.id
            val cardId = -1
            var intent = AnimatorSetCompat.getRedirectIntent(context, metaData.payload.payload, metaData.notificationId)

            // A single remindLater action among the button's actions is enough to switch the
            // target.
            var hasRemindLaterAction = false
            if (actionButton.actions != null) {
                for (action in actionButton.actions) {
                    if (action != null && "remindLater" == action.actionType) {
                        hasRemindLaterAction = true
                        break
                    }
                }
            }

            // For remind-later, the click opens PushClickDialogTracker in a fresh task instead of
            // the redirect intent, carrying the full push extras and the notification id.
            if (hasRemindLaterAction) {
                val extras = metaData.payload.payload
                val notificationId = metaData.notificationId
                intent = Intent(context, PushClickDialogTracker::class.java)
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtras(extras).putExtra("MOE_NOTIFICATION_ID", notificationId)
            }
            val meta = JSONObject()
            meta.put("templateName", templateName)
            meta.put("cardId", cardId)
            meta.put("widgetId", widgetId)
            intent.putExtra("moe_template_meta", meta.toString())
            // Each action's payload is collected into {"actions":[...]} and sent as the
            // "moe_action" extra; buttons without actions send no such extra.
            if (actionButton.actions.isNotEmpty()) {
                val baseObject = JSONObject()
                val actions = JSONArray()

                if (actionButton.actions.isEmpty()) {
                    baseObject.put("actions", actions)
                } else {
                    for (action in actionButton.actions) {
                        actions.put(action.payload)
                    }
                    baseObject.put("actions", actions)
                }

                intent.putExtra("moe_action", baseObject.toString())
            }

            // A distinct request code per button keeps the two buttons' PendingIntents from
            // replacing each other. Example: notification id 7 with button ids 0 and 1 gives 1007
            // and 1008.
            val requestCode = 1000 + actionButton.id + metaData.notificationId
            val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews.setOnClickPendingIntent(actionButtonIdArray[i], pendingIntent)
        }
    }
}
