/*
 * Real Unity delivers the message to the named object's method, but this stub only logs the three
 * strings.
 */
package com.unity3d.player;

import android.util.Log;

/** Stand-in for Unity's UnityPlayer, which no registry serves: logs what Unity would get. */
public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + " " + method + " " + message);
    }
}
