/*
 * Seven load-state constants: IDLE, LOADING, SUCCESS, STOPPING, FAILED, EXCEPTION and FINISH.
 */
package app.bus;

public enum LoadStatus {
  IDLE,
  LOADING,
  SUCCESS,
  STOPPING,
  FAILED,
  EXCEPTION,
  FINISH
}
