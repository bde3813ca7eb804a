package com.velvinor.partner.pdf;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

/**
 * Stateless, so one shared instance serves every dialog.
 */
public final class ExportPDFFragmentDialogClickListener implements DialogInterface.OnClickListener {
  public static final ExportPDFFragmentDialogClickListener INSTANCE = new ExportPDFFragmentDialogClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    KProperty<Object>[] properties = ExportPDFFragment.$$delegatedProperties;
    // Every button just closes the dialog; which is ignored.
    dialog.dismiss();
  }
}
