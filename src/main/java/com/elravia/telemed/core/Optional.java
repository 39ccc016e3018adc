package com.elravia.telemed.core;

import java.util.List;

/**
 * A value that may be absent, for RxJava streams, which cannot carry null. Unlike
 * java.util.Optional, of(null) gives an empty Optional and get() on an empty one returns null.
 */
public final class Optional<T> {

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> of(T value) {
        return new Optional<>(value);
    }

    public static <T> Optional<T> empty() {
        return new Optional<>(null);
    }

    /**
     * The first element of the list, or empty for an empty list.
     */
    public static <T> Optional<T> first(List<T> list) {
        return list.isEmpty() ? Optional.<T>empty() : new Optional<>(list.get(0));
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        return value;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public interface Consumer<T> {
        void accept(T value);
    }
}
