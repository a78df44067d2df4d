package com.daltavik.core.di;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The three schedulers of the app: main thread for the UI, io for network calls, computation for
 * the rest. The generated factories call these statics.
 */
public class RxModule {

    public static Scheduler providerComputationScheduler() {
        return Schedulers.computation();
    }

    public static Scheduler providerMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler providerNetworkScheduler() {
        return Schedulers.io();
    }
}
