/*
 * Stand-in for FirebaseApp: type only.
 */
package com.google.firebase;

public class FirebaseApp {
}
