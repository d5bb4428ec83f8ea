package com.quavitix.aw3dwxskjj.net;

import android.app.Application;

/** The application base of the network layer. */
public class NetApplication extends Application {
}
