/*
 * Empty public class with no fields, methods or constructors declared.
 */
package app.ads.base;

public class AdsBaseMarker {
}
