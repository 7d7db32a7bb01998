/*
 * Keeps at most one ProgressDialog in a process-wide singleton. show replaces any earlier dialog
 * and dismiss clears it, so whichever caller dismisses also closes a dialog that another caller
 * opened.
 */
package com.garleria.deliveryboy.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared progress dialog shown while an ApiLibrary request runs.
 */
public class CustomProgressDialog {
    private static CustomProgressDialog ourInstance = new CustomProgressDialog();
    private ProgressDialog mDialog;

    public static CustomProgressDialog getInstance() {
        return ourInstance;
    }

    private CustomProgressDialog() {
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Shows a new, non-cancelable dialog with the Loading label on the given context.
     */
    public void show(Context context) {
        // Dropping the old dialog first keeps only one on screen and lets mDialog track the
        // current one.
        dismiss();
        mDialog = new ProgressDialog(context);
        mDialog.setMessage(ConstantClass.Loading);
        // Not cancelable, so the back key does not close it; only dismiss() does.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * Safe to call when nothing is shown; a dialog whose window is already gone is just dropped.
     */
    public void dismiss() {
        if (mDialog != null) {
            try {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Reset even when dismissing failed, so isShowing() then reports false.
            mDialog = null;
        }
    }
}
