package prinefen.katakanibangbokurdistan.utilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A value carried through LiveData together with its loading state. An error may still carry
 * data (CountrySelectionViewModel sends an empty list), so observers can show an empty screen.
 */
public class Resource<T> {

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    @NonNull
    public final Status status;
    @Nullable
    public final T data;
    /** Only set for ERROR. */
    @Nullable
    public final String message;

    private Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String message, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
