/*
 * Immutable pair of a cast error code and its description; ErrorEvent builds one with a null code
 * when the received name matches no constant.
 */
package player.cast.status;

public class CastError {
  final public CastErrorCode errorCode;
  final public String description;

  public CastError(CastErrorCode errorCode, String description) {
    this.errorCode = errorCode;
    this.description = description;
  }

  @Override
  public String toString() {
    return "CastError{" +
        "errorCode=" + errorCode +
        ", description='" + description + '\'' +
        '}';
  }
}
