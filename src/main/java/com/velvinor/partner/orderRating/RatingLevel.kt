/*
 * Maps the five rating choices to integer scores from 1 to 5.
 */
package com.velvinor.partner.orderRating

enum class RatingLevel(val rating : Int) {
    VERYBAD(1),
    BAD(2),
    AVERAGE(3),
    GOOD(4),
    VERYGOOD(5)
}
