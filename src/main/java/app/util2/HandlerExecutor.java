package app.util2;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * An {@link java.util.concurrent.Executor} that posts every task to a {@link Handler}.
 */
public final class HandlerExecutor implements Executor {

  public final Handler handler;

  public HandlerExecutor(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable command) {
    // The command runs later on the handler's looper thread; the boolean returned by post is
    // ignored.
    handler.post(command);
  }
}
