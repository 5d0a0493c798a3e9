/*
 * A composable body whose output depends on mode. Mode 0 shows a question text built from the
 * friend's first name; any other mode draws the friend's avatar from name and color at size 18.
 * Both paths skip when the low two bits of the changed flags equal 2 and the composer allows
 * skipping.
 */
package app.settings;

import app.model.Person;
import app.screens.UiComponents;
import adapters.Material3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveFriendLambda implements Function2 {
    public final int mode;
    public final Person friend;

    public RemoveFriendLambda(int mode, Person person) {
        this.mode = mode;
        this.friend = person;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skip recomposition when nothing changed.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The text is Desfazer amizade com, then the first name, then a question mark.
                    // friend must be non-null here, because getFirstName is called on it directly.
                    Material3.Text("Desfazer amizade com " + this.friend.getFirstName() + "?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                // Same skip test as mode 0. The avatar runs only when inputs may have changed or
                // skipping is not allowed.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Person person = this.friend;
                    UiComponents.avatar(person.getName(), person.getColor(), 18, null, null, composer, 384, 24);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
