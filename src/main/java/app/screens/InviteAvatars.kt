package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Person

/**
 * The trailing part of the settings "Amigos" row (ScreenComposables section 0): while friend
 * requests wait, the avatars of up to three of the people asking and the count in a red pill;
 * otherwise the row's usual arrow. Handed to the row as a composable lambda (composer, changed).
 */
class InviteAvatars(private val count: Int, private val invites: List<Person>) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Badge() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Badge() {
        val colors = currentColors()
        if (count <= 0) {
            Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = colors.secondary)
            return
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(horizontalArrangement = Arrangement.spacedBy((-8).dp)) {
                for (person in invites.take(3)) {
                    UiComponents.avatar(person.name, person.color, 26.dp)
                }
            }
            Text(
                count.toString(),
                Modifier.padding(start = 6.dp).clip(CircleShape).background(ColorPalette.Red).padding(horizontal = 8.dp, vertical = 2.dp),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
