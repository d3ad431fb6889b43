// Renamed name of kotlin.ResultKt.throwOnFailure (hands on to the real one), merged with a crash-report file writer.
package results;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ResultUtils {
    private ResultUtils() {}

    /** Rethrows the failure a coroutine body was resumed with. */
    public static void checkFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Writes one report file into the instrument report folder under the cache directory; a failed write is dropped. */
    public static void writeFile(String fileName, String content) {
        if (fileName == null || content == null) return;
        File dir = new File(System.getProperty("java.io.tmpdir"), "instrument");
        if (!dir.exists() && !dir.mkdirs()) return;
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
