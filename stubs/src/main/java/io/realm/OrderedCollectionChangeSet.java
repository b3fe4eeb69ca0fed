// Stand-in for Realm Java's io.realm.OrderedCollectionChangeSet: the rows deleted (old indices), inserted and
// changed (new indices) between two states of a results list, found by matching objects (by primary key if any).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class OrderedCollectionChangeSet {
    private final Range[] deletions;
    private final Range[] insertions;
    private final Range[] changes;

    /**
     * Here the change set is worked out in Java from the two lists, while the real one comes from
     * Realm's native core and also offers getState, getError and int-array getters.
     */
    OrderedCollectionChangeSet(List<?> before, List<?> after, Set<Object> changed, Field primaryKey) {
        int n = before.size(), m = after.size();
        int[][] common = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--)
            for (int j = m - 1; j >= 0; j--)
                common[i][j] = same(before.get(i), after.get(j), primaryKey) ? common[i + 1][j + 1] + 1 : Math.max(common[i + 1][j], common[i][j + 1]);
        List<Integer> deleted = new ArrayList<>(), inserted = new ArrayList<>(), modified = new ArrayList<>();
        int i = 0, j = 0;
        while (i < n && j < m) {
            if (same(before.get(i), after.get(j), primaryKey)) {
                if (before.get(i) != after.get(j) || changed.contains(after.get(j))) modified.add(j);
                i++;
                j++;
            } else if (common[i + 1][j] >= common[i][j + 1]) deleted.add(i++);
            else inserted.add(j++);
        }
        while (i < n) deleted.add(i++);
        while (j < m) inserted.add(j++);
        deletions = ranges(deleted);
        insertions = ranges(inserted);
        changes = ranges(modified);
    }

    private static boolean same(Object a, Object b, Field primaryKey) {
        return a == b || primaryKey != null && a != null && b != null
                && Objects.equals(RealmStore.read(a, primaryKey), RealmStore.read(b, primaryKey));
    }

    private static Range[] ranges(List<Integer> indices) {
        List<Range> out = new ArrayList<>();
        for (int k = 0; k < indices.size(); ) {
            int start = indices.get(k), length = 1;
            while (k + length < indices.size() && indices.get(k + length) == start + length) length++;
            out.add(new Range(start, length));
            k += length;
        }
        return out.toArray(new Range[0]);
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    public Range[] getDeletionRanges() {
        return deletions;
    }

    public Range[] getInsertionRanges() {
        return insertions;
    }

    public Range[] getChangeRanges() {
        return changes;
    }

    public static class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }
}
