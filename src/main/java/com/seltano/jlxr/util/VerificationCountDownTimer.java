package com.seltano.jlxr.util;

import android.os.CountDownTimer;

/**
 * 倒计时 | a CountDownTimer the screens override onTick and onFinish of, to show the seconds left
 * on a button and free it at the end.
 */
public class VerificationCountDownTimer extends CountDownTimer {

    /**
     * @param millisInFuture    how long the countdown runs, in ms
     * @param countDownInterval the time between two onTick calls, in ms
     */
    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * 开始/停止计时 | start true starts the countdown from the full time (over again if it is
     * running); false stops it without onFinish.
     */
    public void timerStart(boolean start) {
        cancel();
        if (start) {
            start();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
