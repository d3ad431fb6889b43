// Stand-in for the holder a provider hands its value from (an injected dependency's provider).
package app.tasks

class TaskHolder(@JvmField val task: Any?)
