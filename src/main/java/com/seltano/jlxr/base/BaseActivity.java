package com.seltano.jlxr.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.seltano.jlxr.httpModule.request.FinalOkGo;
import com.seltano.jlxr.util.ActivityManager;

import java.util.List;

/**
 * Base of every screen: keeps the screen in ActivityManager's stack, gives it a FinalOkGo for its
 * requests and the status bar, keyboard and fragment helpers the screens share.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected FinalOkGo finalOkGo;
    /**
     * The bar-high view put above the content by setImmersiveStatusBar(boolean, int); null until
     * then. Screens hide it in landscape.
     */
    protected View mViewStatusBarPlace;

    /**
     * The fragment switchFragment shows at present.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        finalOkGo = new FinalOkGo(this);
        ActivityManager.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().remove(this);
        super.onDestroy();
    }

    /**
     * 打开页面 | starts cls; bundle may be null. A context that is not an Activity starts it in a
     * new task.
     */
    public static void startActivitys(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 沉浸式状态栏 | lets the content draw under a transparent status bar. fontIconDark asks for
     * dark status bar icons, for light backgrounds.
     */
    protected void setImmersiveStatusBar(boolean fontIconDark) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (fontIconDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 沉浸式状态栏 | as setImmersiveStatusBar(fontIconDark), then puts mViewStatusBarPlace, one
     * status bar high and coloured statusBarPlaceColor, above the content set before this call.
     */
    protected void setImmersiveStatusBar(boolean fontIconDark, int statusBarPlaceColor) {
        setImmersiveStatusBar(fontIconDark);
        if (mViewStatusBarPlace == null) {
            ViewGroup content = findViewById(android.R.id.content);
            View root = content.getChildAt(0);
            LinearLayout wrapper = new LinearLayout(this);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            mViewStatusBarPlace = new View(this);
            wrapper.addView(mViewStatusBarPlace, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
            if (root != null) {
                content.removeView(root);
                wrapper.addView(root, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            content.addView(wrapper, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mViewStatusBarPlace.setBackgroundColor(statusBarPlaceColor);
    }

    /**
     * 沉浸式状态栏 | draws under a transparent status bar and moves the given top layout down by the
     * bar's height, so its background fills the bar.
     */
    protected void setImmersiveStatusBar(LinearLayout layout) {
        setImmersiveStatusBar(false);
        layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop() + getStatusBarHeight(),
                layout.getPaddingRight(), layout.getPaddingBottom());
    }

    /**
     * 隐藏状态栏 | full screen, without the status bar or its place holder.
     */
    protected void GoneStatus() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mViewStatusBarPlace != null) {
            mViewStatusBarPlace.setVisibility(View.GONE);
        }
    }

    private int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 切换Fragment | shows fragment in the container and hides the one shown before; a fragment is
     * added the first time and only shown again after that.
     */
    protected void switchFragment(int containerId, Fragment fragment) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * 隐藏键盘 | for the window the given view is in.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘 | for the view that has the focus, if any.
     */
    protected void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            hideKeyboard(view);
        }
    }

    /**
     * 隐藏键盘 | for each view in the list.
     */
    protected void hideSoftKeyboard(Context context, List<View> viewList) {
        if (viewList == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (View view : viewList) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘 | focuses the edit text and opens the keyboard on it.
     */
    protected void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
