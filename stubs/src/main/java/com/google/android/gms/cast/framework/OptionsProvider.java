/*
 * Stand-in for the Cast framework (a device that cannot be had here): only the members the
 * project calls.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);
}
