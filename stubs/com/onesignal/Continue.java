// Stand-in for OneSignal's Continue helper: wraps a callback so that it gets a ContinueResult.
package com.onesignal;

import java.util.function.Consumer;

public final class Continue {
  private Continue() {}

  public static <R> Consumer<R> with(Consumer<ContinueResult<R>> onFinished) {
    return data -> onFinished.accept(new ContinueResult<>(true, data));
  }
}
