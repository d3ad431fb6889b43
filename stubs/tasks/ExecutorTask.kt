// Renamed name of Glide's executor thread factory settings: whether its threads forbid network access.
package tasks

class ExecutorTask(@JvmField val strictMode: Boolean)
