package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.TaskStore
import app.screens.currentColors

/**
 * Pops up the newest unread entry of the activity feed (announcements, the welcome note) that came in
 * at or after [since], the time the root screen appeared; older entries stay in the feed only.
 * Tapping the card marks it read, which lets the next one show.
 */
@Composable
fun EventOverlay(since: Long) {
    // Read so the overlay recomposes on every store change.
    val version by TaskStore.version.collectAsState()
    version.toInt()
    val event = if (since <= 0L) null else TaskStore.activities.firstOrNull { !it.read && it.date >= since }
    Box(Modifier.fillMaxSize().statusBarsPadding().padding(horizontal = 16.dp, vertical = 12.dp), contentAlignment = Alignment.TopCenter) {
        AnimatedVisibility(
            visible = event != null,
            enter = fadeIn() + slideInVertically { -it },
            exit = fadeOut() + slideOutVertically { -it }
        ) {
            if (event != null) {
                val shape = RoundedCornerShape(18.dp)
                Column(
                    Modifier.fillMaxWidth()
                        .clip(shape)
                        .background(currentColors().surface)
                        .border(0.5.dp, currentColors().separator, shape)
                        .clickable { TaskStore.markActivityRead(event.id) }
                        .padding(16.dp)
                ) {
                    Text(event.title, color = currentColors().text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    if (event.body.isNotEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        Text(event.body, color = currentColors().secondary, fontSize = 14.sp)
                    }
                }
            }
        }
    }
}
