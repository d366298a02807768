/*
 * Static entry points that start Flurry analytics with a listener that logs session start, end a
 * session, and record named events. Initialize builds the agent; the other two call the agent
 * directly and write to the Unity log tag.
 */
package com.dralemex.flurrylib;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

public class FlurryController
{
    public static void Initialize(final String flurryId, boolean enableLogs, Context context) {
        new FlurryAgent.Builder()
                .withLogEnabled(enableLogs)
                .withLogLevel(Log.VERBOSE)
                .withListener(new FlurryAgentListener() {
                    @Override
                    public void onSessionStarted() {
                        Log.i("Unity", "Flurry Session Started");
                    }
                })
                .build(context, flurryId);

        // The id is written with Android's Log whatever enableLogs says, because that flag only
        // configures the agent's own logging.
        Log.i("Unity", "Initializing flurry with id " + flurryId);
    }

    public static void EndSession(Context context)  {
        FlurryAgent.onEndSession(context);
    }

    public static void LogEvent(String eventId) {
        FlurryAgent.logEvent(eventId);
        Log.i("Unity", "Logging event " + eventId);
    }
}
