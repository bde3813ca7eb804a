package com.velvinor.partner.catalogue;

/**
 * Declares the method through which a CategoriesFragment gets its dependencies injected.
 */
public interface CategoriesFragment_GeneratedInjector {
  void injectCategoriesFragment(CategoriesFragment categoriesFragment);
}
