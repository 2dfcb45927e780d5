// Stand-in for the toolbelt library's Optional (com.github.mehmetakiftutuncu:toolbelt), which no
// registry here serves. Written from this project's callers; only the members they call.
package com.github.mehmetakiftutuncu.toolbelt;

import java.util.function.Supplier;

/**
 * A value that may be missing. Callers test {@link #isDefined()} or {@link #isEmpty()} before
 * {@link #get()}, or use {@link #getOrElse(Object)} to supply a fallback.
 *
 * A caller also takes it as a {@link Supplier} of its value.
 *
 * @param <T> type of the held value
 */
public final class Optional<T> implements Supplier<T> {
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    /** An Optional holding nothing. */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    /** An Optional holding value; a null value gives the empty Optional. */
    public static <T> Optional<T> with(T value) {
        return value == null ? Optional.<T>empty() : new Optional<>(value);
    }

    /** The held value, or null when empty: check isDefined() first. */
    public T get() {
        return value;
    }

    public boolean isDefined() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /** The held value, or fallback when empty. */
    public T getOrElse(T fallback) {
        return value != null ? value : fallback;
    }

    @Override
    public String toString() {
        return value == null ? "Optional()" : "Optional(" + value + ")";
    }
}
