/*
 * Maps an integer id to a single action and runs it on invoke. Most ids call static helpers on
 * HomeNavigator to go to the main screen, reverse a list or add entries. Other ids log out, emit a
 * plan announcement, send the activity to the background or store the first day of the week. Ids 0
 * and 4 are the exceptions to returning Unit: 0 always throws and 4 returns a color scheme. Any id
 * with no case, including negative ones, falls to the default branch.
 */
package app.startup;

import android.app.Activity;

import br.com.zenteria.h6list.MainActivity;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

import androidx.compose.ui.graphics.ColorKt;

import app.model.SessionManager;
import app.model.TaskStore;
import app.model.PlanType;
import app.model.Announcer;
import app.model.DateUtils;
import app.model.Settings;

import app.screens.ThemeKt;
import home.EmptyItem;
import app.screens.HomeNavigator;
import app.screens.ConstantTag;
import app.screens.LambdaSingletons;
import app.screens.IconOption;
import app.screens.ResetFilter;

import app.onboarding.PinComposablesKt;

import app.settings.AppScreens;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of many no-argument actions chosen by the id fixed at construction. Most ids return
 * Unit.
 */
public final class ActionDispatcher implements Function0 {
    /**
     * Fixed at construction, so each instance always runs the same branch.
     */
    public final int id;

    public ActionDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Id 0 never returns, so invoking an instance built with 0 always fails with this
                // exception.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1:
                // tryEmit does not suspend, and its boolean result is ignored here.
                Announcer.INSTANCE.getQueue().tryEmit(PlanType.FOURTH);
                return Unit.INSTANCE;
            case 2:
                HomeNavigator.reverseList();
                return Unit.INSTANCE;
            case 3:
                // Ids 2 and 3 run the same action.
                HomeNavigator.reverseList();
                return Unit.INSTANCE;
            case 4:
                // Id 4 returns a ThemeColors object instead of Unit, so callers using this id
                // must expect it.
                // The dark scheme of the default theme (laranja), as the LocalColors fallback.
                return ThemeKt.buildColorScheme("laranja", true);
            case 5:
                // Only reads the static field and discards it; the first access initializes
                // PinComposablesKt if it is not yet initialized, and nothing else happens.
                Set set = PinComposablesKt.commonPins;
                return Unit.INSTANCE;
            case 6:
                SessionManager sessionManager = SessionManager.INSTANCE;
                SessionManager.INSTANCE.logout();
                return Unit.INSTANCE;
            case 7:
                Activity activity = MainActivity.instance;
                if (activity != null) {
                    // Passing true moves the task back whether or not this activity is the task
                    // root; the activity is not finished.
                    activity.moveTaskToBack(true);
                }
                // When no MainActivity instance is set, id 7 does nothing and still returns Unit.
                return Unit.INSTANCE;
            case 8:
                // Id 8 is a no-op.
                return Unit.INSTANCE;
            case 9:
                HomeNavigator.goToMain();
                return Unit.INSTANCE;
            case 10:
                HomeNavigator.addItem(ConstantTag.fourth);
                return Unit.INSTANCE;
            case 11:
                // Ids 9, 11 and 23 all run goToMain.
                HomeNavigator.goToMain();
                return Unit.INSTANCE;
            case 12:
                HomeNavigator.addItem(ConstantTag.second);
                return Unit.INSTANCE;
            case 13:
                // Ids 13 and 25 add the same FooterContent entry.
                HomeNavigator.addToList(LambdaSingletons.FooterContent);
                return Unit.INSTANCE;
            case 14:
                // Like id 5, this only reads a static field, which can trigger AppScreens
                // initialization, and then returns.
                List list = AppScreens.FEEDBACK_TYPES;
                return Unit.INSTANCE;
            case 15:
                TaskStore taskStore = TaskStore.INSTANCE;
                // Passes null rather than a specific activity.
                TaskStore.INSTANCE.markActivityRead(null);
                return Unit.INSTANCE;
            case 16:
                HomeNavigator.addToList(LambdaSingletons.BodyContent);
                return Unit.INSTANCE;
            case 17:
                HomeNavigator.addToList(LambdaSingletons.HeaderContent);
                return Unit.INSTANCE;
            case 18:
                HomeNavigator.addToList(LambdaSingletons.RowContent);
                return Unit.INSTANCE;
            case 19:
                HomeNavigator.addItem(ConstantTag.fifth);
                return Unit.INSTANCE;
            case 20:
                HomeNavigator.addToList(LambdaSingletons.ColumnContent);
                return Unit.INSTANCE;
            case 21:
                HomeNavigator.addItem(ConstantTag.third);
                return Unit.INSTANCE;
            case 22:
                HomeNavigator.addToList(IconOption.DEFAULT);
                return Unit.INSTANCE;
            case 23:
                HomeNavigator.goToMain();
                return Unit.INSTANCE;
            case 24:
                HomeNavigator.addToList(new EmptyItem());
                return Unit.INSTANCE;
            case 25:
                HomeNavigator.addToList(LambdaSingletons.FooterContent);
                return Unit.INSTANCE;
            case 26:
                HomeNavigator.addItem(new ResetFilter(null));
                return Unit.INSTANCE;
            case 27:
                // The value is persisted in Settings before DateUtils is updated, so both agree
                // once the action returns; id 28 does the same with 2.
                Settings.INSTANCE.putInt("weekStart", 1);
                DateUtils.INSTANCE.setFirstDayOfWeek(1);
                return Unit.INSTANCE;
            case 28:
                Settings.INSTANCE.putInt("weekStart", 2);
                DateUtils.INSTANCE.setFirstDayOfWeek(2);
                return Unit.INSTANCE;
            default:
                // Reached for any id outside 0 to 28, for example 29 or -1.
                HomeNavigator.addItem(ConstantTag.first);
                return Unit.INSTANCE;
        }
    }
}
