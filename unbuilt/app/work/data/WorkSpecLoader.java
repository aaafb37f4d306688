/*
 * Runs a bound query against the work database. Kind 0 runs inside a transaction and turns rows
 * into WorkSpecRecord objects in two passes over the same cursor. The first pass maps each
 * distinct id to two empty lists, which the DAO's fillPrimary and fillSecondary fill. The second
 * pass builds one record per row from its columns, its constraints and the two lists for its id.
 * Any other kind reports whether the first row's first column is non-zero. finalize releases the
 * bound query for every kind.
 */
package app.work.data;

import workmodel.WorkConstraints;
import workmodel.WorkData;
import workmodel.WorkState;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.work.NetworkRequestCompat;

import query.BoundQuery;
import workdb.WorkDbUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

public final class WorkSpecLoader implements Callable {

    /**
     * 0 loads the records; any other value runs the boolean check.
     */
    public final int kind;
    public final WorkSpecDao dao;
    public final BoundQuery query;

    public WorkSpecLoader(WorkSpecDao workSpecDao, BoundQuery boundQuery, int i) {
        kind = i;
        dao = workSpecDao;
        query = boundQuery;
    }

    @Override
    public final Object call() {
        boolean z = true;
        BoundQuery boundQuery = this.query;
        WorkSpecDao workSpecDao = this.dao;
        switch (this.kind) {
            case 0:
                WorkDatabase workDatabase = (WorkDatabase_Impl) workSpecDao.database;
                // q() is reached only after every row is read. Any exception skips it, and k() in
                // the finally runs either way.
                workDatabase.c();
                try {
                    Cursor cursor = WorkDbUtils.query(workDatabase, boundQuery, true);
                    try {
                        HashMap hashMap = new HashMap();
                        HashMap hashMap2 = new HashMap();
                        while (cursor.moveToNext()) {
                            String string = cursor.getString(0);
                            // A repeated id keeps its single list, so the filled lists are per id,
                            // not per row.
                            if (!hashMap.containsKey(string)) {
                                hashMap.put(string, new ArrayList());
                            }
                            String string2 = cursor.getString(0);
                            if (!hashMap2.containsKey(string2)) {
                                hashMap2.put(string2, new ArrayList());
                            }
                        }
                        // The first pass leaves the cursor past the last row. Rewinding to -1
                        // makes the second pass start again at row 0; without it, the second pass
                        // would read no rows.
                        cursor.moveToPosition(-1);
                        // The fills must come before the records are built, because each record
                        // receives the list object stored for its id.
                        workSpecDao.fillPrimary(hashMap);
                        workSpecDao.fillSecondary(hashMap2);
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Columns are read by fixed position: 0 id, 1 state, 2 data blob, 5 to
                            // 13 constraints, and the rest as numbers. The query's select list
                            // must keep this order, or values land in the wrong fields without any
                            // error.
                            String id = cursor.getString(0);
                            WorkState state = WorkDbUtils.toState(cursor.getInt(1));
                            byte[] blob = cursor.getBlob(2);
                            WorkData defaultData = WorkData.DEFAULT;
                            WorkData data = android.support.v4.media.session.a_2.n(blob);
                            int column3 = cursor.getInt(3);
                            int column4 = cursor.getInt(4);
                            long column14 = cursor.getLong(14);
                            long column15 = cursor.getLong(15);
                            long column16 = cursor.getLong(16);
                            int policy = WorkDbUtils.toPolicy(cursor.getInt(17));
                            long column18 = cursor.getLong(18);
                            long column19 = cursor.getLong(19);
                            int column20 = cursor.getInt(20);
                            long column21 = cursor.getLong(21);
                            int column22 = cursor.getInt(22);
                            int networkType = WorkDbUtils.toNetworkType(cursor.getInt(5));
                            NetworkRequestCompat networkRequest = WorkDbUtils.toNetworkRequest(cursor.getBlob(6));
                            boolean column7Set = cursor.getInt(7) != 0;
                            boolean column8Set = cursor.getInt(8) != 0;
                            boolean column9Set = cursor.getInt(9) != 0;
                            boolean column10Set = cursor.getInt(10) != 0;
                            long column11 = cursor.getLong(11);
                            long column12 = cursor.getLong(12);
                            LinkedHashSet triggers = WorkDbUtils.toTriggers(cursor.getBlob(13));
                            WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, column7Set, column8Set, column9Set, column10Set, column11, column12, triggers);
                            ArrayList arrayList2 = (ArrayList) hashMap.get(cursor.getString(0));
                            ArrayList arrayList3 = (ArrayList) hashMap2.get(cursor.getString(0));
                            // The constructor's argument order differs from the column order:
                            // column 3 follows the constraints, and column 4 follows column 20.
                            arrayList.add(new WorkSpecRecord(id, state, data, column14, column15, column16, constraints, column3, policy, column18, column19, column20, column4, column21, column22, arrayList2, arrayList3));
                        }
                        workDatabase.q();
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    workDatabase.k();
                }
            // Case 0 always returns or throws, so it never falls through to here.
            default:
                WorkDatabase workDatabase2 = (WorkDatabase_Impl) workSpecDao.database;
                Cursor cursor2 = WorkDbUtils.query(workDatabase2, boundQuery, false);
                try {
                    // A first-row value of 3 gives TRUE, 0 gives FALSE, and an empty result also
                    // gives FALSE.
                    return cursor2.moveToFirst() ? Boolean.valueOf(cursor2.getInt(0) == 0 ? false : z) : Boolean.FALSE;
                } finally {
                    cursor2.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both branches do the same thing, so the kind does not affect the release.
        switch (this.kind) {
            case 0:
                BoundQuery boundQuery = this.query;
                boundQuery.release();
                return;
            default:
                BoundQuery boundQuery2 = this.query;
                boundQuery2.release();
                return;
        }
    }
}
