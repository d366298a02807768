/*
 * A relay activity that reads share data from its launch intent, opens the system chooser for a
 * text or image send, and reports the outcome to a Unity game object through SharingComplete
 * before closing. ShareController fills the extras it reads. gameObjectName is kept in a field so
 * onActivityResult can reach the object after onCreate returns.
 */
package com.dralemex.sharelib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class ShareActivity extends Activity {
    private static final int intentId = 101;
    private String gameObjectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Dimming is switched on with zero strength, so the window behind is not darkened.
        window.setDimAmount(0);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        Intent intent = getIntent();

        String message = intent.getStringExtra(ShareController.messageKey);
        Uri uri = intent.getParcelableExtra(ShareController.imageUriKey);
        gameObjectName = intent.getStringExtra(ShareController.gameObjectNameKey);
        String saveName = intent.getStringExtra(ShareController.pathKey);

        startShareIntent(message, uri, saveName);
    }

    private void startShareIntent(String msg, Uri uri, String saveName) {
        Intent shareIntent;

        // With a null URI only plain text is sent. Otherwise the image goes as a stream, and the
        // receiving app is granted read access to that URI.
        if(uri == null) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
        } else {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            Log.i("Unity", "uri= "+ uri);
        }

        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);

        // show chooser
        Intent chooser = Intent.createChooser(shareIntent, "Share with");

        // This is started for a result so onActivityResult can report back; request code 101 marks
        // this call.
        startActivityForResult(chooser, intentId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == intentId) {
            // Any code other than RESULT_OK, such as a dismissed chooser, is sent as the string
            // false.
            if (resultCode == RESULT_OK) {
                UnityPlayer.UnitySendMessage(gameObjectName, "SharingComplete", "true");
            } else {
                UnityPlayer.UnitySendMessage(gameObjectName, "SharingComplete", "false");
            }
        }

        // finish runs for every result, so the relay activity closes after the chooser returns.
        finish();
    }
}
