// Renamed name of Gson's JsonIOException: the real class.
package com.google.gson

typealias q_2 = JsonIOException
