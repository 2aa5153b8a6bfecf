// Stand-in for Firebase Analytics: events are logged here, not sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    /**
     * Only a few of the real constants, with the same string values.
     */
    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    public static class Event {
        public static final String APP_OPEN = "app_open";
        public static final String LOGIN = "login";
        public static final String POST_SCORE = "post_score";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // Each call builds a new instance, whereas the real getInstance returns one shared
        // instance.
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        // Any name is accepted, and nothing is stored or sent. The real logEvent checks names
        // against its rules and uploads events in batches.
        Log.d("FirebaseAnalytics", "logEvent " + name + " " + params);
    }
}
