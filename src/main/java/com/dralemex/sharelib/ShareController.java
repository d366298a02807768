/*
 * Launches ShareActivity from the caller's activity. The message, optional image URI, Unity object
 * name and save name are packed as extras under these key constants, which ShareActivity reads
 * back.
 */
package com.dralemex.sharelib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ShareController {
    /**
     * Both classes reference these constants, so a changed value stays consistent on each side.
     */
    public static final String messageKey = "messageKey";
    public static final String imageUriKey = "imageURIKey";
    public static final String pathKey = "pathKey";
    public static final String gameObjectNameKey = "gameObjectNameKey";

    public static void Share(String msg, Uri uri, Activity mainActivity, String gameObjectName, String saveName) {
        Intent launchIntent = new Intent(mainActivity, ShareActivity.class);
        launchIntent.putExtra(messageKey, msg);
        // A null uri here arrives as null in ShareActivity, which selects the text-only share.
        launchIntent.putExtra(imageUriKey, uri);
        launchIntent.putExtra(gameObjectNameKey, gameObjectName);
        launchIntent.putExtra(pathKey, saveName);
        mainActivity.startActivity(launchIntent);
    }
}
