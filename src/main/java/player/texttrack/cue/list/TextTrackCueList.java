package player.texttrack.cue.list;

import app.player.Disposable;
import player.texttrack.cue.TextTrackCue;
import texttrack.cue.events.CueEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List of text track cues
 */
public class TextTrackCueList implements Iterable<CueEventListener>, Disposable {

    public List<TextTrackCue> cues;

    public TextTrackCueList(List<TextTrackCue> cues) {
        this.cues = cues;
    }

    /**
     * Iterates a copy, so changing cues during iteration does not disturb the loop.
     */
    @Override
    public Iterator<CueEventListener> iterator() {
        return new ArrayList<CueEventListener>(cues).iterator();
    }

    /**
     * Disposes each cue, removing its player listeners.
     */
    @Override
    public void run() {
        for (TextTrackCue cue : cues) {
            cue.run();
        }
    }

    /**
     * Keeps this list's order and duplicates. The active cue's equals is used, so value-equal cues
     * match even when they are different instances of another cue class.
     */
    public List<TextTrackCue> filterBy(List<CueEventListener> active) {
        ArrayList<TextTrackCue> result = new ArrayList<>();

        for (TextTrackCue cue : cues) {
            for (CueEventListener lite : active) {
                if (lite.equals(cue)) {
                    result.add(cue);
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TextTrackCueListImpl{");
        sb.append("textTrackCueList=").append(cues);
        sb.append('}');
        return sb.toString();
    }
}
