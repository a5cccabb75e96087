/*
 * Turns feed category ids and day-of-year/year string pairs into display text, using localized
 * strings from a held Context. getInstance creates one shared instance on its first call, and the
 * Context passed then is kept for all later callers.
 */
package io.tordavex.foryou;

import android.content.Context;

import io.tordavex.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class ForYouFeedSupportMethods {

    private Context context;
    public static ForYouFeedSupportMethods instance;

    public ForYouFeedSupportMethods(Context context) {
        this.context = context;
    }

    public  static ForYouFeedSupportMethods getInstance(Context context){
        if(instance==null)
            instance = new ForYouFeedSupportMethods(context);
        return instance;
    }

    /**
     * Ids 1 to 4 map to the four category strings, and any other id returns null, so callers must
     * handle a null name.
     */
    public String getForYouFeedCategoryName(int categoryId) {
        String filedLocation = null;
        switch (categoryId) {
            case 1:
                filedLocation = context.getString(R.string.foryou_category_quran);
                break;
            case 2:
                filedLocation = context.getString(R.string.foryou_category_hadith);
                break;
            case 3:
                filedLocation = context.getString(R.string.foryou_category_dua);
                break;
            case 4:
                filedLocation = context.getString(R.string.foryou_category_story);
                break;
        }
        return filedLocation;
    }

    public String getNameOfTheDayFromDayYear(String doyear,String y){
        // The year is applied before the day of year, starting from the current date and time.
        DateTime dateTime = new DateTime().withYear(Integer.parseInt(y)).withDayOfYear(Integer.parseInt(doyear));
        // Moves the current week's date onto the same weekday as the computed date, so that only
        // the weekday name gets formatted.
        LocalDate dt = new LocalDate().withDayOfWeek(dateTime.getDayOfWeek());
        String name ;

        // The today string is chosen when the day of month equals the current day of month.
        if (dateTime.getDayOfMonth() == new DateTime().getDayOfMonth())
            name = context.getString(R.string.today);
        else{
            String stringFinal = String.valueOf(DateTimeFormat.forPattern("EEEE").print(dt));
            // EEEE gives the full weekday name in the default locale, and its first character is
            // upper-cased for display.
            name = stringFinal.substring(0,1).toUpperCase() + stringFinal.substring(1);
        }
        return name;
    }

    public String getMonthandDay(String doyear,String y){
        // Builds the month name as text, then a space, then the day of month without padding.
        DateTime dateTime = new DateTime().withYear(Integer.parseInt(y)).withDayOfYear(Integer.parseInt(doyear));
        return dateTime.monthOfYear().getAsText() +" "+ String.valueOf(dateTime.getDayOfMonth());
    }
}
