// Stands in for the app's server: pushes changes to the subscriptions that watch them.
package com.elravia.telemed.backend;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * In-process topics. A subscription resolver returns watch(topic, filter); a mutation that
 * changes data calls publish(topic, value), and each watcher whose filter accepts the value
 * receives it as the subscription field's value. Watchers take the store's lock, the one lock
 * every GraphQL execution holds, so delivering a change never waits on a second lock.
 */
public final class PubSub {

    private final Map<String, List<Watcher>> topics = new ConcurrentHashMap<>();
    private final Object lock;

    PubSub(Object lock) {
        this.lock = lock;
    }

    public Publisher<Object> watch(String topic, Predicate<Object> filter) {
        return subscriber -> {
            Watcher watcher = new Watcher(topic, filter, subscriber);
            topics.computeIfAbsent(topic, k -> new CopyOnWriteArrayList<>()).add(watcher);
            subscriber.onSubscribe(watcher);
        };
    }

    public void publish(String topic, Object value) {
        for (Watcher watcher : topics.getOrDefault(topic, List.of())) {
            if (watcher.filter.test(value)) watcher.offer(value);
        }
    }

    /** How many subscriptions watch the topic now (a test waits for the app's before it publishes). */
    public int watchers(String topic) {
        return topics.getOrDefault(topic, List.of()).size();
    }

    /** How many subscriptions watch the topic for this value now (the app resubscribes as the ids it watches change). */
    public int watchers(String topic, Object value) {
        return (int) topics.getOrDefault(topic, List.of()).stream().filter(w -> w.filter.test(value)).count();
    }

    /** Ends every watcher (server stop). */
    void completeAll() {
        topics.values().forEach(list -> list.forEach(Watcher::complete));
        topics.clear();
    }

    private final class Watcher implements Subscription {
        final String topic;
        final Predicate<Object> filter;
        final Subscriber<? super Object> subscriber;
        final ArrayDeque<Object> queue = new ArrayDeque<>();
        long demand;
        boolean cancelled;
        boolean draining;

        Watcher(String topic, Predicate<Object> filter, Subscriber<? super Object> subscriber) {
            this.topic = topic;
            this.filter = filter;
            this.subscriber = subscriber;
        }

        void offer(Object value) {
            synchronized (lock) {
                if (cancelled) return;
                queue.add(value);
                drain();
            }
        }

        @Override
        public void request(long n) {
            synchronized (lock) {
                demand = demand + n < 0 ? Long.MAX_VALUE : demand + n;
                drain();
            }
        }

        @Override
        public void cancel() {
            synchronized (lock) {
                cancelled = true;
                queue.clear();
                List<Watcher> list = topics.get(topic);
                if (list != null) list.remove(this);
            }
        }

        void complete() {
            synchronized (lock) {
                if (cancelled) return;
                cancelled = true;
                subscriber.onComplete();
            }
        }

        private void drain() {
            if (draining) return;
            draining = true;
            try {
                while (!cancelled && demand > 0 && !queue.isEmpty()) {
                    demand--;
                    subscriber.onNext(queue.poll());
                }
            } finally {
                draining = false;
            }
        }
    }
}
