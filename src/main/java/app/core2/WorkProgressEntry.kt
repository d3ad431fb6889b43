/*
 * Pairs a work spec id, which may be null, with its progress data.
 */
package app.core2

import workdata.WorkData

class WorkProgressEntry(@JvmField val workSpecId: String?, @JvmField val progress: WorkData)
