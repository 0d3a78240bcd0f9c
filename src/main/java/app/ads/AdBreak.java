/*
 * Ad break type that adds nothing to its AdBase parent.
 */
package app.ads;

public class AdBreak extends AdBase {
}
