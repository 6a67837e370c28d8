/*
 * Shows a bottom-anchored input dialog with a live character count, a send action and a cancel
 * action. onCreateDialog builds the window and wires the views, and the send click checks the
 * listener and the text before opening a progress dialog and passing the text on. The caller
 * closes that progress dialog later through hideProgressdialog, and dismissing the fragment takes
 * the soft keyboard down from the input's window.
 */
package com.seltano.jlxr.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.seltano.jlxr.R;

/**
 * The comment input at the bottom of the screen, in the layout ReSetUserInfoDailog uses. Empty text
 * is refused with a toast; other text goes to SendBackListener while a progress dialog waits for
 * the caller's hideProgressdialog().
 */
public class KeyMapDailog extends DialogFragment {
    /**
     * Shared by the length filter, the initial counter text and each counter update, so the three
     * stay in step.
     */
    private static final int MAX_LENGTH = 300;
    /**
     * hint and sendBackListener are set only by the two-argument constructor; when the no-argument
     * one is used both stay null, so the send button just dismisses.
     */
    private String hint;
    private SendBackListener sendBackListener;
    /**
     * Replaced by a new progress dialog on every send; only the latest one can be reached by
     * hideProgressdialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept as a field so onDismiss can hide the keyboard from its window.
     */
    private EditText inputDlg;

    public KeyMapDailog() {
    }

    @SuppressLint("ValidFragment")
    public KeyMapDailog(Context context, String hint, SendBackListener sendBackListener) {
        this.hint = hint;
        this.sendBackListener = sendBackListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.inputDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentview = View.inflate(getActivity(), R.layout.set_userinfo_dialog_layout, null);
        dialog.setContentView(contentview);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // dimAmount takes effect only together with FLAG_DIM_BEHIND, which is added after
        // setAttributes.
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Asks for the keyboard when the window appears; with requestFocus at the end, typing can
        // start at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDlg = contentview.findViewById(R.id.dialog_comment_content);
        inputDlg.setHint(hint);
        // Typed or pasted text is cut at 300 characters, so the counter never goes past 300/300.
        inputDlg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        TextView tvNum = contentview.findViewById(R.id.tv_num);
        tvNum.setText("0/" + MAX_LENGTH);
        inputDlg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included: typing 12 characters shows 12/300.
                tvNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        contentview.findViewById(R.id.ll_dialog_right).setOnClickListener(v -> {
            // Without a listener there is nowhere to send the text, so sending only closes the
            // dialog.
            if (sendBackListener == null) {
                dismiss();
                return;
            }
            // Only an empty string is refused; text made only of spaces passes and is sent.
            if (TextUtils.isEmpty(inputDlg.getText().toString())) {
                Toast.makeText(getActivity(), "输入内容为空", Toast.LENGTH_LONG).show();
                return;
            }
            // Tapping outside cannot close the progress dialog, so it stays up until it is
            // cancelled, for example by hideProgressdialog.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // The input dialog stays open after sending; closing it is left to the listener or the
            // user.
            sendBackListener.sendBack(inputDlg.getText().toString());
        });
        contentview.findViewById(R.id.ll_dialog_left).setOnClickListener(v -> dismiss());
        inputDlg.requestFocus();
        return dialog;
    }

    /**
     * Ends the progress dialog of the last send; does nothing before a send.
     */
    public void hideProgressdialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity is null once detached and inputDlg is null if the dialog was never built, so
        // both are checked before InputMethodManager is asked to hide the keyboard.
        if (getActivity() != null && inputDlg != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputDlg.getWindowToken(), 0);
        }
    }

    public interface SendBackListener {
        void sendBack(String inputText);
    }
}
