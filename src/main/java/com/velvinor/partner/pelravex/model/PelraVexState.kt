/*
 * Screen model holding the journey state string, which defaults to "APPLY".
 */
package com.velvinor.partner.pelravex.model

class PelraVexState(
    val currentState: String = "APPLY",
) : PelraVexModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hash use only currentState, so two instances holding "APPLY" are equal and
        // share a hash.
        if (javaClass != other?.javaClass) return false

        other as PelraVexState

        if (currentState != other.currentState) return false

        return true
    }

    override fun hashCode(): Int {
        return currentState.hashCode()
    }

    override fun toString(): String {
        return "PelraVexState(currentState=$currentState)"
    }
}
