package com.teltavio.library.model;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that delivers each value once: an observer that subscribes again (e.g. after a rotation)
 * does not get the last value replayed. The value itself stays readable through getValue.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, t -> {
            // compareAndSet clears the flag for the first observer that runs, so with several
            // observers only one receives each value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag is set before dispatch so the wrapped observers see it. postValue also ends up
        // here on the main thread.
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Sends null, for events that carry no data.
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
