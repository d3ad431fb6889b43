// Stand-in for DataTransport's Priority (not served): how soon events of a context are sent.
package delivery

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
