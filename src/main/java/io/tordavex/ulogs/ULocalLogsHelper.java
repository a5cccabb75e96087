/*
 * Appends plain-text log lines to a single file in a folder under external storage, reads the
 * whole file back and deletes it. All three methods share the same folder and file name.
 * saveToFile creates the folder if needed before every append. Read and write errors are logged
 * and swallowed, so callers see only null, false or nothing.
 */
package io.tordavex.ulogs;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Description: This class is for helping us to store log data into storage.
 */

public class ULocalLogsHelper {

    private static final String TAG = "ULocalLogsHelper";
    private Context context;
    public static ULocalLogsHelper instance;
    static File data = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + java.io.File.separator);
    final static String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tordavex/";

    /**
     * Lazily creates one shared instance, and the context passed on the first call is the one
     * kept.
     */
    public static ULocalLogsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ULocalLogsHelper(context);
        }
        return instance;
    }

    public ULocalLogsHelper(Context context) {
        this.context = context;
    }

    /* Appends one line to the log file in the path */
    public void saveToFile(String userId, String className, String title, String body, LocalLogsEnum logType) {
        try {
            // mkdir creates only the last folder level and simply returns false when it already
            // exists, so it is harmless on every call.
            new File(path).mkdir();
            // The true flag opens in append mode, so earlier lines are kept.
            FileWriter writer = new FileWriter(path + "tordavex_logs.txt", true);
            // One line per call, for example "start_service_on_boot u1 BootClass: Started ok"
            // followed by the platform line separator.
            writer.write(logType + " " + userId + " " + className + ": " + title + " " + body + System.getProperty("line.separator"));
            writer.close();
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /* Reads the file in the specified path  */
    public static String ReadFile() {
        // Returns null when the file is missing or reading fails, so callers must check before
        // use.
        String ret = null;

        try {
            InputStream inputStream = new FileInputStream(new File(path + "tordavex_logs.txt"));
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null) {
                    // readLine strips line endings, so each line gets the platform separator back,
                    // which includes the last one.
                    stringBuilder.append(receiveString + System.getProperty("line.separator"));
                }

                inputStream.close();
                ret = stringBuilder.toString();
                bufferedReader.close();
            }
        } catch (FileNotFoundException e) {
            Log.d(TAG, e.getMessage());
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
        }

        return ret;
    }

    /* Deletes the log file in the path */
    public boolean clearFile(){
        try {
            new File(path).mkdir();
            File file = new File(path + "tordavex_logs.txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            file.delete();

            return true;


        } catch (FileNotFoundException e) {
            Log.d(TAG, e.getMessage());
        } catch (IOException e) {

            Log.d(TAG, e.getMessage());
        }

        return  false;
    }

}
