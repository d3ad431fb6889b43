/*
 * Reads Collection rows for a query and returns them as an ArrayList, closing the cursor and
 * releasing the Query when done. Both branches of call resolve the nine column indexes by name,
 * walk the cursor row by row, decode the two DNA columns with DnaConverter.toDna and build one
 * Collection per row. The two branches do the same work, so kind only picks between identical
 * mappings. Once call returns or throws, the Query has been released.
 */
package app.collection.db;

import android.database.Cursor;

import com.milerio.animal.aimix.data.local.entity.Collection;
import com.milerio.animal.aimix.models.DNA;

import app.settings.DnaConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import storage.Query;

import util.CursorColumns;

public final class CollectionQueryCallable implements Callable {
    public final int kind;
    public final CollectionDao dao;
    public final Query query;

    /**
     * Argument order differs from CollectionCallable: the dao and query come first and the kind
     * comes last.
     */
    public CollectionQueryCallable(CollectionDao collectionDao, Query query, int i) {
        this.kind = i;
        this.dao = collectionDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor cursorM = this.dao.database.query(this.query, null);
                try {
                    // Indexes are looked up once before the loop, and a missing column throws
                    // before any row is read.
                    int iH = CursorColumns.getColumnIndexOrThrow(cursorM, "id");
                    int iH2 = CursorColumns.getColumnIndexOrThrow(cursorM, "name");
                    int iH3 = CursorColumns.getColumnIndexOrThrow(cursorM, "avatar");
                    int iH4 = CursorColumns.getColumnIndexOrThrow(cursorM, "img_couple");
                    int iH5 = CursorColumns.getColumnIndexOrThrow(cursorM, "video");
                    int iH6 = CursorColumns.getColumnIndexOrThrow(cursorM, "dna1");
                    int iH7 = CursorColumns.getColumnIndexOrThrow(cursorM, "dna2");
                    int iH8 = CursorColumns.getColumnIndexOrThrow(cursorM, "type");
                    int iH9 = CursorColumns.getColumnIndexOrThrow(cursorM, "path_video");
                    // getCount only presizes the list, so an empty result returns an empty list
                    // rather than null.
                    ArrayList arrayList = new ArrayList(cursorM.getCount());
                    // The cursor starts before the first row, so moveToNext both advances it and
                    // reports whether a row remains.
                    while (cursorM.moveToNext()) {
                        int i = cursorM.getInt(iH);
                        String string = cursorM.getString(iH2);
                        String string2 = cursorM.getString(iH3);
                        String string3 = cursorM.getString(iH4);
                        String string4 = cursorM.getString(iH5);
                        // Text from dna1 and dna2 is turned back into DNA objects, reversing the
                        // fromDna step used on insert.
                        DNA dnaM = DnaConverter.toDna(cursorM.getString(iH6));
                        DNA dnaM2 = DnaConverter.toDna(cursorM.getString(iH7));
                        // Constructor arguments follow the column order: id, name, avatar,
                        // img_couple, video, dna1, dna2, type, path_video.
                        arrayList.add(new Collection(i, string, string2, string3, string4, dnaM, dnaM2, cursorM.getString(iH8), cursorM.getString(iH9)));
                    }
                    return arrayList;
                } finally {
                    // Runs on success and on failure, so the cursor is closed and the Query
                    // released even if a column lookup throws.
                    cursorM.close();
                    this.query.release();
                }
            // Same mapping as kind 0, with the second DNA value converted inline.
            default:
                Cursor cursorM2 = this.dao.database.query(this.query, null);
                try {
                    int iH10 = CursorColumns.getColumnIndexOrThrow(cursorM2, "id");
                    int iH11 = CursorColumns.getColumnIndexOrThrow(cursorM2, "name");
                    int iH12 = CursorColumns.getColumnIndexOrThrow(cursorM2, "avatar");
                    int iH13 = CursorColumns.getColumnIndexOrThrow(cursorM2, "img_couple");
                    int iH14 = CursorColumns.getColumnIndexOrThrow(cursorM2, "video");
                    int iH15 = CursorColumns.getColumnIndexOrThrow(cursorM2, "dna1");
                    int iH16 = CursorColumns.getColumnIndexOrThrow(cursorM2, "dna2");
                    int iH17 = CursorColumns.getColumnIndexOrThrow(cursorM2, "type");
                    int iH18 = CursorColumns.getColumnIndexOrThrow(cursorM2, "path_video");
                    ArrayList arrayList2 = new ArrayList(cursorM2.getCount());
                    while (cursorM2.moveToNext()) {
                        int i2 = cursorM2.getInt(iH10);
                        String string5 = cursorM2.getString(iH11);
                        String string6 = cursorM2.getString(iH12);
                        String string7 = cursorM2.getString(iH13);
                        String string8 = cursorM2.getString(iH14);
                        DNA dnaM3 = DnaConverter.toDna(cursorM2.getString(iH15));
                        arrayList2.add(new Collection(i2, string5, string6, string7, string8, dnaM3, DnaConverter.toDna(cursorM2.getString(iH16)), cursorM2.getString(iH17), cursorM2.getString(iH18)));
                    }
                    return arrayList2;
                } finally {
                    cursorM2.close();
                    this.query.release();
                }
        }
    }
}
