/*
 * A File whose timestamp stays -1 until a caller assigns one.
 */
package app.file;

import java.io.File;

public final class TimestampedFile extends File {
    public long timestamp = -1;

    public TimestampedFile(File file, String child) {
        super(file, child);
    }
}
