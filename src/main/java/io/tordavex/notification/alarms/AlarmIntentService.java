/*
 * Handles each delivered intent on the IntentService worker thread by reading an AlarmModel
 * parcelable from its extras under a fixed key.
 */
package io.tordavex.notification.alarms;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AlarmIntentService extends IntentService {

    public AlarmIntentService() {
        // The name is used for the worker thread.
        super(AlarmIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Context localContext = getApplicationContext();
        Bundle intent_bundle = intent.getExtras();
        AlarmModel alarmModel = intent_bundle.getParcelable("io.tordavexALARM_MODEL_EXTRAS_KEY");
    }
}
