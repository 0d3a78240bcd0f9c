/*
 * Stand-in for AndroidX LinearLayoutManager: (orientation, reverse layout).
 */
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private final int orientation;

    /**
     * The reverseLayout argument is ignored, unlike AndroidX, which lays the items out in reverse
     * order.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    @Override
    int orientation() {
        return orientation;
    }
}
