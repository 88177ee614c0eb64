package util.exec;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int mode;

    public MainThreadExecutor(int mode) {
        this.mode = mode;
    }

    // Mode 0 hands the task to ArchTaskExecutor; any other mode runs it on the calling thread.
    @Override
    public void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                return;
            // Case 1 and the default are the same. Either way the task runs before execute
            // returns, so any exception reaches the caller.
            case 1:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
