package app.ads;

/**
 * Base of the ad cue and ad slot configurations.
 */
public class AdElement {
}
