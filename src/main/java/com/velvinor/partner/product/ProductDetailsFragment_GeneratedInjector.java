/*
 * The Hilt base class casts its component to this to fill ProductDetailsFragment's fields.
 */
package com.velvinor.partner.product;

public interface ProductDetailsFragment_GeneratedInjector {
  void injectProductDetailsFragment(ProductDetailsFragment productDetailsFragment);
}
