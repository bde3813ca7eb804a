/*
 * Attribute id arrays for two custom views; the element order sets each attribute's index in the
 * TypedArray.
 */
package com.velvinor.partner.profile;

public final class R$styleable {
    public static final @androidx.annotation.NonNull
    int[] DetailsButtonView = {2130968710, 2130968720};
    public static final @androidx.annotation.NonNull
    int[] NotificationItemView = {2130969096, 2130969102, 2130969120};
}
