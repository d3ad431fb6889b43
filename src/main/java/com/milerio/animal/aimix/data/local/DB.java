/*
 * Declares the abstract database type that exposes a CollectionDao through collectionDao.
 */
package com.milerio.animal.aimix.data.local;

import app.collection.db.CollectionDao;

import persistence.DatabaseBase;

public abstract class DB extends DatabaseBase {
    public abstract CollectionDao collectionDao();
}
