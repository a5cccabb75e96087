/*
 * Static helpers that build and read Joda DateTime values for the current moment in the default
 * time zone. They turn time stamps, day-of-year numbers and hour:minute text into dates and back
 * into strings.
 */
package io.tordavex.util;

import java.text.SimpleDateFormat;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

public class DateTimeSupportMethod{

    public static SimpleDateFormat dfm = new SimpleDateFormat("dd-MM-yyyy");

    public DateTimeSupportMethod(){}

    //Convert Unix TimeStamp
    public static DateTime getConvertUnixTimeStampToDate(long unixTimeStamp){
        try {
            // Seconds times 1000 gives milliseconds, e.g. 60 becomes 60000; null comes back only
            // if Joda throws.
            return new DateTime(unixTimeStamp * 1000);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static String getNameOfTimeZone(){
        return DateTimeZone.getDefault().getID();
    }

    //All utils to prayer Times
    public static String getMonthOfYear(){
        return String.valueOf(new DateTime().getMonthOfYear());
    }

    public static String getYear(){
        return String.valueOf(new DateTime().getYear());
    }

    public static String getDayOfTheYear(){
        return String.valueOf(new DateTime().getDayOfYear());
    }

    public static DateTime getDateTimeFromString(String time, int date, int month){
        // Expects a two-digit hour, a separator and minutes, e.g. "05:30" gives hour 5 and minute
        // 30 on the given day and month of the current year; other shapes throw.
        String justHour = time.substring(0, 2);
        String justMinute = time.substring(3);

        int hour = Integer.parseInt(justHour);
        int minute = Integer.parseInt(justMinute);
        return new DateTime().withMonthOfYear(month).withDayOfMonth(date).withTime(hour, minute, 0, 0);
    }

    public static String getDayOfYear(){
        return String.valueOf(new DateTime().getDayOfYear());
    }

    public static String getDayOfYear(int year, int mounth, int day){
        return String.valueOf(new DateTime().withYear(year).withMonthOfYear(mounth).withDayOfMonth(day).getDayOfYear());
    }

    public static boolean whicheDayIs(int TimeStamp){
        int timeStapPrayerTime = new DateTime().getDayOfYear();
        // True once today's day of the year has reached the argument, e.g. today 40 against 45
        // gives false.
        if(timeStapPrayerTime >= TimeStamp){
            return true;
        }else{
            return false;
        }
    }

    public static DateTime getDateTimeFromDayOfYear(int oneDayOfWeek){
        return new DateTime().withDayOfYear(oneDayOfWeek);
    }

    public static LocalDate calculetNextFriday(LocalDate current) {
        int friday = 5;
        // Joda counts Monday as 1, so Monday to Thursday get this week's Friday, while Friday,
        // Saturday and Sunday move a week on, e.g. a Friday yields the next Friday.
        int difference = current.getDayOfWeek() < friday ? 0 : 1;
        return current.plusWeeks(difference).withDayOfWeek(friday);
    }

    public static String getDateTimeForTimeAgo(String timestamp) {

        // The text is milliseconds; the result is the upper-case month name in the default locale,
        // the day, a comma and the year.
        DateTime dateTime = new DateTime(Long.parseLong(timestamp));
        String month = dateTime.monthOfYear().getAsText().toUpperCase() + " ";
        String day = dateTime.getDayOfMonth() + ", ";
        String year = String.valueOf(dateTime.getYear());
        return month + day + year;
    }

    /** The moment a time stamp in milliseconds (as text) stands for. */
    public static DateTime getConvertTimeStampToDateTime(String milliseconds) {
        return new DateTime(Long.parseLong(milliseconds));
    }
}
