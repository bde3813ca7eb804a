package com.velvinor.partner.order_feedback;

/**
 * Styleable attribute arrays. An attribute's index is its position in the array.
 */
public final class R$styleable {
    // attribute resource ids of the FeedbackSubOptionsView styleable
    public static final int[] FeedbackSubOptionsView = {2130969625};
}
