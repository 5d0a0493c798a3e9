/*
 * Renders the sign-up step body inside an animated content container, choosing by the step index
 * `it`: 0 shows the optional name field, the WhatsApp field and a Próximo button, 1 the PIN
 * creation keypad, and every other value the PIN confirmation keypad. Each branch opens a replace
 * group with its own key, builds a full-size vertically scrolling column node, emits its children
 * and closes node and group in reverse order. Callbacks are kept in the composer's remembered
 * slots so later passes reuse them. All values flow through the MutableState holders given to the
 * constructor; passwordState's text feeds the red message in step 0 and the keypad text in steps 1
 * and 2.
 */
@file:OptIn(InternalComposeApi::class)

package app.onboarding

import android.view.View
import app.screens.ActionHandler
import app.screens.ColorPalette
import app.screens.UiComponents
import adapters.Foundation
import adapters.Material3
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the sign-up step container. Step 0 asks for name and WhatsApp number,
 * step 1 creates the 4-digit PIN and any other step confirms it.
 */
class SignUpStepContent2(
    val showNameField: Boolean,
    val phoneValid: Boolean,
    val scope: CoroutineScope,
    val view: View,
    val nameState: MutableState<String>,
    val phoneState: MutableState<String>,
    val passwordState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
    val navigator: MutableIntState,
    val confirmState: MutableState<String?>
) : (AnimatedContentScope, Int, Composer, Int) -> Unit {
    /**
     * it is the current step; 0 and 1 are matched exactly and any other number, including
     * negatives, reaches the confirm branch.
     */
    override fun invoke(scope: AnimatedContentScope, it: Int, content: Composer, extra: Int) {
        if (it != 0) {
            if (it != 1) {
                // Each branch uses a different group key so the composer does not mix up slots
                // when the step changes.
                content.startReplaceGroup(-692859292)
                // The scroll state is remembered inside this branch's group, so each step keeps
                // its own scroll position.
                val moduleClassLoader = Modifier.fillMaxSize().verticalScroll(Foundation.rememberScrollState(content), true)
                val box = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, content, 48)
                val i = content.compoundKeyHash
                val q = content.currentCompositionLocalMap
                val h = UiNodes.materializeModifier(content, moduleClassLoader)
                val function0 = UiNodes.Constructor
                // Must be matched by the endNode call before this group closes; children emitted
                // in between belong to this column.
                content.startReusableNode()
                if (content.inserting) {
                    content.createNode(function0)
                } else {
                    content.useNode()
                }
                UiNodes.set(content, box, UiNodes.SetMeasurePolicy)
                UiNodes.set(content, q, UiNodes.SetResolvedCompositionLocals)
                val functionK = UiNodes.SetCompositeKeyHash
                if (content.inserting || content.rememberedValue() != i) {
                    UiNodes.setCompositeKeyHash(i, content, i, functionK)
                }
                UiNodes.set(content, h, UiNodes.SetModifier)
                // Read before the remember group and passed as the keypad's second argument.
                val confirmVal = this.passwordState.value
                content.startReplaceGroup(-1224400529)
                // Kotlin's or does not short-circuit, so every changed check runs on every pass
                // and the composer's slots stay in the same order.
                val b = content.changedInstance(this.scope) or content.changed(this.showNameField)
                val zI = content.changedInstance(this.view)
                val v = this.scope
                var vL = content.rememberedValue()
                // A new ConfirmStepHandler is built and stored with updateRememberedValue only when a check is true
                // or rememberedValue() returns Composer.Empty. Otherwise the stored one is reused.
                if (b or zI || vL == Composer.Empty) {
                    vL = ConfirmStepHandler(this.confirmState, this.passwordState, this.navigator, v, this.loadingState, this.showNameField, this.view, this.phoneState, this.nameState)
                    content.updateRememberedValue(vL)
                }
                content.endReplaceGroup()
                // Unlike step 1, the third argument is fixed to true here.
                ContentLambda("Confirme a senha", confirmVal, true, false, null, vL as (String) -> Boolean, 390, 24).invoke(content, 390)
                content.endNode()
                // The node is ended before the group, the reverse of the order they were opened.
                content.endReplaceGroup()
            } else {
                // Step 1: PIN creation.
                content.startReplaceGroup(-692875749)
                val moduleClassLoaderD = Modifier.fillMaxSize().verticalScroll(Foundation.rememberScrollState(content), true)
                val box2 = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, content, 48)
                val i2 = content.compoundKeyHash
                val q2 = content.currentCompositionLocalMap
                val h2 = UiNodes.materializeModifier(content, moduleClassLoaderD)
                val function02 = UiNodes.Constructor
                content.startReusableNode()
                if (content.inserting) {
                    content.createNode(function02)
                } else {
                    content.useNode()
                }
                UiNodes.set(content, box2, UiNodes.SetMeasurePolicy)
                UiNodes.set(content, q2, UiNodes.SetResolvedCompositionLocals)
                val functionK2 = UiNodes.SetCompositeKeyHash
                if (content.inserting || content.rememberedValue() != i2) {
                    UiNodes.setCompositeKeyHash(i2, content, i2, functionK2)
                }
                UiNodes.set(content, h2, UiNodes.SetModifier)
                val confirmVal2 = this.passwordState.value
                // A null passwordState shows the hint line. Any message replaces it and, at the
                // same time, turns the third keypad argument true.
                val confirmVal3 = confirmVal2 ?: "Para desbloquear o app com segurança"
                content.startReplaceGroup(-1746271574)
                var vL3 = content.rememberedValue()
                // Built only when rememberedValue() returns Composer.Empty, so later passes reuse the first
                // ActionHandler.
                if (vL3 == Composer.Empty) {
                    // Only the state holders are captured, so reusing the first ActionHandler
                    // still sees the current values through them.
                    vL3 = ActionHandler(this.passwordState, this.confirmState, this.navigator, 1)
                    content.updateRememberedValue(vL3)
                }
                content.endReplaceGroup()
                ContentLambda("Crie uma senha de 4 dígitos", confirmVal3, this.passwordState.value != null, false, null, vL3 as (String) -> Boolean, 196614, 24).invoke(content, 196614)
                content.endNode()
                content.endReplaceGroup()
            }
        } else {
            // Step 0: the form for name and WhatsApp number.
            content.startReplaceGroup(-692920686)
            val modifier = Modifier
            val moduleClassLoaderD2 = Modifier.fillMaxSize().verticalScroll(Foundation.rememberScrollState(content), true)
            // Unlike the keypad steps, children here are aligned to the start edge.
            val box3 = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, content, 0)
            val i3 = content.compoundKeyHash
            val q3 = content.currentCompositionLocalMap
            val h3 = UiNodes.materializeModifier(content, moduleClassLoaderD2)
            val function03 = UiNodes.Constructor
            content.startReusableNode()
            if (content.inserting) {
                content.createNode(function03)
            } else {
                content.useNode()
            }
            UiNodes.set(content, box3, UiNodes.SetMeasurePolicy)
            UiNodes.set(content, q3, UiNodes.SetResolvedCompositionLocals)
            val functionK3 = UiNodes.SetCompositeKeyHash
            if (content.inserting || content.rememberedValue() != i3) {
                UiNodes.setCompositeKeyHash(i3, content, i3, functionK3)
            }
            UiNodes.set(content, h3, UiNodes.SetModifier)
            titleSection("Complete seu cadastro", "Só mais um detalhe para proteger sua conta.", content, 54, 0)
            Foundation.Spacer(content, modifier.height(24.dp))
            // An inner column padded 22dp on each side holds the fields; it reuses the outer
            // column's node constructor and key-hash setter.
            val moduleClassLoaderH = modifier.padding(horizontal = 22.dp)
            val box4 = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, content, 0)
            val i4 = content.compoundKeyHash
            val q4 = content.currentCompositionLocalMap
            val h4 = UiNodes.materializeModifier(content, moduleClassLoaderH)
            content.startReusableNode()
            if (content.inserting) {
                content.createNode(function03)
            } else {
                content.useNode()
            }
            UiNodes.set(content, box4, UiNodes.SetMeasurePolicy)
            UiNodes.set(content, q4, UiNodes.SetResolvedCompositionLocals)
            if (content.inserting || content.rememberedValue() != i4) {
                UiNodes.setCompositeKeyHash(i4, content, i4, functionK3)
            }
            UiNodes.set(content, h4, UiNodes.SetModifier)
            // Wrapping the optional name field in its own group keeps the following slots in the
            // same place whether or not it is shown.
            content.startReplaceGroup(-45188364)
            if (this.showNameField) {
                UiComponents.fieldLabel("Seu nome", content, 6)
                val value = this.nameState.value
                content.startReplaceGroup(5004770)
                var vL2 = content.rememberedValue()
                // Built once and kept: a later pass with a different nameState holder still uses
                // the StateUpdater built with the first.
                if (vL2 == Composer.Empty) {
                    vL2 = StateUpdater(this.nameState, 1)
                    content.updateRememberedValue(vL2)
                }
                content.endReplaceGroup()
                OnboardingComponents.textField(value, vL2 as (String) -> Unit, "Nome e sobrenome", KeyboardType.Text, ImeAction.Next, null, null, null, content, 28080, 224)
                Foundation.Spacer(content, modifier.height(16.dp))
            }
            content.endReplaceGroup()
            UiComponents.fieldLabel("WhatsApp com DDD", content, 6)
            // The group is opened before the phone value is read, and it reuses the key of the
            // name field's remember group.
            content.startReplaceGroup(5004770)
            val value3 = this.phoneState.value
            var vL4 = content.rememberedValue()
            if (vL4 == Composer.Empty) {
                vL4 = StateUpdater(this.phoneState, 2)
                content.updateRememberedValue(vL4)
            }
            content.endReplaceGroup()
            OnboardingComponents.textField(value3, vL4 as (String) -> Unit, "(85) 99999-9999", KeyboardType.Phone, ImeAction.Done, null, null, null, content, 28080, 224)
            content.startReplaceGroup(-45172431)
            // The message line is only emitted while passwordState holds text.
            if (this.passwordState.value != null) {
                val value5 = this.passwordState.value!!
                Material3.Text(value5, modifier.padding(start = 18.dp, top = 8.dp), ColorPalette.Red.value.toLong(), UiUnits.sp(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 3504, 0, 131056)
            }
            content.endReplaceGroup()
            Foundation.Spacer(content, modifier.height(18.dp))
            val value7 = this.phoneState.value
            // Only digit characters are counted, so formatting is ignored; for example "(85)
            // 99999-9999" counts 11 digits and "(85) 9999-999" counts 9.
            var i5 = 0
            val end = value7.length
            for (number in 0 until end) {
                if (Character.isDigit(value7[number])) {
                    i5++
                }
            }
            // Enabled once the number has at least 10 digits, the name (if asked) has 2+ characters and nothing is loading
            val z = (i5 >= 10 && (!this.showNameField || this.nameState.value.trim().length >= 2)) && !this.loadingState.value
            content.startReplaceGroup(-1224400529)
            // The checks run in the order phoneValid, scope, showNameField, view; or evaluates
            // each of them on every pass.
            val b2 = content.changed(this.phoneValid) or content.changedInstance(this.scope)
            val coroutineScope = this.scope
            val flagZ = this.showNameField
            val phone = b2 or content.changed(flagZ)
            val zI2 = content.changedInstance(this.view)
            val name = this.nameState
            var vL6 = content.rememberedValue()
            if (phone or zI2 || vL6 == Composer.Empty) {
                // Rebuilt when phoneValid, scope, showNameField or view change; the state holders
                // are passed as references, so their current values stay visible to it.
                vL6 = ClearAndLaunchAction(this.phoneValid, this.passwordState, this.navigator, coroutineScope, this.loadingState, flagZ, this.view, this.phoneState, name)
                content.updateRememberedValue(vL6)
            }
            content.endReplaceGroup()
            // z only controls whether the button is enabled. ClearAndLaunchAction still receives
            // phoneValid separately.
            UiComponents.primaryButton("Próximo", null, z, null, vL6 as () -> Unit, content, 6, 26)
            // The first endNode closes the padded inner column, the second the scrolling outer
            // column, then the step group is closed.
            content.endNode()
            content.endNode()
            content.endReplaceGroup()
        }
    }
}
