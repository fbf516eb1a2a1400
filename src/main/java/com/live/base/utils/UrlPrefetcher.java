/*
 * Warms a remote resource by downloading its body in the background and discarding the bytes.
 * preloadUrl queues a task on a shared cached thread pool, which is created on first use. The task
 * makes one GET, reads the body to the end only on a 200 reply, and closes the stream and
 * disconnects in finally whether or not an error occurs.
 */
package com.live.base.utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UrlPrefetcher {
    /**
     * A cached pool creates threads on demand and reuses idle ones, so several preloads at once
     * can each run on their own thread.
     */
    private static ExecutorService executor;

    private static void execute(Runnable runnable) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        executor.execute(runnable);
    }

    public static void preloadUrl(final String urlStr) {
        execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                BufferedInputStream is = null;
                try {
                    URL url = new URL(urlStr);
                    conn = (HttpURLConnection) url.openConnection();
                    // Connecting, and waiting for each read, gives up after 4 seconds.
                    conn.setConnectTimeout(4000);
                    conn.setReadTimeout(4000);
                    conn.setDoInput(true);
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Charset", "utf-8");
                    conn.connect();
                    // Any status other than 200 leaves the body unread.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        is = new BufferedInputStream(conn.getInputStream());
                        // Reads in 8 KB chunks. The loop ends when read returns -1 at the end of
                        // the stream.
                        byte[] buffer = new byte[8192];
                        // read the whole body and discard it
                        while (is.read(buffer) != -1){
                        }
                        // Closed here and again in finally. Closing an already closed
                        // BufferedInputStream does nothing.
                        is.close();
                    }
                } catch (Exception e) {
                    // Bad URLs, timeouts and IO errors are only printed, and the caller gets no
                    // result back.
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        // Runs even after a failure, so the connection is released in every case.
                        conn.disconnect();
                    }
                }
            }
        });
    }
}
