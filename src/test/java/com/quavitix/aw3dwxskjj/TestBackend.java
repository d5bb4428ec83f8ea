/*
 * Keeps one backend server for the whole test process and resets two library singletons on every
 * start call; Events then subscribes to every post on whichever EventBus instance is current. An
 * Events must be created after start, because start discards the bus that an earlier listener
 * registered on.
 */
package com.quavitix.aw3dwxskjj;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Starts the backend stand-in once, and collects the events the app posts. */
public class TestBackend {
    /**
     * Shared by all tests in the process and created by the first start call.
     */
    private static BackendServer server;

    /**
     * Starts the backend once, and gives each test its own EventBus and Snackbar queue: the
     * process-wide ones keep the state of the tests before, whose main looper was discarded.
     */
    public static synchronized BackendServer start() {
        clear("org.greenrobot.eventbus.EventBus", "defaultInstance");
        clear("com.google.android.material.snackbar.SnackbarManager", "snackbarManager");
        if (server == null) {
            try {
                server = new BackendServer().startAsProxy();
            } catch (IOException e) {
                // The IOException becomes unchecked, so tests need not declare it.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    private static void clear(String type, String singleton) {
        try {
            // Depends on the libraries' private static field names; if a field is missing, test
            // setup fails with IllegalStateException.
            java.lang.reflect.Field field = Class.forName(type).getDeclaredField(singleton);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every event posted on the default EventBus while registered. */
    public static class Events {
        private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        /**
         * Subscribing to Object receives every posted event, because EventBus also delivers to
         * subscribers of an event's supertypes.
         */
        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }

        /** The next posted event of the type, within 10 seconds. */
        public <T> T next(Class<T> type) throws InterruptedException {
            // The 10 s deadline covers the whole search; events of other types are taken off the
            // queue and dropped.
            long end = System.currentTimeMillis() + 10000;
            Object event;
            // The wait never goes below 1 ms, and the loop ends only when a poll times out, so
            // events already queued are still scanned after the deadline.
            while ((event = events.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null) {
                if (type.isInstance(event)) {
                    return type.cast(event);
                }
            }
            throw new AssertionError("no " + type.getSimpleName() + " posted");
        }

        public void close() {
            EventBus.getDefault().unregister(this);
        }
    }
}
