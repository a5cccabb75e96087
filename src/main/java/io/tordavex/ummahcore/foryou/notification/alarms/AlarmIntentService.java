/*
 * Handles each intent on the IntentService worker thread by reading an AlarmModel parcelable from
 * its extras under a fixed key.
 */
package io.tordavex.ummahcore.foryou.notification.alarms;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import io.tordavex.notification.alarms.AlarmModel;

public class AlarmIntentService extends IntentService {

    public AlarmIntentService() {
        super(AlarmIntentService.class.getName());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        // getExtras() returns null for an intent without extras, so such an intent fails here.
        AlarmModel alarmModel = intent.getExtras().getParcelable("io.tordavexALARM_MODEL_EXTRAS_KEY");
    }
}
