// Stand-in for Crashlytics' DataTransport report sender (not served): only its type is used.
package crashreports

class InstanceIdClient
