/*
 * Builds three dependency modules when the object initializes, and offers a lazy hook that loads
 * them into the running container. The core module is filled by invoking a declaration object on
 * it. The session and data modules each get one singleton definition under the root qualifier, and
 * also an eager entry when the module reports createdAtStart. Reading appModule evaluates
 * modulesLoaded, whose kind 0 supplier reads the three module properties. The container must
 * already be started at that point, or an IllegalStateException is thrown.
 */
package app.startup

import app.home.CollectionViewModel
import app.billing2.KoinDefinition as DefinitionFactory
import app.repository.CollectionDao
import app.definition.BeanDefinition
import app.definition.Kind
import app.billing.NativeEvent
import app.instance.DefinitionHolder
import app.module.BeanModule
import app.registry.Qualifiers
import app.values.Qualifier

/**
 * Dependency modules registered at startup.
 */
object KoinModules {

    // Loads the modules below into the running container on first access.
    val modulesLoaded: Lazy<Any?> = lazy(StartupConfigSupplier(0))

    // Read when the app starts Koin: loads the modules through modulesLoaded.
    val appModule: Any?
        get() = modulesLoaded.value

    val coreModule: BeanModule

    val sessionModule: BeanModule

    val dataModule: BeanModule

    /**
     * The module properties are assigned here, after modulesLoaded exists; this works because the
     * lazy supplier reads them only when its value is first requested.
     */
    init {
        val coreDeclaration = NativeEvent(1)
        val core = BeanModule(false)
        coreDeclaration.invoke(core)
        coreModule = core

        val session = BeanModule(false)
        val collectionDaoFactory = DefinitionFactory(1)
        val collectionDaoKind = Kind.Singleton
        val collectionDaoType = CollectionDao::class
        val rootQualifier: Qualifier = Qualifiers.root
        // Each definition pairs the root qualifier and its bound type with its own
        // DefinitionFactory instance.
        val collectionDaoDefinition = BeanDefinition(rootQualifier, collectionDaoType, collectionDaoFactory)
        val collectionDaoHolder = DefinitionHolder(collectionDaoDefinition)
        session.addDefinition(collectionDaoHolder)
        // The holder goes into the eager set only when the module reports createdAtStart, on top
        // of the normal registration above.
        if (session.createdAtStart) {
            session.addEagerDefinition(collectionDaoHolder)
        }
        sessionModule = session

        val data = BeanModule(false)
        val collectionViewModelFactory = DefinitionFactory(2)
        val collectionViewModelKind = Kind.Singleton
        val collectionViewModelType = CollectionViewModel::class
        val collectionViewModelDefinition = BeanDefinition(rootQualifier, collectionViewModelType, collectionViewModelFactory)
        val collectionViewModelHolder = DefinitionHolder(collectionViewModelDefinition)
        data.addDefinition(collectionViewModelHolder)
        if (data.createdAtStart) {
            data.addEagerDefinition(collectionViewModelHolder)
        }
        dataModule = data
    }

}
