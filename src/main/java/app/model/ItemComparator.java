/*
 * One Comparator class whose order value, set at construction, picks among nine sort rules over
 * different element types. Callers must pass elements of the type that rule casts to, or compare
 * throws ClassCastException.
 */
package app.model;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public final int order;

    public ItemComparator(int order) {
        this.order = order;
    }

    public final int compare(Object obj, Object obj2) {
        switch (order) {
            case 0:
                // Swapping the arguments makes the order descending, so the longest label text
                // comes first.
                return Integer.compare(((LabelToken) obj2).getText().length(), ((LabelToken) obj).getText().length());
            case 1:
                return Integer.compare(((ParsedToken) obj).getStart(), ((ParsedToken) obj2).getStart());
            case 2:
                return Integer.compare(((String) obj2).length(), ((String) obj).length());
            case 3:
                return Integer.compare(((int[]) obj2)[0], ((int[]) obj)[0]);
            case 4:
                // Most recently completed first. A missing completion time counts as 0, so
                // incomplete items sort last.
                return Long.compare(((TaskItem) obj2).getCompletedAt() != null ? ((TaskItem) obj2).getCompletedAt() : 0L, ((TaskItem) obj).getCompletedAt() != null ? ((TaskItem) obj).getCompletedAt() : 0L);
            case 5:
                return Integer.compare(((TaskItem) obj).getPriority(), ((TaskItem) obj2).getPriority());
            case 6:
                // Earliest due first. A null due date becomes Long.MAX_VALUE, so undated items go
                // to the end.
                return Long.compare(((TaskItem) obj).getDue() != null ? ((TaskItem) obj).getDue() : Long.MAX_VALUE, ((TaskItem) obj2).getDue() != null ? ((TaskItem) obj2).getDue() : Long.MAX_VALUE);
            case 7:
                // Newest created first, because the arguments are swapped.
                return Long.compare(((TaskItem) obj2).getCreatedAt(), ((TaskItem) obj).getCreatedAt());
            default:
                // Favorites come first, since true compares greater than false and the arguments
                // are swapped.
                return Boolean.compare(((Project) obj2).getFavorite(), ((Project) obj).getFavorite());
        }
    }
}
