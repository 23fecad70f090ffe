// Stand-in for OneSignal's ContinueResult: the outcome handed to a Continue callback.
package com.onesignal;

public final class ContinueResult<R> {
  private final boolean success;
  private final R data;

  ContinueResult(boolean success, R data) {
    this.success = success;
    this.data = data;
  }

  public boolean isSuccess() {
    return success;
  }

  public R getData() {
    return data;
  }
}
