/*
 * Shows a bottom-anchored input dialog for editing one text value. The dialog shows a hint,
 * starting text and a live "length/limit" counter, and it caps input at the limit. Confirming with
 * non-empty text shows a progress dialog and hands the text to SendBackListener. The caller must
 * later call hideProgressdialog and dismiss the dialog itself. Dismissal hides the soft keyboard
 * after a short delay.
 */
package com.seltano.jlxr.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.seltano.jlxr.R;

public class ReSetUserInfoDailog extends DialogFragment {
    private EditText inputDlg;
    /**
     * The character limit for the input filter and the counter; it stays 100 unless the
     * constructor sets it.
     */
    private int numconut=100;
    private String tag=null;
    private String  texthint;
    private ProgressDialog progressDialog;
    private String text;
    private AppCompatActivity context;
    public SendBackListener sendBackListener;
    private Dialog dialog;
    /**
     * The framework recreates fragments through this public no-argument constructor. Objects made
     * this way keep the defaults: limit 100, null hint and text, and no listener.
     */
    public ReSetUserInfoDailog(){

    }
    @SuppressLint("ValidFragment")
    public  ReSetUserInfoDailog(AppCompatActivity context, String texthint, String text, int numconut, SendBackListener sendBackListener ){
        this.texthint=texthint;
        this.numconut=numconut;
        this.sendBackListener=sendBackListener;
        this.text=text;
        this.context=context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
       dialog = new Dialog(getActivity());
        dialog = new Dialog(getActivity(), R.style.inputDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pan mode lets the host window shift so the bottom dialog stays above the keyboard rather
        // than being resized.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View contentview = View.inflate(getActivity(), R.layout.set_userinfo_dialog_layout, null);
        dialog.setContentView(contentview);
        dialog.setCanceledOnTouchOutside(true);  // 触摸dialog之外的地方，就关闭dialog

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f;      //设置本身透明度
        lp.dimAmount = 0.5f;     //设置黑暗度

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        inputDlg = contentview.findViewById(R.id.dialog_comment_content);
        inputDlg.setHint(texthint);
        inputDlg.setText(text);
        // LengthFilter rejects typing past numconut characters, so the counter never exceeds its
        // limit.
        inputDlg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(numconut)});
        final TextView tv_num= contentview.findViewById(R.id.tv_num);
        LinearLayout ll_dialog_right= contentview.findViewById(R.id.ll_dialog_right);
        LinearLayout ll_dialog_left= contentview.findViewById(R.id.ll_dialog_left);
        // The counter is set once from the starting text. For example, "abc" with a limit of 20
        // shows "3/20", and empty text with the default shows "0/100".
        tv_num.setText(inputDlg.getText().length()+"/"+numconut);
        inputDlg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated after each edit so the counter follows typed, deleted and pasted text.
                tv_num.setText(s.length()+"/"+numconut);
            }
        });
        ll_dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm just closes the dialog and the text is discarded.
                if (sendBackListener == null) {
                    dismiss();
                    return;
                }
                // Empty input keeps the dialog open with a toast and starts no progress dialog.
                if(TextUtils.isEmpty(inputDlg.getText().toString())){
                   Toast.makeText(getActivity(),"输入内容为空",Toast.LENGTH_LONG).show();
                   return;
                }
                // The progress dialog is created before sendBack, so the listener can call
                // hideProgressdialog; this dialog does not close itself after sending.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                sendBackListener.sendBack(inputDlg.getText().toString());
            }
        });
        ll_dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        //让输入框获取焦点
        inputDlg.setFocusable(true);
        inputDlg.setFocusableInTouchMode(true);
        inputDlg.requestFocus();
        final Handler hanler = new Handler();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public InputMethodManager mInputMethodManager;

            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                //延迟隐藏软键盘
                hanler.postDelayed(new Runnable() {
                    public void run() {
                        hideSoftkeyboard();
                    }
                }, 200);
            }
        });



        return dialog;
    }

    /**
     * Call this only after a confirm has shown the progress dialog; until then progressDialog is
     * null.
     */
    public void hideProgressdialog(){
        progressDialog.cancel();
    }

    /**
     * A missing activity or a missing focused view makes this a no-op, because the resulting
     * NullPointerException is caught and ignored.
     */
    public void hideSoftkeyboard() {
        // 如果软键盘存在
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
        }
    }
    /**
     * Receives the non-empty text on confirm; the receiver is responsible for ending the progress
     * dialog and dismissing the dialog.
     */
    public interface  SendBackListener{
        public void sendBack(String text);
    }
}
