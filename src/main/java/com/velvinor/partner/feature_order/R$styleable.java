/*
 * Holds the one-entry attribute id array declared for OrderStatusItemView.
 */
package com.velvinor.partner.feature_order;

public final class R$styleable {
  public static final int[] OrderStatusItemView = new int[] { 2130969553 };
}
