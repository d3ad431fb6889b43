// Stand-in for a logger's level enum (unknown library).
package logging

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
