/*
 * Tracks open activities in one static list, in the order they were added, so callers can look one
 * up, test the last-added one, or finish them in bulk. An activity stays listed, and referenced,
 * until remove or a finishAll call drops it.
 */
package com.seltano.jlxr.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 集中进行Activity栈管理
 *
 */
public class ActivityManager {

    //单例
    private static ActivityManager instance = new ActivityManager();

    private ActivityManager() {
    }


    public static ActivityManager getInstance() {
        return instance;
    }

    /**
     * Static, so the singleton's methods and the static finishAll work on the same list; access is
     * not synchronized.
     */
    private static ArrayList<Activity> mActivity = new ArrayList<>();


    /**
     * add Activity 添加Activity到栈
     */
    public void add(Activity activity) {
        // Duplicates are ignored, so adding the same activity twice keeps one entry at its first
        // position.
        if (!mActivity.contains(activity)) {
            mActivity.add(activity);
        }
    }


    /**
     * remove Activity 移除队列中某个Activity
     */
    public void remove(Activity activity) {
        if (mActivity.contains(activity)) {
            mActivity.remove(activity);
        }
    }

    /**
     * finishAll Activity 结束所有Activity
     */
    public static void finishAll() {
        if (mActivity.size() != 0) {
            for (int i = 0; i < mActivity.size(); i++) {
                // finish is called on each entry in list order, and the list is emptied right
                // after, without waiting for the activities to be destroyed.
                mActivity.get(i).finish();
            }
            mActivity.clear();
        }
    }

    /**
     * finishAll Activity 结束所有Activity
     *
     * @param mClass 除了此类
     */
    public void finishAll(Class<? extends Activity> mClass) {
        if (mActivity.size() != 0) {
            for (int i = 0; i < mActivity.size(); i++) {
                // The class match is exact, so instances of subclasses of mClass are finished too;
                // afterwards the whole list is cleared, the kept activity included, so it is no
                // longer tracked.
                if (mClass != mActivity.get(i).getClass()) {
                    mActivity.get(i).finish();
                }
            }
            mActivity.clear();
        }
    }

    /**
     * 判断队列中是否有此Activity
     */
    public boolean containActivity(Activity activity) {
        return mActivity.contains(activity);
    }


    /**
     * 判断队列中是否有此Activity
     */
    public boolean containActivity(Class<? extends Activity> mClass) {
        boolean isContain = false;
        for (int i = 0; i < mActivity.size(); i++) {
            // The first match in insertion order wins.
            if (mClass == mActivity.get(i).getClass()) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * 获取Activity
     */
    public Activity getActivity(Class<? extends Activity> mClass) {
        Activity activity = null;
        for (int i = 0; i < mActivity.size(); i++) {
            // Returns the first match in insertion order, or null when none matches.
            if (mClass == mActivity.get(i).getClass()) {
                activity = mActivity.get(i);
                break;
            }
        }
        return activity;
    }

    public boolean isTop(Class<? extends Activity> activity) {
        if (mActivity.size() == 0) {
            return false;
        }
        FLog.d(activity.getName() + "----" + mActivity.get(mActivity.size() - 1).getClass().getName());
        // The last-added entry counts as top; the comparison uses class names, and an empty list
        // gives false.
        return activity.getName().equals(mActivity.get(mActivity.size() - 1).getClass().getName());
    }
}
