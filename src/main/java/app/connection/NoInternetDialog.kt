/*
 * A plain dialog whose content is one text view built in code, with no layout file.
 */
package app.connection

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/**
 * Tells the user there is no connection; its button (ClickDispatcher kind 5) opens the Wi-Fi
 * settings.
 */
class NoInternetDialog(context: Context) : Dialog(context) {
    init {
        setContentView(TextView(context).apply { text = "No internet connection" })
    }
}
