/*
 * Cast failure kinds; ErrorEvent maps the JSON errorCode string to these by exact constant name.
 */
package player.cast.status;

public enum CastErrorCode {
  CANCEL,
  TIMEOUT,
  API_NOT_INITIALIZED,
  INVALID_PARAMETER,
  EXTENSION_NOT_COMPATIBLE,
  EXTENSION_MISSING,
  RECEIVER_UNAVAILABLE,
  SESSION_ERROR,
  CHANNEL_ERROR,
  LOAD_MEDIA_FAILED
}
