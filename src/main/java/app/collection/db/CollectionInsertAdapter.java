/*
 * Supplies the SQL and the binding step for inserting one Collection row, mapping its nine fields
 * to the placeholders in column order and turning both DNA values into strings through
 * DnaConverter.
 */
package app.collection.db;

import app.database.SqliteStatementWrapper;

import com.milerio.animal.aimix.data.local.DB_Impl;
import com.milerio.animal.aimix.data.local.entity.Collection;

import app.settings.DnaConverter;

import storage.InsertAdapter;

public final class CollectionInsertAdapter extends InsertAdapter {
    public final CollectionDao dao;

    public CollectionInsertAdapter(CollectionDao collectionDao, DB_Impl dB_Impl) {
        super(dB_Impl);
        this.dao = collectionDao;
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Collection with id 0 is inserted without
        // an explicit id; OR ABORT makes a constraint conflict fail the statement.
        return "INSERT OR ABORT INTO `Collection` (`id`,`name`,`avatar`,`img_couple`,`video`,`dna1`,`dna2`,`type`,`path_video`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqliteStatementWrapper sqliteStatementWrapper, Object obj) {
        // Placeholder indexes are 1-based and must follow the column list in createQuery exactly.
        Collection collection = (Collection) obj;
        sqliteStatementWrapper.bindLong(1, collection.getId());
        sqliteStatementWrapper.bindString(2, collection.getName());
        sqliteStatementWrapper.bindString(3, collection.getAvatar());
        sqliteStatementWrapper.bindString(4, collection.getImgCouple());
        sqliteStatementWrapper.bindString(5, collection.getVideo());
        DnaConverter dnaConverter = this.dao.converters;
        // DNA objects are stored as text via the static fromDna, and toDna in
        // CollectionQueryCallable reads them back.
        sqliteStatementWrapper.bindString(6, DnaConverter.fromDna(collection.getDna1()));
        sqliteStatementWrapper.bindString(7, DnaConverter.fromDna(collection.getDna2()));
        sqliteStatementWrapper.bindString(8, collection.getType());
        sqliteStatementWrapper.bindString(9, collection.getPathVideo());
    }
}
