/*
 * Builds a readable message for a failed HTTP response and disconnects the connection on close.
 * readError returns null for any 2xx status; otherwise it starts with the URL and status code and
 * appends the error body line by line. If getting the status or reading the body throws an
 * IOException, the failure is logged and the exception's message is returned instead. Call close
 * once the message has been read, since close disconnects the connection.
 */
package lottie;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String readError() {
        if (isResponseSuccessful()) {
            return null;
        }

        try {
            StringBuilder errorMessage = new StringBuilder()
                    .append("Unable to fetch ").append(connection.getURL()).append(". Failed with ")
                    .append(connection.getResponseCode()).append("\n");

            // Status line first, then every line of the error body, each ending in a newline. With
            // no error body, the status line alone is returned.
            if (connection.getErrorStream() == null) {
                return errorMessage.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            StringBuilder error = new StringBuilder();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    error.append(line).append('\n');
                }
            } finally {
                try {
                    reader.close();
                } catch (Exception ignored) {
                    // Failures while closing the error stream are ignored.
                }
            }
            return errorMessage.append(error.toString()).toString();
        } catch (IOException e) {
            Logger.warning("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        connection.disconnect();
    }

    private boolean isResponseSuccessful() {
        try {
            // Integer division groups status codes by hundreds: 204 / 100 gives 2 and counts as
            // success, while 304 / 100 gives 3 and does not. When the code cannot be read, the
            // response counts as unsuccessful, so readError goes on and reaches its own
            // IOException handling.
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }
}
