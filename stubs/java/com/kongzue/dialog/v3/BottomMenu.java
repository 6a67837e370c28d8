// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.v3.BottomMenu): a list of choices at the bottom of the screen, over AlertDialog.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class BottomMenu extends BaseDialog {

    public static BottomMenu show(AppCompatActivity activity, final String[] menuTexts,
                                  final OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(menuTexts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onClick(menuTexts[which], which);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        menu.showDialog(dialog);
        return menu;
    }
}
