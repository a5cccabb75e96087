package unnamed;

/**
 * Day header of the For You feed: the day of year and year of the cards that follow it.
 */
public class ForYouDayHeader {
    /**
     * The day of the year (1-366) as text, not the day of the month.
     */
    private String day;
    private String year;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
