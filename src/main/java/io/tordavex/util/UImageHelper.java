/*
 * Downloads one image as a full-size Bitmap on an AsyncTask worker thread using Glide, bypassing
 * both the memory and disk caches so each run fetches it again.
 */
package io.tordavex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

public class UImageHelper {

    public static class DownloadBitmap extends AsyncTask<String, Void, Bitmap> {

        private String imageUrl;
        private Context mContext;
        public DownloadBitmap(Context mContext, String imageUrl){
            this.mContext = mContext;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bm = null;
            try {
                // get() blocks the worker until Glide finishes, which is why this runs in
                // doInBackground rather than on the main thread.
                bm = Glide.with(mContext)
                        .asBitmap()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE) //no disk or memory caching
                        .skipMemoryCache(true)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();

            } catch (Exception e) {
                String err = e.getMessage();
                Log.e("ImageDownload", "Download failed: " + err);

            }
            // Null when loading failed; the error is only logged.
            return bm;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            isCancelled();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }

}
