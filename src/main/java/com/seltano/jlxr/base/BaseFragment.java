package com.seltano.jlxr.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.seltano.jlxr.httpModule.request.FinalOkGo;

/**
 * Base of every fragment: the host's context, a FinalOkGo for its requests, and lazyLoadData,
 * which runs once per instance, the first time the fragment is resumed while visible to the user.
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context mContext;
    protected FinalOkGo finalOkGo;

    /**
     * Set once lazyLoadData has run; a recreated view does not run it again.
     */
    private boolean isLoaded = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    /**
     * A ViewPager adapter marks the page the user sees; that page loads here if it is already
     * resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        if (!isLoaded && getUserVisibleHint() && getView() != null) {
            isLoaded = true;
            lazyLoadData();
        }
    }

    /**
     * 懒加载 | the first load of data, once the view exists and the user sees the fragment.
     */
    protected void lazyLoadData() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 打开页面 | starts cls; bundle may be null.
     */
    public static void startActivitys(Context context, Class<?> cls, Bundle bundle) {
        BaseActivity.startActivitys(context, cls, bundle);
    }
}
