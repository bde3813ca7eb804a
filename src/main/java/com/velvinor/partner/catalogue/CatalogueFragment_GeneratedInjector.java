package com.velvinor.partner.catalogue;

/**
 * Declares the method through which a CatalogueFragment gets its dependencies injected.
 */
public interface CatalogueFragment_GeneratedInjector {
  void injectCatalogueFragment(CatalogueFragment catalogueFragment);
}
