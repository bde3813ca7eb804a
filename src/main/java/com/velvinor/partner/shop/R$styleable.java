/*
 * Declares one static int array holding the attribute ids of the DetailsButtonView styleable.
 */
package com.velvinor.partner.shop;

public final class R$styleable {
        public static final int[] DetailsButtonView = {2130968710, 2130968720};
    }
