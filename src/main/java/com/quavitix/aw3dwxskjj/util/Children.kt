package com.quavitix.aw3dwxskjj.util

import android.view.View
import android.view.ViewGroup

/** The child views of a ViewGroup, in layout order. */
val ViewGroup.children: Sequence<View>
    get() = (0 until childCount).asSequence().map { getChildAt(it) }
