// Stand-in for FirebaseApp (Firebase not served).
package platform

class AppInstance
