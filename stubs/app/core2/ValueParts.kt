// Stand-ins for the value spec, list and state that SessionLifecycleClient's first role keeps (unknown library).
package app.core2

class ValueSpec

class ValueList

class ValueState
