/*
 * Static helpers that format today's date, or reformat a date string, with SimpleDateFormat
 * patterns in the default locale.
 */
package in.telnovex.userContent;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils {
    public static String getTodayDate(){
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        Calendar outDate = Calendar.getInstance();
        return df.format(outDate.getTime());
    }
    /**
     * Parses dateText with inFormat and prints it with outFormat; for example, inFormat
     * "dd/MM/yyyy" and outFormat "dd MMM yyyy" swap the month number for its short name. A parse
     * failure, or any other exception inside the try, gives an empty string. A bad pattern throws
     * from the constructors, which sit outside the try.
     */
    public static String convertDate(String dateText,String inFormat,String outFormat) {
        SimpleDateFormat inSimpleDateFormat = new SimpleDateFormat(inFormat);
        SimpleDateFormat outSimpleDateFormat = new SimpleDateFormat(outFormat);
        String date = "";
        try {
            Log.i("In time ",dateText);
            date =  outSimpleDateFormat.format(inSimpleDateFormat.parse(dateText));
        } catch (ParseException e) {
            Log.i("ParseException Error ",e.toString());
            return  "";
        } catch (Exception e) {
            Log.i("Error in date",e.toString());
        }
        return date;
    }

    public static String getTodayDisplayDate(){
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy");
        Calendar outDate = Calendar.getInstance();
        return df.format(outDate.getTime());
    }
}
