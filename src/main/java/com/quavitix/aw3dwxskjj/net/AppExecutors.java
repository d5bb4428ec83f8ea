/*
 * Two shared pools for background work. Database tasks run one at a time, in submission order, on
 * a single thread, and network tasks run up to four at once.
 */
package com.quavitix.aw3dwxskjj.net;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static final Executor diskIO = Executors.newSingleThreadExecutor();
    private static final ExecutorService networkIO = Executors.newFixedThreadPool(4);

    /**
     * 数据库操作线程池(单线程线程池)
     */
    public static void runDbIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    /**
     * 网络线程池(多线程线程池)
     */
    public static void runNetworkIO(Runnable runnable) {
        networkIO.execute(runnable);
    }

}
