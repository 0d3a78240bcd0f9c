package lite.wrapper;

/**
 * A reference to an activity handed to a lifecycle service.
 */
public class ActivityRef<T> {
    public final T activity;

    public ActivityRef(T activity) {
        this.activity = activity;
    }
}
