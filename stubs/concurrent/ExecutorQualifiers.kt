// Stand-ins for Firebase's executor qualifier annotations (not served): @Background, @Lightweight,
// @Blocking, @UiThread.
package concurrent

annotation class BackgroundQualifier

annotation class LightweightQualifier

annotation class BlockingQualifier

annotation class UiQualifier
