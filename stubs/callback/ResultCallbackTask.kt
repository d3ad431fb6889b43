// Stand-in for Firebase Remote Config's activate callback task (Firebase not served).
package callback

class ResultCallbackTask
