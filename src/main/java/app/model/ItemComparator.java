package app.model;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public final int order;

    public ItemComparator(int order) {
        this.order = order;
    }

    /**
     * Each order casts both arguments to one type, so mixing types throws ClassCastException.
     * Orders 0, 2, 3, 4, 7 and the default pass obj2 first, the reverse of 1, 5 and 6.
     */
    public final int compare(Object obj, Object obj2) {
        switch (order) {
            case 0:
                return c1.o_2.g(((LabelToken) obj2).value.length(), ((LabelToken) obj).value.length());
            case 1:
                return c1.o_2.g(((ParsedToken) obj).start, ((ParsedToken) obj2).start);
            case 2:
                return c1.o_2.g(((String) obj2).length(), ((String) obj).length());
            case 3:
                // Only element 0 is compared; an empty array throws.
                return c1.o_2.g(((int[]) obj2)[0], ((int[]) obj)[0]);
            case 4:
                // A null completedAt counts as 0.
                return c1.o_2.g(((TaskItem) obj2).completedAt != null ? ((TaskItem) obj2).completedAt : 0L, ((TaskItem) obj).completedAt != null ? ((TaskItem) obj).completedAt : 0L);
            case 5:
                return c1.o_2.g(((TaskItem) obj).getPriority(), ((TaskItem) obj2).getPriority());
            case 6:
                // A null due counts as Long.MAX_VALUE.
                return c1.o_2.g(((TaskItem) obj).due != null ? ((TaskItem) obj).due : Long.MAX_VALUE, ((TaskItem) obj2).due != null ? ((TaskItem) obj2).due : Long.MAX_VALUE);
            case 7:
                return c1.o_2.g(((TaskItem) obj2).createdAt, ((TaskItem) obj).createdAt);
            default:
                return c1.o_2.g(((Project) obj2).favorite, ((Project) obj).favorite);
        }
    }
}
