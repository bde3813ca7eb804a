/*
 * Interface that the fragment's generated component is cast to, so
 * Hilt_PromotionDetailsFragment.inject can inject one PromotionDetailsFragment.
 */
package com.velvinor.partner.promotion;

public abstract interface PromotionDetailsFragment_GeneratedInjector{
    public abstract void injectPromotionDetailsFragment(PromotionDetailsFragment fragment);
}
