package rx;

import rx.functions.Action1;
import rx.internal.producers.SingleDelayedProducer;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSingleExecutionHook;

/**
 * The Single class implements the Reactive Pattern for a single value response. See {@link Observable} for the
 * implementation of the Reactive Pattern for a stream or vector of values.
 */
public class Single<T> {

    static RxJavaSingleExecutionHook hook = RxJavaPlugins.getInstance().getSingleExecutionHook();

    final Observable.OnSubscribe<T> onSubscribe;

    /**
     * Allows the creation of asynchronous rx.Single subscriptions and eventual {@link SingleSubscriber#onSuccess}.
     */
    public interface OnSubscribe<T> extends Action1<SingleSubscriber<? super T>> {
    }

    /**
     * Construct a Single from an {@link OnSubscribe}. Each {@link Subscriber} is adapted to a
     * {@link SingleSubscriber} whose value is delivered through a {@link SingleDelayedProducer}.
     *
     * @param f
     *            {@link OnSubscribe} to be executed for each subscriber
     */
    protected Single(OnSubscribe<T> f) {
        // Each subscription gets a new producer and adapter, so subscribers do not share state.
        this.onSubscribe = new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber<? super T> child) {
                final SingleDelayedProducer<T> producer = new SingleDelayedProducer<T>(child);
                // The producer is set before the source runs, so a value that comes early is held
                // until the child requests it.
                child.setProducer(producer);

                SingleSubscriber<T> ss = new SingleSubscriber<T>() {
                    @Override
                    public void onSuccess(T value) {
                        // The value goes through the producer and not straight to the child, which
                        // respects downstream backpressure.
                        producer.setValue(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        child.onError(error);
                    }
                };

                // Adding the adapter to the child means unsubscribing the child also unsubscribes
                // the SingleSubscriber given to the source.
                child.add(ss);
                // The source is called only after setup, so it can emit at once without the value
                // being lost.
                f.call(ss);
            }
        };
    }
}
