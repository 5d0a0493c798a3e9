package app.onboarding

import android.view.View
import app.pin.UiUtils
import app.screens.ActionHandler
import app.screens.ColorPalette
import app.screens.UiComponents

/**
 * Content of the sign-up step container. Step 0 asks for name and WhatsApp number,
 * step 1 creates the 4-digit PIN and any other step confirms it.
 */
class SignUpStepContent2(
    val showNameField: Boolean,
    val phoneValid: Boolean,
    val scope: G3.v_2,
    val view: View,
    val nameState: V.X_2<String>,
    val phoneState: V.X_2<String>,
    val passwordState: V.X_2<String?>,
    val loadingState: V.X_2<Boolean>,
    val navigator: V.c0_2,
    val confirmState: V.X_2<String?>
) : (s.j_2, Int, V.o_2, Int) -> Unit {
    /**
     * `it` picks the step: 0 draws the name and phone form, 1 PIN creation, and any other value
     * the PIN confirmation.
     */
    override fun invoke(scope: s.j_2, it: Int, content: V.o_2, extra: Int) {
        if (it != 0) {
            if (it != 1) {
                content.X(-692859292)
                val moduleClassLoader = c1.q_2.D(androidx.compose.foundation.layout.d_2.c, c1.q_2.B(content), true)
                val box = A.v_2.a(A.j_2.c, h0.c_2.s, content, 48)
                val i = content.P
                val q = content.m()
                val h = h0.a_2.c(content, moduleClassLoader)
                val function0 = F0.h_2.b
                content.a0()
                if (content.O) {
                    content.l(function0)
                } else {
                    content.k0()
                }
                V.b_2.w(content, box, F0.h_2.e)
                V.b_2.w(content, q, F0.h_2.d)
                val functionK = F0.h_2.f
                if (content.O || content.L() != i) {
                    s.c_2.l(i, content, i, functionK)
                }
                V.b_2.w(content, h, F0.h_2.c)
                val confirmVal = this.passwordState.value
                content.X(-1224400529)
                // Uses `or` rather than `||`, so both check calls run on every pass even when the
                // first is already true.
                val b = content.i(this.scope) or content.h(this.showNameField)
                val zI = content.i(this.view)
                val v = this.scope
                var vL = content.L()
                // A new ConfirmStepHandler is built and stored with h0 only when a check is true
                // or L() returns V.k_2.a. Otherwise the stored one is reused.
                if (b or zI || vL == V.k_2.a) {
                    vL = ConfirmStepHandler(this.confirmState, this.passwordState, this.navigator, v, this.loadingState, this.showNameField, this.view, this.phoneState, this.nameState)
                    content.h0(vL)
                }
                content.p(false)
                UiUtils.pinEntry("Confirme a senha", confirmVal, true, false, null, vL as (String) -> Unit, content, 390, 24)
                content.p(true)
                content.p(false)
            } else {
                content.X(-692875749)
                val moduleClassLoaderD = c1.q_2.D(androidx.compose.foundation.layout.d_2.c, c1.q_2.B(content), true)
                val box2 = A.v_2.a(A.j_2.c, h0.c_2.s, content, 48)
                val i2 = content.P
                val q2 = content.m()
                val h2 = h0.a_2.c(content, moduleClassLoaderD)
                val function02 = F0.h_2.b
                content.a0()
                if (content.O) {
                    content.l(function02)
                } else {
                    content.k0()
                }
                V.b_2.w(content, box2, F0.h_2.e)
                V.b_2.w(content, q2, F0.h_2.d)
                val functionK2 = F0.h_2.f
                if (content.O || content.L() != i2) {
                    s.c_2.l(i2, content, i2, functionK2)
                }
                V.b_2.w(content, h2, F0.h_2.c)
                val confirmVal2 = this.passwordState.value
                // A null passwordState shows the hint line. Any message replaces it and, at the
                // same time, turns the third pinEntry argument true.
                val confirmVal3 = confirmVal2 ?: "Para desbloquear o app com segurança"
                content.X(-1746271574)
                var vL3 = content.L()
                // Built only when L() returns V.k_2.a, so later passes reuse the first
                // ActionHandler.
                if (vL3 == V.k_2.a) {
                    vL3 = ActionHandler(this.passwordState, this.confirmState, this.navigator, 1)
                    content.h0(vL3)
                }
                content.p(false)
                UiUtils.pinEntry("Crie uma senha de 4 dígitos", confirmVal3, this.passwordState.value != null, false, null, vL3 as (String) -> Unit, content, 196614, 24)
                content.p(true)
                content.p(false)
            }
        } else {
            content.X(-692920686)
            val modifier = h0.o_2.a
            val moduleClassLoaderD2 = c1.q_2.D(androidx.compose.foundation.layout.d_2.c, c1.q_2.B(content), true)
            val box3 = A.v_2.a(A.j_2.c, h0.c_2.r, content, 0)
            val i3 = content.P
            val q3 = content.m()
            val h3 = h0.a_2.c(content, moduleClassLoaderD2)
            val function03 = F0.h_2.b
            content.a0()
            if (content.O) {
                content.l(function03)
            } else {
                content.k0()
            }
            V.b_2.w(content, box3, F0.h_2.e)
            V.b_2.w(content, q3, F0.h_2.d)
            val functionK3 = F0.h_2.f
            if (content.O || content.L() != i3) {
                s.c_2.l(i3, content, i3, functionK3)
            }
            V.b_2.w(content, h3, F0.h_2.c)
            OnboardingComponents.header("Complete seu cadastro", "Só mais um detalhe para proteger sua conta.", content, 54, 0)
            A.c_2.b(content, androidx.compose.foundation.layout.d_2.g(modifier, 24f))
            val moduleClassLoaderH = androidx.compose.foundation.layout.c_2.h(modifier, 22f, 0.0f, 2)
            val box4 = A.v_2.a(A.j_2.c, h0.c_2.r, content, 0)
            val i4 = content.P
            val q4 = content.m()
            val h4 = h0.a_2.c(content, moduleClassLoaderH)
            content.a0()
            if (content.O) {
                content.l(function03)
            } else {
                content.k0()
            }
            V.b_2.w(content, box4, F0.h_2.e)
            V.b_2.w(content, q4, F0.h_2.d)
            if (content.O || content.L() != i4) {
                s.c_2.l(i4, content, i4, functionK3)
            }
            V.b_2.w(content, h4, F0.h_2.c)
            content.X(-45188364)
            // When showNameField is false, the name label, its field and the 16f gap after it are
            // all skipped.
            if (this.showNameField) {
                UiComponents.fieldLabel("Seu nome", content, 6)
                val value = this.nameState.value
                content.X(5004770)
                var vL2 = content.L()
                // Created once and then reused, like the phone setter below.
                if (vL2 == V.k_2.a) {
                    vL2 = StateSetter(this.nameState, 1)
                    content.h0(vL2)
                }
                content.p(false)
                OnboardingComponents.textField(value, vL2 as (String) -> Unit, "Nome e sobrenome", 1, 6, null, null, null, content, 28080, 224)
                A.c_2.b(content, androidx.compose.foundation.layout.d_2.g(modifier, 16f))
            }
            content.p(false)
            UiComponents.fieldLabel("WhatsApp com DDD", content, 6)
            content.X(5004770)
            val value3 = this.phoneState.value
            var vL4 = content.L()
            if (vL4 == V.k_2.a) {
                vL4 = StateSetter(this.phoneState, 2)
                content.h0(vL4)
            }
            content.p(false)
            OnboardingComponents.textField(value3, vL4 as (String) -> Unit, "(85) 99999-9999", 4, 7, null, null, null, content, 28080, 224)
            content.X(-45172431)
            // A non-null passwordState is drawn as danger-colored text under the phone field.
            if (this.passwordState.value != null) {
                val value5 = this.passwordState.value!!
                R.s1_2.b(value5, androidx.compose.foundation.layout.c_2.j(modifier, 18f, 8f, 0.0f, 0.0f, 12), ColorPalette.danger, c1.w_2.B(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, content, 3504, 0, 131056)
            }
            content.p(false)
            A.c_2.b(content, androidx.compose.foundation.layout.d_2.g(modifier, 18f))
            val value7 = this.phoneState.value
            // Only digits are counted, so brackets, spaces and dashes don't matter. "(85)
            // 99999-9999" has 15 characters but 11 digits and meets the 10-digit minimum, while
            // "(85) 9999-999" has 9 and does not.
            var i5 = 0
            val end = value7.length
            for (number in 0 until end) {
                if (Character.isDigit(value7[number])) {
                    i5++
                }
            }
            // Enabled once the number has at least 10 digits, the name (if asked) has 2+ characters and nothing is loading
            val z = (i5 >= 10 && (!this.showNameField || this.nameState.value.trim().length >= 2)) && !this.loadingState.value
            content.X(-1224400529)
            // Non-short-circuit `or` again, so all four check calls run on each pass.
            val b2 = content.h(this.phoneValid) or content.i(this.scope)
            val coroutineScope = this.scope
            val flagZ = this.showNameField
            val phone = b2 or content.h(flagZ)
            val zI2 = content.i(this.view)
            val name = this.nameState
            var vL6 = content.L()
            // The handler captures phoneValid, scope, showNameField and view, so it is replaced
            // whenever one of their checks is true. The name, phone and loading states are passed
            // as the state objects themselves.
            if (phone or zI2 || vL6 == V.k_2.a) {
                vL6 = NextClickHandler(this.phoneValid, this.passwordState, this.navigator, coroutineScope, this.loadingState, flagZ, this.view, this.phoneState, name)
                content.h0(vL6)
            }
            content.p(false)
            // z only controls whether the button is enabled. NextClickHandler still receives
            // phoneValid separately.
            UiComponents.primaryButton("Próximo", null, z, null, vL6 as () -> Unit, content, 6, 26)
            content.p(true)
            content.p(true)
            content.p(false)
        }
    }
}
