/*
 * Base type for an observer that holds a fixed array of table names and adds entries to a given
 * set.
 */
package app.core;

import java.util.Set;

public abstract class TableObserver {
    public final String[] tableNames;

    public TableObserver(String[] strArr) {
        this.tableNames = strArr;
    }

    public abstract void collectInto(Set set);
}
