package app.pin

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.PinSuccessAnimation
import app.onboarding.showLogo
import app.screens.currentColors
import app.settings.KeypadActions
import kotlin.math.PI
import kotlin.math.sin

private val ErrorRed = Color(0xFFE5484D)

/**
 * The 4-digit PIN keypad of the sign-in steps and the lock: [title], then [subtitle] (red when
 * [isError]), four dots and the keys. The fourth digit hands the PIN to [onPinComplete]; the dots are
 * cleared after it, and a PIN it refuses (false) shakes them. With [showBiometric], the free key left
 * of 0 is the fingerprint one and runs [onBiometric].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PinKeyboard(
    title: String,
    subtitle: String?,
    isError: Boolean,
    showBiometric: Boolean = false,
    onBiometric: (() -> Unit)? = null,
    onPinComplete: (String) -> Boolean,
) {
    val view: View = LocalView.current
    val scope = rememberCoroutineScope()
    val colors = currentColors()
    val pin = remember { mutableStateOf("") }
    // True from the fourth digit until the PIN was checked and cleared; keys do nothing meanwhile.
    val checking = remember { mutableStateOf(false) }
    // Refused PINs; each one shakes the dots once.
    val refused = remember { mutableIntStateOf(0) }
    val shake = remember { Animatable(0f) }
    LaunchedEffect(refused.intValue) { PinSuccessAnimation(shake, refused) }

    Column(Modifier.fillMaxWidth().padding(horizontal = 22.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(12.dp))
        showLogo(56f, Modifier)
        Spacer(Modifier.height(20.dp))
        Text(title, color = colors.text, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        if (subtitle != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                subtitle,
                color = if (isError) ErrorRed else colors.secondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
        Spacer(Modifier.height(28.dp))
        // Two swings left and right while the shake runs from 0 to 1.
        Row(
            Modifier.offset(x = (sin(shake.value * 4 * PI.toFloat()) * 12f).dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            repeat(4) { i ->
                val filled = i < pin.value.length
                Box(
                    Modifier.size(16.dp).clip(CircleShape)
                        .background(if (filled) colors.accent else Color.Transparent)
                        .border(2.dp, if (filled) colors.accent else colors.separator, CircleShape)
                )
            }
        }
        Spacer(Modifier.height(32.dp))
        val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "⌫"))
        for (row in rows) {
            Row(horizontalArrangement = Arrangement.spacedBy(22.dp)) {
                for (key in row) {
                    val biometricKey = key.isEmpty() && showBiometric && onBiometric != null
                    val onClick: () -> Unit = when {
                        biometricKey -> onBiometric!!
                        key.isEmpty() -> ({})
                        key == "⌫" -> ({ if (!checking.value) pin.value = pin.value.dropLast(1) })
                        // KeypadActions kind 3: appends the digit and checks the PIN at the fourth.
                        else -> KeypadActions(
                            key, view, scope,
                            checking as MutableState<Any?>, pin as MutableState<Any?>,
                            onPinComplete, refused
                        )
                    }
                    Box(
                        Modifier.size(72.dp).clip(CircleShape)
                            .background(if (key.isEmpty() || key == "⌫") Color.Transparent else colors.surface)
                            .clickable(enabled = key.isNotEmpty() || biometricKey, onClick = onClick),
                        contentAlignment = Alignment.Center
                    ) {
                        if (biometricKey) {
                            Icon(Icons.Filled.Fingerprint, "Biometria", Modifier.size(32.dp), tint = colors.accent)
                        } else {
                            Text(key, color = colors.text, fontSize = 26.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                }
            }
            Spacer(Modifier.height(14.dp))
        }
    }
}
