package app.config

/**
 * Options of the app's startup work (SwitchTask's last kind): option 1 asks for the background
 * startup step (StartupRunnable).
 */
class StartupConfig(@JvmField val options: List<Int>)
