/*
 * Wraps a value for LiveData together with a status, an optional message and, for errors, an
 * optional Throwable. Reading the data, message or throwable marks the event handled, which
 * observers check so they act on each event only once.
 */
package com.dortevia.mobile.ui.viewmodel;

public class LiveDataEvent<T> {

    public enum Status { SUCCESS, ERROR, LOADING }

    private final Status status;

    private final T data;

    private final String message;

    /**
     * Set only by the Throwable constructor; other errors carry a message instead.
     */
    private Throwable throwable;

    private boolean hasBeenHandled;

    private LiveDataEvent(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * Produces an ERROR event with no data and no message, so consumers fall back to the
     * throwable.
     */
    private LiveDataEvent(Throwable throwable) {
        this(Status.ERROR, null, null);
        this.throwable = throwable;
    }

    public static <T> LiveDataEvent<T> success(T data) {
        return new LiveDataEvent<T>(Status.SUCCESS, data, null);
    }

    public static <T> LiveDataEvent<T> success(T data, String message) {
        return new LiveDataEvent<T>(Status.SUCCESS, data, message);
    }

    public static <T> LiveDataEvent<T> error(String msg, T data) {
        return new LiveDataEvent<T>(Status.ERROR, data, msg);
    }

    public static <T> LiveDataEvent<T> error(Throwable throwable) {
        return new LiveDataEvent<>(throwable);
    }

    public static <T> LiveDataEvent<T> loading(T data) {
        return new LiveDataEvent<T>(Status.LOADING, data, null);
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Because the getters set the flag, even a read made only to inspect a value counts as
     * handling the event.
     */
    public T getData() {
        this.hasBeenHandled = true;
        return data;
    }

    public String getMessage() {
        this.hasBeenHandled = true;
        return message;
    }

    public Throwable getThrowable() {
        this.hasBeenHandled = true;
        return throwable;
    }

    public boolean hasBeenHandled() {
        return hasBeenHandled;
    }
}
