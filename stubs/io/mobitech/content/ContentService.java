// Stand-in for the mobitech content SDK (io.mobitech.content), not served here.
package io.mobitech.content;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import io.mobitech.content.model.mobitech.Document;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers the documents of the data file it ships (stubs/io/mobitech/content/documents.json, read
 * from the project directory; the system property mobitech.documents names another file) on the
 * main looper. An unreadable file answers no documents.
 */
public class ContentService {

    public interface DocumentsCallback {
        void onDocuments(List<Document> documents);
    }

    public static void getDocuments(final DocumentsCallback callback) {
        final List<Document> documents = new ArrayList<>();
        String file = System.getProperty("mobitech.documents", "stubs/io/mobitech/content/documents.json");
        try (Reader reader = new FileReader(file)) {
            Document[] read = new Gson().fromJson(reader, Document[].class);
            if (read != null) documents.addAll(Arrays.asList(read));
        } catch (IOException e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onDocuments(documents);
            }
        });
    }
}
