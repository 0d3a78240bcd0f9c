/*
 * Stand-in for FirebaseApp: type only.
 */
package d.d.d;

public class d_2 {
}
