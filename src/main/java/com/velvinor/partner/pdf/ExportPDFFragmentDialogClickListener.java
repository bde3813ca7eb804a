/*
 * Shared, stateless click handler whose only action, for any button, is to dismiss the dialog that
 * was clicked.
 */
package com.velvinor.partner.pdf;

import android.content.DialogInterface;


public final class ExportPDFFragmentDialogClickListener implements DialogInterface.OnClickListener {
  public static final ExportPDFFragmentDialogClickListener INSTANCE = new ExportPDFFragmentDialogClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
