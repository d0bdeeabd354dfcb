// Shim for Ktor 1.x with today's kotlinx-coroutines: Ktor 1.6.8's client engines need this class, which coroutines 1.7+ no longer has.
package kotlinx.coroutines.scheduling;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * Compatibility shim. Ktor 1.x client engines (OkHttp, Android, CIO) create their dispatcher with
 * io.ktor.client.utils.ClosableBlockingDispatcher, which uses this class; kotlinx-coroutines removed it in 1.7,
 * and the AndroidX libraries need a newer coroutines. Ktor calls exactly: new (int, int, String), blocking(int), close().
 */
public class ExperimentalCoroutineDispatcher {
  private final ThreadPoolExecutor pool;
  private final ExecutorCoroutineDispatcher dispatcher;

  public ExperimentalCoroutineDispatcher(int corePoolSize, int maxPoolSize, String schedulerName) {
    AtomicInteger n = new AtomicInteger();
    pool = new ThreadPoolExecutor(Math.max(1, corePoolSize), Math.max(1, Math.max(corePoolSize, maxPoolSize)), 60, TimeUnit.SECONDS,
        new LinkedBlockingQueue<>(), r -> {
          Thread t = new Thread(r, schedulerName + "-" + n.incrementAndGet());
          t.setDaemon(true);
          return t;
        });
    pool.allowCoreThreadTimeOut(true);
    dispatcher = ExecutorsKt.from(pool);
  }

  public CoroutineDispatcher blocking(int parallelism) {
    // parallelism is ignored and every caller shares the whole pool; coroutines 1.6 capped each
    // view at it.
    return dispatcher;
  }

  public void close() {
    pool.shutdown();
  }
}
