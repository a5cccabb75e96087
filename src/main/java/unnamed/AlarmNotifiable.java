package unnamed;

import io.tordavex.notification.alarms.AlarmModel;

/**
 * A target of the alarms AlarmUtil arms: it turns a fired alarm into its notification or work.
 */
public interface AlarmNotifiable {

    /**
     * This is called with the model of the alarm that fired.
     */
    void handleIntent(AlarmModel alarmModel);
}
