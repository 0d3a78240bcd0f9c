package app.valsafen.chromecast.impl;

import com.google.android.gms.cast.framework.CastContext;

/**
 * Created lazily by CastClientBridge.startSession; StartSessionTask fills in the context.
 */
public class CastContextHolder {
    public static CastContextHolder instance;
    public CastContext castContext;
}
