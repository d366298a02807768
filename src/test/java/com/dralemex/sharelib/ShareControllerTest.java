/*
 * Checks a share's round trip: ShareController starts ShareActivity, which opens a chooser titled
 * "Share with" around a send intent. The chooser's result code comes back to the game object as a
 * SharingComplete message.
 */
package com.dralemex.sharelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareControllerTest {
    @Test
    public void imageShareReportsTrueWhenDone() {
        Uri uri = Uri.parse("content://game/shot.png");
        Intent send = share(uri, Activity.RESULT_OK, "true");
        // A non-null URI gives an image share that carries the URI as the stream extra.
        assertEquals("image/*", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void textShareReportsFalseWhenCancelled() {
        // A null URI gives a plain-text share, and cancelling reports false.
        assertEquals("text/plain", share(null, Activity.RESULT_CANCELED, "false").getType());
    }

    // Shares as the game does, answers the chooser, returns the intent it got.
    private static Intent share(Uri uri, int resultCode, String reported) {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ShareController.Share("My score", uri, game, "ShareButton", "shot.png");
        Activity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        Intent chooser = shadowOf(share).getNextStartedActivityForResult().intent;
        // Plays the chooser returning with the given result code.
        shadowOf(share).receiveResult(chooser, resultCode, null);
        assertTrue(share.isFinishing());
        // get(0) holds because Robolectric clears logs between tests, so the first UnityPlayer
        // line is this share's report. The stub formats it as object, method and message joined by
        // spaces.
        assertEquals("ShareButton SharingComplete " + reported, ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("My score", send.getStringExtra(Intent.EXTRA_TEXT));
        return send;
    }
}
