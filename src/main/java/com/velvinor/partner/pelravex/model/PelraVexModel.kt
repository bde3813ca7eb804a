/*
 * Sealed root of the screen models: state, loading and load error.
 */
package com.velvinor.partner.pelravex.model

sealed class PelraVexModel
