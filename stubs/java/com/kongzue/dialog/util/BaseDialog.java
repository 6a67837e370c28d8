// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util.BaseDialog): base of the dialogs, over an Android Dialog.
package com.kongzue.dialog.util;

import android.app.Dialog;

public abstract class BaseDialog {
    private Dialog dialog;

    protected void showDialog(Dialog dialog) {
        this.dialog = dialog;
        dialog.show();
    }

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
