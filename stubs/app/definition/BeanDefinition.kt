// Renamed names of Koin's BeanDefinition and Kind (KoinModules' names for them): kb.a_2 and the real Kind.
package app.definition

typealias BeanDefinition = kb.a_2

typealias Kind = org.koin.core.definition.Kind
