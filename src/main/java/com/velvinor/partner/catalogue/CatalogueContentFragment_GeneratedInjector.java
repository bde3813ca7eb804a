package com.velvinor.partner.catalogue;

/**
 * Declares the method through which a CatalogueContentFragment gets its dependencies injected.
 */
public interface CatalogueContentFragment_GeneratedInjector {
  void injectCatalogueContentFragment(CatalogueContentFragment catalogueContentFragment);
}
