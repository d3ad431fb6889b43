// Stand-in for a Firebase component marker interface (Firebase not served).
package common

interface Component
