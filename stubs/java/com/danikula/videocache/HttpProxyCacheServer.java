// Stand-in for danikula AndroidVideoCache (not served here), written for the calls this app makes:
// Builder(context).maxCacheSize(..).fileNameGenerator(..).build(), getProxyUrl(url), isCached(url).
// A small local HTTP server on 127.0.0.1: a request for a url whose cache file is complete is
// served from that file (with byte ranges); otherwise the url is fetched from its origin, streamed
// to the client and, for a request from the start, stored as the cache file. Complete files are
// trimmed oldest first down to maxCacheSize. If the server socket cannot be opened, getProxyUrl
// returns the original url unchanged (no caching then).
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private static final String PROXY_HOST = "127.0.0.1";
    private static final String TEMP_SUFFIX = ".download";
    private static final Pattern RANGE_HEADER = Pattern.compile("[Rr]ange:\\s*bytes=(\\d*)-");
    private static final int TIMEOUT_MS = 10000;

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;
    private final ExecutorService requestPool = Executors.newFixedThreadPool(8);
    private final Object trimLock = new Object();
    private ServerSocket serverSocket;
    private int port;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.maxCacheSize = builder.maxCacheSize;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
            port = serverSocket.getLocalPort();
            Thread acceptThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    acceptLoop();
                }
            }, "VideoCacheProxy");
            acceptThread.setDaemon(true);
            acceptThread.start();
        } catch (IOException e) {
            Log.w(TAG, "proxy not started, urls are used directly", e);
            serverSocket = null;
        }
    }

    /**
     * A file url when the content is fully cached, else the local proxy url that caches it while
     * it plays, or the url itself when the proxy is not running.
     */
    public String getProxyUrl(String url) {
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            cacheFile.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cacheFile).toString();
        }
        if (serverSocket == null) {
            return url;
        }
        return "http://" + PROXY_HOST + ":" + port + "/" + encode(url);
    }

    /** Whether url has been downloaded completely into the cache. */
    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    private File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                requestPool.submit(new Runnable() {
                    @Override
                    public void run() {
                        processSocket(socket);
                    }
                });
            } catch (IOException e) {
                Log.w(TAG, "accept failed", e);
            }
        }
    }

    private void processSocket(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            long offset = 0;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                Matcher matcher = RANGE_HEADER.matcher(line);
                if (matcher.find() && !matcher.group(1).isEmpty()) {
                    offset = Long.parseLong(matcher.group(1));
                }
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            File cacheFile = getCacheFile(url);
            if (cacheFile.exists()) {
                serveFromCache(cacheFile, offset, out);
            } else {
                serveFromOrigin(url, offset, cacheFile, out);
            }
            out.flush();
        } catch (IOException e) {
            Log.w(TAG, "request failed", e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void serveFromCache(File cacheFile, long offset, OutputStream out) throws IOException {
        cacheFile.setLastModified(System.currentTimeMillis());
        long length = cacheFile.length();
        if (offset > length) {
            offset = length;
        }
        // A cached file is sent without a Content-Type header, whereas the library adds the mime
        // type it recorded for the url.
        StringBuilder headers = new StringBuilder();
        if (offset > 0) {
            headers.append("HTTP/1.1 206 PARTIAL CONTENT\r\n")
                    .append("Content-Range: bytes ").append(offset).append('-').append(length - 1)
                    .append('/').append(length).append("\r\n");
        } else {
            headers.append("HTTP/1.1 200 OK\r\n");
        }
        headers.append("Accept-Ranges: bytes\r\n")
                .append("Content-Length: ").append(length - offset).append("\r\n\r\n");
        out.write(headers.toString().getBytes("UTF-8"));
        RandomAccessFile file = new RandomAccessFile(cacheFile, "r");
        try {
            file.seek(offset);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = file.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            file.close();
        }
    }

    /**
     * Unlike the library, which keeps a partial .download file and resumes or serves ranges from
     * it, a range request here is passed straight through from the origin and stores nothing, and
     * an unfinished download is deleted, so a url is cached only after one complete read from the
     * start.
     */
    private void serveFromOrigin(String url, long offset, File cacheFile, OutputStream out) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setInstanceFollowRedirects(true);
        if (offset > 0) {
            conn.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        try {
            int code = conn.getResponseCode();
            long contentLength = conn.getContentLengthLong();
            String contentType = conn.getContentType();
            StringBuilder headers = new StringBuilder();
            if (code >= 400) {
                out.write(("HTTP/1.1 " + code + " ERROR\r\nContent-Length: 0\r\n\r\n").getBytes("UTF-8"));
                return;
            }
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                headers.append("HTTP/1.1 206 PARTIAL CONTENT\r\n");
                String contentRange = conn.getHeaderField("Content-Range");
                if (contentRange != null) {
                    headers.append("Content-Range: ").append(contentRange).append("\r\n");
                }
            } else {
                headers.append("HTTP/1.1 200 OK\r\n");
            }
            headers.append("Accept-Ranges: bytes\r\n");
            if (contentLength >= 0) {
                headers.append("Content-Length: ").append(contentLength).append("\r\n");
            }
            if (contentType != null) {
                headers.append("Content-Type: ").append(contentType).append("\r\n");
            }
            headers.append("\r\n");

            byte[] headerBytes = headers.toString().getBytes("UTF-8");
            boolean clientOpen = write(out, headerBytes, headerBytes.length);
            // Only a whole body (not a range) becomes the cache file.
            boolean store = offset == 0 && code == HttpURLConnection.HTTP_OK;
            // Each request opens its own origin connection, whereas the library shares one
            // download per url among its clients; the thread id keeps simultaneous temp files of
            // one url apart, and only the first complete one is renamed into place while the rest
            // are deleted.
            File temp = new File(cacheRoot, cacheFile.getName() + "." + Thread.currentThread().getId() + TEMP_SUFFIX);
            OutputStream fileOut = store ? new FileOutputStream(temp) : null;
            long written = 0;
            boolean complete = false;
            try {
                InputStream in = conn.getInputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (clientOpen) {
                        clientOpen = write(out, buffer, read);
                    }
                    if (fileOut != null) {
                        fileOut.write(buffer, 0, read);
                        written += read;
                    } else if (!clientOpen) {
                        break;
                    }
                }
                complete = contentLength < 0 || written == contentLength;
            } finally {
                if (fileOut != null) {
                    fileOut.close();
                    if (complete && !cacheFile.exists() && temp.renameTo(cacheFile)) {
                        trimCache();
                    } else {
                        temp.delete();
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    /** Writes to the player; false once it has gone away, so the download can still finish. */
    private boolean write(OutputStream out, byte[] data, int length) {
        try {
            out.write(data, 0, length);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void trimCache() {
        synchronized (trimLock) {
            File[] files = cacheRoot.listFiles();
            if (files == null) {
                return;
            }
            List<File> cached = new ArrayList<>();
            long total = 0;
            for (File file : files) {
                if (file.isFile() && !file.getName().endsWith(TEMP_SUFFIX)) {
                    cached.add(file);
                    total += file.length();
                }
            }
            Collections.sort(cached, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            for (File file : cached) {
                if (total <= maxCacheSize) {
                    break;
                }
                long length = file.length();
                if (file.delete()) {
                    total -= length;
                }
            }
        }
    }

    private static String encode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private static final long DEFAULT_MAX_SIZE = 512L * 1024 * 1024;

        private final File cacheRoot;
        private FileNameGenerator fileNameGenerator;
        private long maxCacheSize;

        public Builder(Context context) {
            File base = context.getExternalCacheDir();
            if (base == null) {
                base = context.getCacheDir();
            }
            this.cacheRoot = new File(base, "video-cache");
            // The default name here is the bare MD5 hex of the url, whereas the library's default
            // generator also appends the url's file extension, so the two name the same url
            // differently.
            this.fileNameGenerator = new FileNameGenerator() {
                @Override
                public String generate(String url) {
                    return ProxyCacheUtils.computeMD5(url);
                }
            };
            this.maxCacheSize = DEFAULT_MAX_SIZE;
        }

        /** Upper bound in bytes for the complete files kept in the cache. */
        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
