/*
 * Fills the promotion landing page from each emitted banner: the name becomes the toolbar title,
 * the image is loaded through Coil, and the description is parsed as HTML.
 */
package com.velvinor.partner.home

import android.text.Html

import androidx.lifecycle.Observer

import coil.Coil
import coil.request.ImageRequest

import com.velvinor.partner.domain.PromotionBannerItem

internal class PromotionBannerObserver(private val fragment: PromotionLandingPageFragment) : Observer<PromotionBannerItem> {

	override fun onChanged(t: PromotionBannerItem) {
		val item = t

		this.fragment.binding.toolbar.title = item.name

		val image = this.fragment.binding.image
		val imageUrl = item.image
		val loader = Coil.imageLoader(image.context)
		val request = ImageRequest.Builder(image.context)
			.data(imageUrl)
			.target(image)
			.crossfade(true)
			.build()
		// Loading runs asynchronously, so the view receives the image later and crossfades it in.
		loader.enqueue(request)

		// A null description leaves the earlier text in place.
		item.description?.let { this.fragment.binding.description.text = Html.fromHtml(it) }
	}
}
