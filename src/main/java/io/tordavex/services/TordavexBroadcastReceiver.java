/*
 * A broadcast receiver whose onReceive has an empty body, so every intent it receives is dropped
 * without any effect.
 */
package io.tordavex.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TordavexBroadcastReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
