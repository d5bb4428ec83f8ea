package com.quavitix.aw3dwxskjj.net;

import java.util.Arrays;
import java.util.function.Consumer;

/** A small query helper over arrays. */
public class Linq<T> {
    private final Iterable<T> items;

    private Linq(Iterable<T> items) {
        this.items = items;
    }

    @SafeVarargs
    public static <T> Linq<T> of(T... items) {
        return new Linq<>(Arrays.asList(items));
    }

    public void forEach(Consumer<? super T> action) {
        items.forEach(action);
    }
}
