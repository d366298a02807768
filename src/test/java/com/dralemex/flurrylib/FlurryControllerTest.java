/*
 * Checks that each FlurryController call reaches the SDK, judged only by side effects. The session
 * start shows as a log line, and the event shows as its Base64 name in the SDK's in-progress
 * stream file. EndSession shows as a FlurryAgent log line.
 */
package com.dralemex.flurrylib;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// One test for the three jobs: the SDK keeps its state for the whole process.
@RunWith(RobolectricTestRunner.class)
public class FlurryControllerTest {
    @Test
    public void initializeLogEventAndEndSessionReachTheSdk() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        FlurryController.Initialize("FLURRYTESTKEY0000000", true, game);
        Robolectric.buildActivity(Activity.class).setup();
        await(() -> logged("Unity", "Flurry Session Started"));

        FlurryController.LogEvent("level_won");
        // The SDK writes each event to this file, its name in Base64.
        Path frames = game.getFilesDir().toPath().resolve(".fstreaming/fInProgress/currentFile");
        String name = Base64.getEncoder().encodeToString("level_won".getBytes());
        await(() -> Files.exists(frames) && new String(Files.readAllBytes(frames)).contains(name));

        FlurryController.EndSession(game);
        await(() -> logged("FlurryAgent", "session is controlled by Flurry SDK"));
    }

    /**
     * True if any log line under the tag contains the text as a substring.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Polls up to 100 times, 100 ms apart (about 10 s), idling the main looper each time so posted
     * tasks run. The final assert calls the check once more, so a timeout fails the test.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }
}
