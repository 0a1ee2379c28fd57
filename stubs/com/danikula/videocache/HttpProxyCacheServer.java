// Stand-in for AndroidVideoCache (com.danikula.videocache), which no package registry serves.
// A small caching proxy on 127.0.0.1: the first full request for a URL is fetched from the
// origin once and streamed to the player while it is written to the app's cache directory;
// later requests are served from that file (with byte ranges). Requests for a range of a file
// not yet cached are passed through to the origin. The cache is kept under maxCacheSize by
// deleting the least recently used files.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each accepted connection is answered on its own daemon thread. mDownloading lets only one full
 * fetch per URL write the cache, so a second player asking for the same uncached URL meanwhile
 * gets a plain relay from the origin. In AndroidVideoCache, by contrast, all clients of one URL
 * share a single download, and a ranged request is answered from the part already cached.
 */
public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";
    private static final String HOST = "127.0.0.1";
    private static final String TEMP_SUFFIX = ".download";
    private static final int TIMEOUT_MS = 15_000;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final File mCacheRoot;
    private final long mMaxCacheSize;
    private final Set<String> mDownloading = Collections.synchronizedSet(new HashSet<>());
    private ServerSocket mServerSocket;

    private HttpProxyCacheServer(Builder builder) {
        mCacheRoot = builder.mCacheRoot;
        mMaxCacheSize = builder.mMaxCacheSize;
        mCacheRoot.mkdirs();
        try {
            mServerSocket = new ServerSocket(0, 8, InetAddress.getByName(HOST));
            Thread acceptThread = new Thread(this::acceptLoop, "video-cache-proxy");
            acceptThread.setDaemon(true);
            acceptThread.start();
        } catch (IOException e) {
            Log.w(TAG, "proxy not started, URLs are handed back unchanged", e);
            mServerSocket = null;
        }
    }

    /**
     * A file:// URI when the URL is fully cached, else a URL of this proxy, or the URL itself if
     * the proxy could not start.
     */
    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        if (mServerSocket == null || url == null) {
            return url;
        }
        try {
            return "http://" + HOST + ":" + mServerSocket.getLocalPort() + "/"
                    + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    private void acceptLoop() {
        while (!mServerSocket.isClosed()) {
            try {
                Socket socket = mServerSocket.accept();
                Thread worker = new Thread(() -> handle(socket), "video-cache-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                Log.w(TAG, "accept failed", e);
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            String range = null;
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase(Locale.US).startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                writeHead(s.getOutputStream(), 400, "Bad Request", null, -1, null);
                return;
            }
            boolean headOnly = "HEAD".equals(parts[0]);
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            long start = 0;
            long end = -1;
            if (range != null) {
                Matcher m = RANGE.matcher(range);
                if (m.matches()) {
                    start = Long.parseLong(m.group(1));
                    end = m.group(2).isEmpty() ? -1 : Long.parseLong(m.group(2));
                } else {
                    range = null;
                }
            }
            File cached = cacheFile(url);
            if (cached.exists()) {
                serveFile(s.getOutputStream(), cached, range != null, start, end, headOnly);
            } else {
                serveOrigin(s.getOutputStream(), url, range, start == 0 && end == -1, headOnly);
            }
        } catch (IOException e) {
            // The player closed the connection or the origin failed; nothing to answer.
            Log.d(TAG, "request ended: " + e.getMessage());
        }
    }

    private void serveFile(OutputStream out, File file, boolean ranged, long start, long end,
                           boolean headOnly) throws IOException {
        long total = file.length();
        if (end < 0 || end >= total) {
            end = total - 1;
        }
        if (start > end && total > 0) {
            writeHead(out, 416, "Range Not Satisfiable", null, -1, "bytes */" + total);
            return;
        }
        long length = total == 0 ? 0 : end - start + 1;
        if (ranged) {
            writeHead(out, 206, "Partial Content", null, length,
                    "bytes " + start + "-" + end + "/" + total);
        } else {
            writeHead(out, 200, "OK", null, length, null);
        }
        if (headOnly) {
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(start);
            byte[] buffer = new byte[16 * 1024];
            long remaining = length;
            while (remaining > 0) {
                int read = raf.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                remaining -= read;
            }
        }
        out.flush();
    }

    /**
     * Relays the origin's answer. A full GET that nobody else is fetching is also written to the
     * cache; the file counts only once every byte arrived.
     */
    private void serveOrigin(OutputStream out, String url, String range, boolean full,
                             boolean headOnly) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setInstanceFollowRedirects(true);
        if (headOnly) {
            conn.setRequestMethod("HEAD");
        }
        if (range != null && !full) {
            conn.setRequestProperty("Range", range);
        }
        File temp = null;
        boolean cacheIt = false;
        try {
            int code = conn.getResponseCode();
            long length = conn.getContentLengthLong();
            String message = conn.getResponseMessage() == null ? "" : conn.getResponseMessage();
            writeHead(out, code, message, conn.getContentType(), length,
                    conn.getHeaderField("Content-Range"));
            if (headOnly) {
                return;
            }
            cacheIt = full && code == 200 && mDownloading.add(url);
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                return;
            }
            File target = cacheFile(url);
            temp = cacheIt ? new File(target.getPath() + TEMP_SUFFIX) : null;
            long written = 0;
            try (InputStream input = in;
                 OutputStream file = temp == null ? null : new FileOutputStream(temp)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    if (file != null) {
                        file.write(buffer, 0, read);
                    }
                    written += read;
                }
                out.flush();
            }
            if (temp != null && (length < 0 || written == length) && temp.renameTo(target)) {
                temp = null;
                trimCache();
            }
        } finally {
            if (temp != null) {
                // An incomplete temp file is deleted here, so playback that stops early makes the
                // next request download from the start. AndroidVideoCache instead keeps the
                // partial .download file and resumes filling it.
                temp.delete();
            }
            if (cacheIt) {
                mDownloading.remove(url);
            }
            conn.disconnect();
        }
    }

    private static void writeHead(OutputStream out, int code, String message, String contentType,
                                  long length, String contentRange) throws IOException {
        StringBuilder head = new StringBuilder()
                .append("HTTP/1.1 ").append(code).append(' ').append(message).append("\r\n")
                .append("Accept-Ranges: bytes\r\n")
                .append("Connection: close\r\n");
        if (contentType != null) {
            head.append("Content-Type: ").append(contentType).append("\r\n");
        }
        if (length >= 0) {
            head.append("Content-Length: ").append(length).append("\r\n");
        }
        if (contentRange != null) {
            head.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    /** Deletes the least recently used cached files until the rest fit in maxCacheSize. */
    private synchronized void trimCache() {
        // Trimming runs synchronously on the request thread that just completed a file.
        // AndroidVideoCache trims on its own background executor instead.
        File[] files = mCacheRoot.listFiles(f -> f.isFile() && !f.getName().endsWith(TEMP_SUFFIX));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            if (total <= mMaxCacheSize) {
                break;
            }
            long size = f.length();
            if (f.delete()) {
                total -= size;
            }
        }
    }

    /** The cache file for a URL: the MD5 of the URL, plus the path's extension if it has one. */
    private File cacheFile(String url) {
        String name = md5(String.valueOf(url));
        String path = Uri.parse(String.valueOf(url)).getPath();
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
                name += path.substring(dot);
            }
        }
        return new File(mCacheRoot, name);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {

        private final File mCacheRoot;
        private long mMaxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            // The folder is always under the internal cache directory here. AndroidVideoCache puts
            // its video-cache folder on external storage when that storage is mounted and the app
            // may write to it.
            mCacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        /** Upper bound in bytes for all cached files together. */
        public Builder maxCacheSize(long maxCacheSize) {
            mMaxCacheSize = maxCacheSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
