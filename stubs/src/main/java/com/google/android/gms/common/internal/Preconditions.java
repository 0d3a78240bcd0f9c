/*
 * Stand-in for Play services' Preconditions: checkNotEmpty refuses a null or empty string.
 */
package com.google.android.gms.common.internal;

public class Preconditions {
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
