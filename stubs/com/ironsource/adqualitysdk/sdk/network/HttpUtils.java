// Stand-in for IronSource Ad Quality's HTTP helper (not served): posts the JSON body to the URL.
package com.ironsource.adqualitysdk.sdk.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpUtils {
    private HttpUtils() {}

    /** A failed connection gives code -1 and no body. */
    public static Result getResult(Result.ResultPair request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(String.valueOf(request.body).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while (in != null && (read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            }
            return new Result(code, body.toString("UTF-8"));
        } catch (Exception e) {
            return new Result(-1, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
