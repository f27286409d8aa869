/*
 * Sends a form-encoded POST and returns the whole response body as a string. Errors from the
 * network or from encoding go to the caller as exceptions.
 */
package com.tellerel.sdk2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpClient {

    /**
     * POSTs the params as a form and returns the body of the answer.
     */
    public static String request(String url, Map<String, ?> params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // Adds '&' only between pairs, so {a=1, b=2} becomes a=1&b=2 and an empty map sends an
            // empty body.
            if (form.length() > 0) {
                form.append('&');
            }
            // String.valueOf turns a null value into the text null, and both keys and values are
            // percent-encoded as UTF-8.
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and each read wait at most 10 seconds before a timeout exception is
            // thrown.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // For status 400 and above the body is read from the error stream, so the server's
            // error text is returned like a normal answer and no exception is thrown.
            try (InputStream in = conn.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                return out.toString("UTF-8");
            }
        } finally {
            // The connection is released even when writing or reading throws.
            conn.disconnect();
        }
    }
}
