package app.startup;

import android.app.Activity;

import br.com.zenteria.h6list.MainActivity;

import base.UnitValue;

import java.util.List;
import java.util.Set;

import graphics.BrushDefaults;

import app.model.SessionManager;
import app.model.TaskStore;
import app.model.PlanType;
import app.model.Announcer;
import app.model.DateUtils;
import app.model.Settings;

import home.ColorPalette;
import app.screens.ThemeColors;
import home.EmptyItem;
import app.screens.HomeNavigator;
import app.screens.ConstantTag;
import app.screens.LambdaSingletons;
import home.FilterState;

import app.onboarding.PinComposablesKt;

import app.settings.AppScreens;

import w3.Action;

/**
 * Runs one of many no-argument actions chosen by the id fixed at construction. Most ids return
 * UnitValue.
 */
public final class ActionDispatcher implements Action {
    public final int id;

    public ActionDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Id 0 always throws instead of returning a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1:
                Announcer.queue.setPlanType(PlanType.fourth);
                return UnitValue.INSTANCE;
            case 2:
                // Ids 2 and 3 both reverse the list. Ids 9, 11 and 23 all open main, and 13 and 25
                // add the same footer content.
                HomeNavigator.reverseList();
                return UnitValue.INSTANCE;
            case 3:
                HomeNavigator.reverseList();
                return UnitValue.INSTANCE;
            case 4:
                // Id 4 returns a ThemeColors object instead of UnitValue, so callers using this id
                // must expect it.
                return new ThemeColors(true, BrushDefaults.solid(4278915360L), BrushDefaults.solid(4279573548L), BrushDefaults.solid(4280100408L), BrushDefaults.solid(4280692809L), BrushDefaults.solid(4294112763L), BrushDefaults.solid(4287535795L), ColorPalette.colorA, ColorPalette.colorC);
            case 5:
                // Ids 5 and 14 only read a static field. The read can trigger that class's
                // initialization.
                Set set = PinComposablesKt.commonPins;
                return UnitValue.INSTANCE;
            case 6:
                SessionManager sessionManager = SessionManager.instance;
                SessionManager.logout();
                return UnitValue.INSTANCE;
            case 7:
                Activity activity = MainActivity.instance;
                // No activity is moved when MainActivity.instance is null.
                if (activity != null) {
                    activity.moveTaskToBack(true);
                }
                return UnitValue.INSTANCE;
            case 8:
                // Id 8 does nothing.
                return UnitValue.INSTANCE;
            case 9:
                HomeNavigator.openMain();
                return UnitValue.INSTANCE;
            case 10:
                HomeNavigator.addItem(ConstantTag.fourth);
                return UnitValue.INSTANCE;
            case 11:
                HomeNavigator.openMain();
                return UnitValue.INSTANCE;
            case 12:
                HomeNavigator.addItem(ConstantTag.second);
                return UnitValue.INSTANCE;
            case 13:
                HomeNavigator.addToList(LambdaSingletons.FooterContent);
                return UnitValue.INSTANCE;
            case 14:
                List list = AppScreens.feedbackTypes;
                return UnitValue.INSTANCE;
            case 15:
                TaskStore taskStore = TaskStore.INSTANCE;
                TaskStore.markActivityRead(null);
                return UnitValue.INSTANCE;
            case 16:
                HomeNavigator.addToList(LambdaSingletons.BodyContent);
                return UnitValue.INSTANCE;
            case 17:
                HomeNavigator.addToList(LambdaSingletons.HeaderContent);
                return UnitValue.INSTANCE;
            case 18:
                HomeNavigator.addToList(LambdaSingletons.RowContent);
                return UnitValue.INSTANCE;
            case 19:
                HomeNavigator.addItem(ConstantTag.fifth);
                return UnitValue.INSTANCE;
            case 20:
                HomeNavigator.addToList(LambdaSingletons.ColumnContent);
                return UnitValue.INSTANCE;
            case 21:
                HomeNavigator.addItem(ConstantTag.third);
                return UnitValue.INSTANCE;
            case 22:
                HomeNavigator.addToList(LambdaSingletons.EmptyContent);
                return UnitValue.INSTANCE;
            case 23:
                HomeNavigator.openMain();
                return UnitValue.INSTANCE;
            case 24:
                HomeNavigator.addToList(new EmptyItem());
                return UnitValue.INSTANCE;
            case 25:
                HomeNavigator.addToList(LambdaSingletons.FooterContent);
                return UnitValue.INSTANCE;
            case 26:
                HomeNavigator.addItem(new FilterState(null));
                return UnitValue.INSTANCE;
            case 27:
                // The saved weekStart and DateUtils.firstDayOfWeek are written together so they
                // stay equal. Id 27 sets both to 1 and id 28 sets both to 2.
                Settings.putInt2("weekStart", 1);
                DateUtils.firstDayOfWeek = 1;
                return UnitValue.INSTANCE;
            case 28:
                Settings.putInt2("weekStart", 2);
                DateUtils.firstDayOfWeek = 2;
                return UnitValue.INSTANCE;
            default:
                // Any unlisted id, including negatives, adds ConstantTag.first.
                HomeNavigator.addItem(ConstantTag.first);
                return UnitValue.INSTANCE;
        }
    }
}
