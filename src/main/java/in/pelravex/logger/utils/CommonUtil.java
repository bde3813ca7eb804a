package in.pelravex.logger.utils;

import in.pelravex.logger.Logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Helpers of the log upload: the gzipped request body and the messages of failed calls.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    /** The body compressed with gzip as it is written (its length is then unknown). */
    public static RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                gzipSink.close();
            }
        };
    }

    /** The error body's text, or the fallback when there is none or it can't be read. */
    public static String errorMessage(Logger logger, ResponseBody errorBody, String fallback) {
        if (errorBody == null) {
            return fallback;
        }
        try {
            String text = errorBody.string();
            return text.isEmpty() ? fallback : text;
        } catch (IOException e) {
            logger.warn("Error Body Not Read", e.getMessage());
            return fallback;
        }
    }

    public static String parseFailureResponse(Logger logger, String message) {
        if (message == null) {
            logger.warn("Failure Without Message");
            return "Unknown failure";
        }
        return message;
    }
}
