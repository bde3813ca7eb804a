/*
 * Exposes MoreMenuButton as a shared, fixed two-entry styleable int array.
 */
package com.velvinor.partner;

public final class R$styleable {
  public static final int[] MoreMenuButton = {
      2130968724, 2130968725
    };
}
