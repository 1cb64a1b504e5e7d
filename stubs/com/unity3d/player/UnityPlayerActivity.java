/* Stand-in for Unity's com.unity3d.player.UnityPlayerActivity (the Unity engine's host activity): a plain Activity. */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
