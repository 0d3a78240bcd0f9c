/*
 * Stand-in for Firebase Remote Config's settings, with its Builder.
 */
package com.google.firebase.remoteconfig;

/**
 * Builder takes developerModeEnabled as a field, not setDeveloperModeEnabled.
 */
public class FirebaseRemoteConfigSettings {
    public final boolean developerMode;

    private FirebaseRemoteConfigSettings(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public static class Builder {
        public boolean developerModeEnabled;

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(developerModeEnabled);
        }
    }
}
