// Stand-in for Realm Java's io.realm.Sort (sort order of queries and results).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
