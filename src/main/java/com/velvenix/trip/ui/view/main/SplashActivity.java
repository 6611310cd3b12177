/*
 * Full-screen splash screen that opens MainActivity after about one second. initState starts a
 * two-tick interval, and its completion calls jumpToMain. The subscription is held in a
 * CompositeDisposable that onDestroy disposes, which stops the jump if the splash is destroyed
 * first.
 */
package com.velvenix.trip.ui.view.main;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.velvenix.trip.R;

import java.util.concurrent.TimeUnit;

import unnamed.BaseMvpActivity;
import unnamed.IntentUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class SplashActivity extends BaseMvpActivity {

    public CompositeDisposable disposables;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initState(Bundle savedInstanceState) {
        disposables = new CompositeDisposable();
        startCountdown();
    }

    @Override
    public void inject() {

    }

    @SuppressLint("SetTextI18n")
    private void startCountdown() {
        // intervalRange(0, 2, 0, 1, SECONDS) emits 0 at once and 1 one second later, then
        // completes; map turns these into 1 and 0, which the empty subscribe ignores. observeOn
        // makes completion, and so jumpToMain, run on the main thread.
        disposables.add(
        Observable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> 1 - aLong)
                .doOnComplete(this::jumpToMain)
                .subscribe()
        );
    }

    private void jumpToMain() {
        IntentUtils.startActivity(this, MainActivity.class);
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
