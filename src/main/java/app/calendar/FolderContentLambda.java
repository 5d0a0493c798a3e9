package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.settings.ToggleStateLambda;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Item content of the "Atrasadas" header of the day agenda (DayAgendaContent, kind 2): the header
 * with its arrow and "Reagendar" for the overdue tasks. collapsed holds a Boolean, true while the
 * overdue rows are hidden; the arrow flips it.
 */
public final class FolderContentLambda implements Function3 {
    public final List overdue;
    public final MutableState collapsed;
    public final int $kind;

    public FolderContentLambda(List overdue, MutableState collapsed, int kind) {
        this.overdue = overdue;
        this.collapsed = collapsed;
        this.$kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MutableState state = this.collapsed;
        // The toggle is rebuilt only when the state holder changes.
        composer.startReplaceGroup(5004770);
        boolean stateChanged = composer.changed(state);
        Object toggle = composer.rememberedValue();
        if (stateChanged || toggle == Composer.Companion.getEmpty()) {
            toggle = new ToggleStateLambda(state, 26);
            composer.updateRememberedValue(toggle);
        }
        composer.endReplaceGroup();
        // The arrow points up while the rows are shown.
        boolean expanded = !((Boolean) state.getValue()).booleanValue();
        CalendarComponents.OverdueActions(Boolean.valueOf(expanded), (Function0) toggle, new ArrayList(this.overdue), composer, 0, 0);
        return Unit.INSTANCE;
    }
}
