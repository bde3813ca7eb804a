/*
 * Holds one constant int array, AccordionView, of three fixed values.
 */
package com.velvinor.partner.pelravex;

public final class R$styleable {
  public static final int[] AccordionView = {2130968675, 2130969041, 2130969091};
}
