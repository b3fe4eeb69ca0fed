/*
 * Streams a downloaded response body on a background thread into the file named by the first
 * argument, and returns that path on success or null on an I/O error.
 */
package com.zenrarel.qualiacmodule.asyncTask;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class WriteDownloadFileAsyncTask extends AsyncTask<String, Integer, String> {
    private final ResponseBody mBody;

    public WriteDownloadFileAsyncTask(ResponseBody body) {
        mBody = body;
    }

    @Override
    protected String doInBackground(String... params) {
        final String filePath = params[0];
        if (filePath == null) {
            return null;
        }

        try {
            byte[] fileReader = new byte[4096];

            File file = new File(params[0]);

            // Copies in chunks of up to 4096 bytes, and each read may return fewer, so a
            // 10,000-byte body needs at least three reads. FileOutputStream replaces any content
            // the file already had.
            try (InputStream inputStream = new BufferedInputStream(mBody.byteStream(), 8192);
                 OutputStream outputStream = new FileOutputStream(file)) {
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }
                outputStream.flush();
            }

            return filePath;
        } catch (IOException e) {
            // Any read or write error yields null, and a partly written file may remain on disk.
            return null;
        } finally {
            // Runs after both success and error, and closes the response body.
            mBody.close();
        }
    }
}
