/*
 * Returns the app's folder on the external storage root, trying to create it when absent; one
 * shared instance keeps the context given on first use.
 */
package io.tordavex.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class CreateFileFolderOnStorage {
    private final Context context;
    public static CreateFileFolderOnStorage createFileFolderOnStorage;

    public CreateFileFolderOnStorage(Context context){
        this.context = context;
    }

    public static CreateFileFolderOnStorage getCreateFileFolderOnStorageInstance(final Context context){
        if(createFileFolderOnStorage == null){
            createFileFolderOnStorage = new CreateFileFolderOnStorage(context);
        }
        return createFileFolderOnStorage;
    }

    public File isExistsFolderApplication(){

        File fileApplication = new File(Environment.getExternalStorageDirectory().getPath() + "/io.tordavex/tordavex");

        if (!fileApplication.exists()) {
            // mkdir creates only the last path level; if that fails, mkdirs on a path below it
            // creates every missing parent and leaves temp.txt itself as a directory.
            fileApplication.mkdir();
            if(fileApplication.exists()){
                Log.d("FolderApplicationO", "CREATE");
            }else {
                //Creating the temporary path
                File fileTemp = new File(fileApplication + "/temp.txt");
                fileTemp.mkdirs();

            }
        }
        // Returned whether or not creation worked.
        return fileApplication;
    }
}
