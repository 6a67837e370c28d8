/*
 * Builds a confirm dialog with two buttons or one. Setters store the title, message and button
 * texts in fields and call refreshView, which copies them into the views once onCreate has found
 * them, so values set before show() are applied when the layout is created. Button taps go to the
 * listener if one is set; the dialog does not dismiss itself.
 */
package com.seltano.jlxr.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.seltano.jlxr.R;
import com.seltano.jlxr.httpModule.request.FinalOkGo;

/**
 * A confirm dialog (LaunchActivity's consent prompt): an optional title, a message and two buttons,
 * or only the positive one when single. Setters chain and may be called before or after show().
 */
public class CommonDialog extends Dialog {

    /**
     * Callback for the two buttons; onNegtiveClick can fire only when the negative button is
     * visible, that is, when the dialog is not single.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    private String title, message, positive, negtive;
    private boolean isSingle;
    private OnClickBottomListener onClickBottomListener;
    private TextView tvTitle, tvMessage, tvPositive, tvNegtive;
    private View line;

    /**
     * finalOkGo is taken as the caller passes it; the dialog itself sends no request.
     */
    public CommonDialog(Context context, FinalOkGo finalOkGo) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvMessage = findViewById(R.id.tv_dialog_message);
        tvPositive = findViewById(R.id.tv_dialog_positive);
        tvNegtive = findViewById(R.id.tv_dialog_negtive);
        line = findViewById(R.id.v_dialog_line);
        tvPositive.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
        tvNegtive.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
        refreshView();
    }

    private void refreshView() {
        // Before onCreate the views are null, so only the fields are kept; onCreate applies them
        // when it calls this method.
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        // A null or empty button text falls back to 确定 or 取消.
        tvPositive.setText(TextUtils.isEmpty(positive) ? "确定" : positive);
        tvNegtive.setText(TextUtils.isEmpty(negtive) ? "取消" : negtive);
        // In single mode the negative button and the line view are hidden together.
        tvNegtive.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        line.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        refreshView();
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        refreshView();
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        refreshView();
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        refreshView();
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        refreshView();
        return this;
    }

    /**
     * The listener can be set at any time, because each tap reads the field when it happens; a
     * later listener replaces the earlier one.
     */
    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        onClickBottomListener = listener;
        return this;
    }
}
