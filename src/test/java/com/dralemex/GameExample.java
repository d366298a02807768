/*
 * Runs both libraries as a Unity game would under Robolectric. Flurry is initialized, given a
 * session, sent an event and closed. A share is then started and its chooser answered.
 */
package com.dralemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.dralemex.flurrylib.FlurryController;
import com.dralemex.sharelib.ShareActivity;
import com.dralemex.sharelib.ShareController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The start: plays the game's part; prints what the code logs and Unity gets. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        FlurryController.Initialize("EXAMPLEFLURRYKEY0000", false, game);
        Robolectric.buildActivity(Activity.class).setup();
        // Gives the SDK's background work time, then runs what it posted to the main looper,
        // before the event is logged.
        Thread.sleep(3000);
        ShadowLooper.idleMainLooper();
        FlurryController.LogEvent("level_won");
        FlurryController.EndSession(game);

        ShareController.Share("I won!", Uri.parse("content://game/shot.png"), game, "ShareButton", "shot.png");
        // Robolectric records the started intent instead of launching it, so ShareActivity is
        // built from that intent by hand.
        Activity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // The user picks an app in the chooser and shares.
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }
}
