// Stand-in for Crashlytics' CrashlyticsController (Firebase not served), with the parts the send-or-delete step of
// the cached reports uses: the report files, the report store, the "unsent reports handled" task, the data
// collection task and the worker executor. No report files exist in this build.
package X6

import com.google.android.gms.tasks.TaskCompletionSource
import java.io.FilenameFilter
import java.util.concurrent.Executor

class m_2(@JvmField val filesDir: java.io.File?) {
    /** The file store: d is the directory of the native crash files. */
    class FileStore(@JvmField val d: Any?)

    /** The report manager: c is the report persistence. */
    class ReportManager(@JvmField val c: Any?)

    /** The data collection switch: f completes when reports may be sent. */
    class DataCollection {
        @JvmField val f = TaskCompletionSource<Any?>()
    }

    /** The worker: a is its executor. */
    class Workers(@JvmField val a: Executor)

    @JvmField val g = FileStore(filesDir)
    @JvmField val m = ReportManager(d7.a_2(d7.a_2.Files(filesDir, filesDir, filesDir)))
    @JvmField val q = TaskCompletionSource<Any?>()
    @JvmField val b = DataCollection()
    /**
     * Runs each task at once on the calling thread, unlike Crashlytics' background worker, which
     * runs tasks in order on its own thread.
     */
    @JvmField val e = Workers(Executor { it.run() })

    companion object {
        /** The session files' filter. */
        @JvmField
        val r = FilenameFilter { _, name -> name.startsWith(".ae") }
    }
}
