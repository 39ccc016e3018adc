/*
 * Stand-in for androidx.lifecycle.LiveDataReactiveStreams (androidx.lifecycle:
 * lifecycle-reactivestreams, which no registry serves): fromPublisher, the member the app calls.
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    /**
     * A LiveData that subscribes to publisher while it has an active observer and cancels the
     * subscription when it has none; each item becomes its value. The publisher must not fail:
     * an error is rethrown on the main thread, as LiveData has no error state.
     */
    @NonNull
    public static <T> LiveData<T> fromPublisher(@NonNull Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    private static class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> mPublisher;
        private final AtomicReference<LiveDataSubscriber> mSubscriber = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            mPublisher = publisher;
        }

        @Override
        protected void onActive() {
            super.onActive();
            LiveDataSubscriber subscriber = new LiveDataSubscriber();
            mSubscriber.set(subscriber);
            mPublisher.subscribe(subscriber);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            LiveDataSubscriber subscriber = mSubscriber.getAndSet(null);
            if (subscriber != null) {
                subscriber.cancel();
            }
        }

        private final class LiveDataSubscriber implements Subscriber<T> {
            private final AtomicReference<Subscription> mSubscription = new AtomicReference<>();
            private volatile boolean mCancelled;

            @Override
            public void onSubscribe(Subscription subscription) {
                if (mCancelled || !mSubscription.compareAndSet(null, subscription)) {
                    subscription.cancel();
                    return;
                }
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(T item) {
                if (!mCancelled) {
                    postValue(item);
                }
            }

            @Override
            public void onError(final Throwable error) {
                mSubscriber.compareAndSet(this, null);
                // This stub posts the error through a Handler on the main looper, while the
                // library posts it through ArchTaskExecutor's main-thread executor, so a test that
                // swaps that executor does not intercept this stub's rethrow.
                new Handler(Looper.getMainLooper()).post(() -> {
                    throw new RuntimeException(
                            "LiveData does not handle errors. Errors from publishers should be"
                                    + " handled upstream and propagated as state", error);
                });
            }

            @Override
            public void onComplete() {
                mSubscriber.compareAndSet(this, null);
            }

            void cancel() {
                mCancelled = true;
                Subscription subscription = mSubscription.getAndSet(null);
                if (subscription != null) {
                    subscription.cancel();
                }
            }
        }
    }
}
