// Stand-in for Firebase Installations' API (Firebase not served).
package installations

interface InstallationsApi
