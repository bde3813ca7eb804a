/*
 * Exposes AddressInputView as a shared, one-entry styleable int array.
 */
package com.velvinor.partner.address;

public final class R$styleable {
  public static final int[] AddressInputView = {
      2130969087
    };
}
