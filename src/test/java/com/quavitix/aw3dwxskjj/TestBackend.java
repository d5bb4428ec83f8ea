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
    private static BackendServer server;

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = new BackendServer().startAsProxy();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Every event posted on the default EventBus while registered. */
    public static class Events {
        private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onEvent(Object event) {
            events.add(event);
        }

        /** The next posted event of the type, within 10 seconds. */
        public <T> T next(Class<T> type) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            Object event;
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
