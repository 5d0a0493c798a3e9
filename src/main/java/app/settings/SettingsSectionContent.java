package app.settings;

import base.UnitValue;
import w3.Action;
import w3.BinaryFunction;
import lambdas.ComposableLambdas;
import runtime.ComposeInternals;
import runtime.StateHolder;
import runtime.UiComposer;
import scopes.AuthNavigator;
import app.screens.ModalSheetLambda;
import widgets.DividerView;

/**
 * Content of a modal sheet whose dismiss or confirm callback is a remembered TrashDeleteAction.
 */
public final class SettingsSectionContent implements BinaryFunction {

    public final Integer i;
    public final AuthNavigator scope;
    public final String str1;
    public final String str2;
    public final Action action;
    public final StateHolder slot1;
    public final StateHolder slot2;
    public final StateHolder slot3;
    public final StateHolder slot4;
    public final StateHolder slot5;
    public final StateHolder slot6;
    public final StateHolder slot7;
    public final StateHolder slot8;
    public final String str3;

    public SettingsSectionContent(Integer num, AuthNavigator authNavigator, String str, String str2, Action action, StateHolder mutableState, StateHolder mutableState2, StateHolder mutableState3, StateHolder mutableState4, StateHolder mutableState5, StateHolder mutableState6, StateHolder mutableState7, StateHolder mutableState8, String str3) {
        this.i = num;
        this.scope = authNavigator;
        this.str1 = str;
        this.str2 = str2;
        this.action = action;
        this.slot1 = mutableState;
        this.slot2 = mutableState2;
        this.slot3 = mutableState3;
        this.slot4 = mutableState4;
        this.slot5 = mutableState5;
        this.slot6 = mutableState6;
        this.slot7 = mutableState7;
        this.slot8 = mutableState8;
        this.str3 = str3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UiComposer composer = (UiComposer) object;
        if ((((Number) object2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        composer.startReplaceableGroup(-1224400529);
        // The callback is rebuilt only when i, the scope instance, str1, str2 or action changes.
        // The eight StateHolder slots are not compared. Passing different holders alone therefore
        // keeps the old callback and its old holders.
        boolean zChanged = composer.changed(this.i) | composer.changedInstance(this.scope) | composer.changed(this.str1);
        String str = this.str2;
        boolean zChanged2 = zChanged | composer.changed(str) | composer.changed(this.action);
        Object remembered = composer.rememberedValue();
        if (zChanged2 || remembered == ComposeInternals.EMPTY) {
            // TrashDeleteAction receives str2 before str1, which is the reverse of this class's
            // constructor order.
            TrashDeleteAction trashDeleteAction = new TrashDeleteAction(this.i, this.scope, str, this.str1, this.action, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7, this.slot8);
            composer.updateRememberedValue(trashDeleteAction);
            remembered = trashDeleteAction;
        }
        Action action2 = (Action) remembered;
        composer.endGroup(false);
        String str2 = this.str3;
        // str3 is not part of the remembered key. It reaches the sheet body through a fresh lambda
        // on each composition.
        DividerView.ModalSheet(action2, null, false, null, null, null, ComposableLambdas.composableLambda(1122314422, new ModalSheetLambda(str2, 1), composer), composer, 805306368, 510);
        return UnitValue.INSTANCE;
    }
}
