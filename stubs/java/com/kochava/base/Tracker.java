// Stand-in for Kochava's attribution Tracker: its library is not served by the package registry.
// configure only keeps the settings; nothing is tracked or sent.
package com.kochava.base;

import android.content.Context;

public final class Tracker {

    private static Configuration configuration;

    private Tracker() {
    }

    /** Keeps the last configuration; no attribution is done. */
    public static synchronized void configure(Configuration configuration) {
        Tracker.configuration = configuration;
    }

    public static final class Configuration {

        private final Context context;
        private String appGuid;
        private int logLevel;

        public Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }
}
