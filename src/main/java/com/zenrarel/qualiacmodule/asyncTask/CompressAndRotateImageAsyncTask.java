/*
 * Runs FileUtils.compressImage on the first path argument in the background and returns its
 * result, or null when no path or a null path is given.
 */
package com.zenrarel.qualiacmodule.asyncTask;

import android.os.AsyncTask;

import com.zenrarel.qualiacmodule.utils.FileUtils;

public class CompressAndRotateImageAsyncTask extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... strings) {
        if (strings.length != 0) {
            if (strings[0] != null) {
                return FileUtils.compressImage(strings[0]);
            }
        }
        return null;
    }
}
