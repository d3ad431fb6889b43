// Stand-ins for the Unity/IronSource ads SDK (not served): the init request and listener.
package com.unity3d.ironsourceads

class InitRequest

interface InitListener
