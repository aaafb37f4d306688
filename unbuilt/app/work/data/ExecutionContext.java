/*
 * Serves several roles, each tied to one constructor. runStatement needs the WorkDatabase_Impl
 * constructor, sortVisit needs the default case of the int constructor, and the scope methods need
 * the parent-and-evaluator constructor. In the scope role, third maps variable names to values and
 * fourth holds names this scope will not change. first links to the enclosing scope, or is null at
 * the outermost one. lookup, isDefined and assign walk that chain outward, while setVariable only
 * touches the current scope. Using a method on a context built by another constructor fails with
 * ClassCastException.
 */
package app.work.data;

import android.app.Activity;
import android.os.Handler;
import android.util.SparseArray;

import adshelper.AdResultCallback;
import adshelper.AdSettings;
import androidx.work.impl.WorkDatabase_Impl;

import app.ui.listeners.SplashWaitRunnable;

import collection.CompactMap;
import collection.LongMap;
import collection.SimpleMap;

import com.elbedex.tiktok.nowatermark.activities.SplashActivity;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.n_2;

import holder.EntryHolder;
import holder.ValueHolder;
import logging.LogHelper;
import pools.ObjectPool;
import sqlite.SqlStatement;
import text.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import prefs.ListUtils;

/** Four general-purpose slots whose meaning depends on the constructor used. */
public final class ExecutionContext implements AdResultCallback {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ExecutionContext(ValueHolder valueHolder, ValueHolder valueHolder2, EntryHolder entryHolder, EntryHolder entryHolder2) {
        first = valueHolder;
        second = valueHolder2;
        third = entryHolder;
        fourth = entryHolder2;
    }

    public ExecutionContext(WorkDatabase_Impl workDatabase_Impl) {
        first = workDatabase_Impl;
        // runStatement reads only the database in first and the statement in third.
        second = new QueryFactory(workDatabase_Impl, 4);
        third = new WorkSpecStatement(workDatabase_Impl, 2);
        fourth = new WorkSpecStatement(workDatabase_Impl, 3);
    }

    /**
     * 2 builds the map set. Any other value builds the set whose SimpleMap in second gives each
     * node's dependency list to sortVisit.
     */
    public ExecutionContext(int i) {
        switch (i) {
            case 2:
                this.first = new CompactMap(0);
                this.second = new SparseArray();
                this.third = new LongMap();
                this.fourth = new CompactMap(0);
                return;
            default:
                this.first = new ObjectPool(10);
                this.second = new SimpleMap(0);
                this.third = new ArrayList();
                this.fourth = new HashSet();
                return;
        }
    }

    /**
     * A new scope starts with empty variable and locked-name maps and shares its parent and
     * evaluator by reference.
     */
    public ExecutionContext(ExecutionContext parentContext, Evaluator evaluator) {
        this.third = new HashMap();
        this.fourth = new HashMap();
        this.first = parentContext;
        this.second = evaluator;
    }

    public final void runStatement(String str) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.first;
        // The statement is acquired after database.b() and released in the outer finally even if
        // the update or any database call throws; k() runs in the inner finally whether or not q()
        // was reached.
        database.b();
        WorkSpecStatement workSpecStatement = (WorkSpecStatement) this.third;
        SqlStatement statement = workSpecStatement.acquire();
        // SQLite parameters are 1-based, so this binds the first placeholder.
        statement.bindString(1, str);
        try {
            database.c();
            try {
                statement.executeUpdate();
                database.q();
            } finally {
                database.k();
            }
        } finally {
            workSpecStatement.release(statement);
        }
    }

    /** Depth-first visit that adds every dependency of a node to the result before the node itself. */
    public final void sortVisit(Object obj, ArrayList arrayList, HashSet hashSet) {
        // A node already in the result returns at once, so a dependency shared by several nodes is
        // added only once.
        if (arrayList.contains(obj)) {
            return;
        }
        // hashSet holds the nodes on the current recursion path, so meeting one again is a cycle:
        // with a→b and b→a, visiting a reaches b, and b reaches a while a is still on the path,
        // which throws.
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList arrayList2 = (ArrayList) ((SimpleMap) this.second).get(obj);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                sortVisit(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // Leaving the path after the children keeps a diamond from being taken as a cycle. With
        // a→b, a→c, b→d and c→d, the result is d, b, c, a.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    public final ExecutionContext createChild() {
        // The child looks names up through this context and uses the same evaluator.
        return new ExecutionContext(this, (Evaluator) this.second);
    }

    public final n_2 evaluateBlock(e_2 block) {
        // A block with no statements returns this starting value unchanged.
        n_2 result = n_2.k;
        Iterator iterator = block.m();
        while (iterator.hasNext()) {
            n_2 statement = block.f((Integer) iterator.next());
            result = ((Evaluator) this.second).evaluate(this, statement);
            // Evaluation stops at the first result that is an h_2 and returns it. Otherwise the
            // last statement's result is returned.
            if (result instanceof h_2) {
                break;
            }
        }
        return result;
    }

    public final n_2 evaluate(n_2 expression) {
        return ((Evaluator) this.second).evaluate(this, expression);
    }

    public final n_2 lookup(String variableName) {
        ExecutionContext ctx = this;
        // The nearest scope holding the name wins, so a child's value shadows a parent's. If no
        // scope up to the outermost holds it, the method throws.
        while (!((HashMap) ctx.third).containsKey(variableName)) {
            ctx = (ExecutionContext) ctx.first;
            if (ctx == null) {
                throw new IllegalArgumentException(StringHelper.concat(variableName, " is not defined"));
            }
        }
        return (n_2) ((HashMap) ctx.third).get(variableName);
    }

    public final void setVariable(String str, n_2 value) {
        // Names listed in this scope's fourth map are left as they are, without any error. A null
        // value deletes the name from this scope only, which lets an outer definition show through
        // again.
        if (((HashMap) fourth).containsKey(str)) {
            return;
        }
        if (value == null) {
            HashMap hashMap = (HashMap) third;
            hashMap.remove(str);
        } else {
            HashMap hashMap2 = (HashMap) third;
            hashMap2.put(str, value);
        }
    }

    public final boolean isDefined(String str) {
        ExecutionContext executionContext = this;
        while (!((HashMap) executionContext.third).containsKey(str)) {
            executionContext = (ExecutionContext) executionContext.first;
            if (executionContext == null) {
                return false;
            }
        }
        return true;
    }

    public final void assign(String str, n_2 value) {
        ExecutionContext executionContext;
        ExecutionContext parent;
        // The walk stops at the nearest scope that holds the name. If no scope holds it, the walk
        // breaks at once and the name is created in this scope.
        for (executionContext = this; !((HashMap) executionContext.third).containsKey(str); executionContext = parent) {
            parent = (ExecutionContext) executionContext.first;
            if (parent == null || !parent.isDefined(str)) {
                break;
            }
        }
        // The locked-name check uses the scope chosen above, not the one assign was called on.
        if (((HashMap) executionContext.fourth).containsKey(str)) {
            return;
        }
        if (value == null) {
            HashMap hashMap = (HashMap) executionContext.third;
            hashMap.remove(str);
        } else {
            HashMap hashMap2 = (HashMap) executionContext.third;
            hashMap2.put(str, value);
        }
    }
}
