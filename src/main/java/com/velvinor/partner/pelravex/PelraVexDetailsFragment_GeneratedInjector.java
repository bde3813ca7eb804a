package com.velvinor.partner.pelravex;

/**
 * inject in Hilt_PelraVexDetailsFragment casts the component to this type, so the component must
 * implement it.
 */
public interface PelraVexDetailsFragment_GeneratedInjector {
  void injectPelraVexDetailsFragment(PelraVexDetailsFragment pelraVexDetailsFragment);
}
