package in.pelravex.bankconnect.data;

import androidx.annotation.Nullable;

/**
 * The result of a bank connect call: its state, its data (on success, and on error what is kept
 * from before), its message on error. Java getters, so Kotlin reads them as getStatus() or status.
 */
public final class Resource<T> {

    private final ResourceState status;
    @Nullable private final T data;
    @Nullable private final String errorMessage;

    private Resource(ResourceState status, @Nullable T data, @Nullable String errorMessage) {
        this.status = status;
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public ResourceState getStatus() { return status; }

    @Nullable public T getData() { return data; }

    @Nullable public String getErrorMessage() { return errorMessage; }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(ResourceState.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(@Nullable String message) {
        return new Resource<>(ResourceState.ERROR, null, message);
    }

    public static <T> Resource<T> error(@Nullable String message, @Nullable T data) {
        return new Resource<>(ResourceState.ERROR, data, message);
    }
}
