package app.util;

/**
 * A payload that is written as its data alone.
 */
public class BasePayload<T> {
    public final T map;

    public BasePayload(T data) {
        this.map = data;
    }

    public T getData() {
        return map;
    }
}
