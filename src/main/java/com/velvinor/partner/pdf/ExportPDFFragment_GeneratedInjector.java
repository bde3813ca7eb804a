/*
 * The Hilt base class casts its component to this to fill ExportPDFFragment's injected fields.
 */
package com.velvinor.partner.pdf;

public interface ExportPDFFragment_GeneratedInjector {
  void injectExportPDFFragment(ExportPDFFragment exportPDFFragment);
}
