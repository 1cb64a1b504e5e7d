/* Stand-in for Unity's com.unity3d.player.UnityPlayer: UnitySendMessage prints the message and keeps it for tests. */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {

	/** Every message sent to the game, oldest first: {obj, method, text}. */
	public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<String[]>());

	public static void UnitySendMessage(String obj, String method, String text) {
		System.out.println("UnitySendMessage " + obj + " " + method + " " + text);
		messages.add(new String[] { obj, method, text });
	}
}
