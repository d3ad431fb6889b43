// Renamed name of the LiveData observer wrapper (see observers.ObserverAdapter).
package app.observer

typealias ObserverAdapter = observers.ObserverAdapter
