// Stand-in for a Play services AIDL callback stub (not served).
package app.callback

import app.binder.BundleListener
import app.binder.ServiceStub

abstract class BundleCallbackStub : ServiceStub(), BundleListener
