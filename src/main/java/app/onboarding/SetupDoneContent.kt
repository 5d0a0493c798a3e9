/*
 * Draws one of two composable bodies chosen by kind: 0 emits a single password-reset instruction
 * text, and any other value builds a full-width column with a top spacer, a success hero icon, a
 * bold title and a centered subtitle. The column follows the composer's node protocol in a fixed
 * order: start a reusable node, create or reuse it, set measure policy, composition locals, key
 * hash and modifier, emit the children, then end the node. The companion keeps one shared instance
 * of each body.
 */
@file:OptIn(InternalComposeApi::class)

package app.onboarding

import app.keys.BoardIcons
import app.screens.AppTheme
import app.screens.UiComponents
import adapters.Foundation
import adapters.Material3
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Two composable bodies sharing one class; [kind] selects which one is drawn. */
class SetupDoneContent(val kind: Int) : (Composer, Int) -> Unit {

    /**
     * Both branches take the skipToGroupEnd() path instead of drawing when bits 0–1 of obj2 equal 2 and skipping is
     * true. For example, obj2 = 6 passes the mask test and obj2 = 7 does not.
     */
    override fun invoke(obj: Composer, obj2: Int) {
        // Only kind 0 gives the reset text; 1, 2 or a negative value all take the column branch.
        when (this.kind) {
            0 -> {
                val r = obj
                if ((obj2 and 3) == 2 && r.skipping) {
                    r.skipToGroupEnd()
                } else {
                    Material3.Text("Para redefinir a senha, saia e use “Esqueci minha senha” ao entrar com seu e-mail.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, r, 6, 0, 131070)
                }
            }
            else -> {
                val r = obj
                if ((obj2 and 3) == 2 && r.skipping) {
                    r.skipToGroupEnd()
                } else {
                    // The bare Modifier is kept separately so the spacers and subtitle padding are
                    // built from it, and fillMaxWidth applies only to the column node.
                    val modifier = Modifier
                    val modifierE = modifier.fillMaxWidth(1.0f)
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, r, 48)
                    val i = r.compoundKeyHash
                    val t = r.currentCompositionLocalMap
                    val modifierC = UiNodes.materializeModifier(r, modifierE)
                    val function0 = UiNodes.Constructor
                    // Must be paired with the endNode call at the end of this branch; everything
                    // emitted in between becomes a child of this column.
                    r.startReusableNode()
                    // On first composition the node is created with the constructor; on later
                    // passes the existing node is reused.
                    if (r.inserting) {
                        r.createNode(function0)
                    } else {
                        r.useNode()
                    }
                    UiNodes.set(r, columnPolicy, UiNodes.SetMeasurePolicy)
                    UiNodes.set(r, t, UiNodes.SetResolvedCompositionLocals)
                    val q = UiNodes.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the stored value differs
                    // from the current compoundKeyHash.
                    if (r.inserting || r.rememberedValue() != i) {
                        UiNodes.setCompositeKeyHash(i, r, i, q)
                    }
                    UiNodes.set(r, modifierC, UiNodes.SetModifier)
                    // 30 is used both for the top spacer height and the subtitle's horizontal
                    // padding, so changing it moves both.
                    val outerSpace = 30f
                    Foundation.Spacer(r, modifier.height(outerSpace.dp))
                    UiComponents.heroIcon(BoardIcons.successIcon(), 230, false, r, 48, 4)
                    // 10 separates the icon from the title and the title from the subtitle.
                    val innerSpace = 10f
                    Foundation.Spacer(r, modifier.height(innerSpace.dp))
                    Material3.Text("Tudo pronto! 🎉", null, AppTheme.colors(r).text.value.toLong(), UiUnits.sp(30), FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, r, 199686, 0, 131026)
                    Foundation.Spacer(r, modifier.height(innerSpace.dp))
                    val textColor = AppTheme.colors(r).secondary.value.toLong()
                    val fontSize = UiUnits.sp(15)
                    Material3.Text("Tudo pronto! Separamos algumas tarefas para você experimentar.", modifier.padding(horizontal = outerSpace.dp), textColor, fontSize, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, r, 3126, 0, 130544)
                    // Closes the column opened by startReusableNode above.
                    r.endNode()
                }
            }
        }
    }

    /**
     * Callers get the same two objects on every use instead of new instances.
     */
    companion object {
        @JvmField
        val resetPasswordText = SetupDoneContent(0)

        @JvmField
        val setupDoneScreen = SetupDoneContent(1)
    }
}
