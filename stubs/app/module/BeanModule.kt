// Renamed name of Koin's Module (KoinModules' name for it): pb.a_2.
package app.module

typealias BeanModule = pb.a_2
