/*
 * Queues a Runnable on the given context's main looper and returns at once.
 */
package utils;

import android.content.Context;
import android.os.Handler;

public final class MainThreadPoster {
    public void post(Runnable runnable, Context context) {
        new Handler(context.getMainLooper()).post(runnable);
    }
}
