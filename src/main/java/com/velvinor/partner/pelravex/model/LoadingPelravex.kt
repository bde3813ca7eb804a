/*
 * Singleton model for the loading state, holding no data.
 */
package com.velvinor.partner.pelravex.model

object LoadingPelravex : PelraVexModel()
