/*
 * Concrete database that sets up the schema, invalidation tracking and DAO creation behind DB.
 * createOpenHelper wraps a SchemaCallback and two fixed hex strings in an OpenHelperDelegate. It
 * packs that delegate with the config's context and name into a DatabaseConfig and lets the
 * config's factory build the helper. The invalidation tracker covers the single table "Collection"
 * with empty shadow and view maps, no auto-migrations are supplied, and collectionDao lazily
 * creates one shared CollectionDao per database object.
 */
package com.milerio.animal.aimix.data.local;

import schema.SchemaCallback;

import app.collection.db.CollectionDao;

import openhelper.OpenHelperDelegate;

import O1.h_2;
import O1.o_2;

import storage.config.DatabaseConfig;
import storage.config.OpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DB_Impl extends DB {
    public volatile CollectionDao daoInstance;

    @Override
    public final o_2 createInvalidationTracker() {
        final HashMap shadowMap = new HashMap(0);
        final HashMap viewMap = new HashMap(0);
        return new o_2(this, shadowMap, viewMap, "Collection");
    }

    @Override
    public final OpenHelper createOpenHelper(final h_2 config) {
        final OpenHelperDelegate delegate = new OpenHelperDelegate(config, new SchemaCallback(this), "cdbfb3f2fe7fe36b383a8ae009a141ca", "a93dcf79095512536c556e96e3479495");
        final DatabaseConfig configuration = new DatabaseConfig(config.context, config.name, delegate, false, false);
        return config.factory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
        // Each call returns a new empty list, so no auto-migrations run; the spec map argument is
        // ignored.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getDaoDependencies() {
        final HashMap dependencies = new HashMap();
        // CollectionDao is registered with an empty dependency list.
        dependencies.put(CollectionDao.class, Collections.emptyList());
        return dependencies;
    }

    @Override
    public final CollectionDao collectionDao() {
        // Once the DAO exists this unlocked read returns it without locking; volatile makes the
        // read see a complete object.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            // The re-check inside the lock stops two threads that both saw null from building two
            // separate DAOs.
            if (this.daoInstance == null) {
                this.daoInstance = new CollectionDao(this);
            }
            return this.daoInstance;
        }
    }
}
