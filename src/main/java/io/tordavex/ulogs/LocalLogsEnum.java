/*
 * Log categories passed to ULocalLogsHelper.saveToFile. Each constant's stored string equals its
 * name. The file line uses the enum's default toString, which is that same name.
 */
package io.tordavex.ulogs;

public enum  LocalLogsEnum {
    prayer_times_change_location("prayer_times_change_location"),

    prayer_times_set_alarm("prayer_times_set_alarm"),

    prayer_times_show_notification("prayer_times_show_notification"),

    prayer_times_ongoing_notification("prayer_times_ongoing_notification"),

    prayer_times_intent_service("prayer_times_intent_service"),

    start_service_on_boot("start_service_on_boot");

    private String status;

    LocalLogsEnum(String value) {
        status = value;
    }

}
