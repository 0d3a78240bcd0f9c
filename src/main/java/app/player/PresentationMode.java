/*
 * Two display modes, each carrying its lowercase label text.
 */
package app.player;

public enum PresentationMode {
    INLINE("inline"),
    FULLSCREEN("fullscreen");

    public final String label;

    PresentationMode(String label) {
        this.label = label;
    }
}
