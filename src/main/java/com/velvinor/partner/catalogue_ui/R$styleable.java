/*
 * Holds the DispatchLabelView attribute set as a one-element attribute id array.
 */
package com.velvinor.partner.catalogue_ui;

public final class R$styleable {
  public static final int[] DispatchLabelView = { 2130969051 };
}
