// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking): a download
// request. startDownload() fetches the URL with HttpURLConnection on a background thread into a
// temporary file in dirPath, renames it to fileName once complete, and calls the listeners on the
// main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ANRequest {

    private static final int TIMEOUT_MS = 30000;
    private static final ThreadFactory THREADS = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "AndroidNetworking");
            t.setDaemon(true);
            return t;
        }
    };
    private static final ExecutorService QUEUE = Executors.newFixedThreadPool(3, THREADS);

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Priority priority;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadProgressListener downloadProgressListener;
    private DownloadListener downloadListener;

    ANRequest(DownloadBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.priority = builder.priority;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.downloadProgressListener = listener;
        return this;
    }

    public void startDownload(DownloadListener listener) {
        this.downloadListener = listener;
        Runnable job = new Runnable() {
            @Override
            public void run() {
                download();
            }
        };
        if (priority == Priority.IMMEDIATE) {
            THREADS.newThread(job).start();
        } else {
            QUEUE.execute(job);
        }
    }

    private void download() {
        File dir = new File(dirPath);
        File file = new File(dir, fileName);
        File temp = new File(dir, fileName + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                deliverError(new ANError("HTTP " + code + " for " + url));
                return;
            }
            final long total = connection.getContentLengthLong();
            dir.mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                long current = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (downloadProgressListener != null) {
                        final long done = current;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                downloadProgressListener.onProgress(done, total);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (file.exists()) {
                file.delete();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot rename " + temp + " to " + file);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (downloadListener != null) {
                        downloadListener.onDownloadComplete();
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            temp.delete();
            deliverError(new ANError(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliverError(final ANError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) {
                    downloadListener.onError(error);
                }
            }
        });
    }

    /**
     * Collects url, folder, file name, tag and priority until build().
     */
    public static class DownloadBuilder {

        private final String url;
        private final String dirPath;
        private final String fileName;
        private Object tag;
        private Priority priority = Priority.MEDIUM;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadBuilder setTag(Object tag) {
            // The stub stores the tag but never reads it, so a tag here cannot cancel anything; in
            // the library, AndroidNetworking.cancel(tag) cancels the requests carrying that tag.
            this.tag = tag;
            return this;
        }

        public DownloadBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
