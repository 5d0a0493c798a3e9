/*
 * Holds the shared building blocks the screens draw with. Each of them reads the current theme
 * through currentColors every time it is composed, so a theme change repaints it. The main members
 * take ordinary composable parameters with defaults and are exposed as statics. The overloads at
 * the end take a Composer with changed and default flags. Each default bit becomes the value the
 * matching main member would use by default, and the call then runs through explicit. menuRow and
 * selectField draw through listItem, and toggleSwitch draws through settingRow. pressClickable,
 * outside the object, gives the shrink-on-press tap that pressable returns.
 */
package app.screens

import app.model.Person
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's shared building blocks (rows, sections, headers, buttons), drawn with Material3 in the
 * theme's colors. Each member is a composable; Java callers reach it with composer and flags
 * (…, Composer, int changed, int default). Compiled-form Kotlin callers, which cannot call a
 * composable with an explicit composer, use the overloads at the end (same name, JVM name …C).
 */
object UiComponents {
    /** Bottom padding that keeps the last row of a list clear of the dock. */
    @JvmField
    val listPadding = PaddingValues(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 120.dp)

    /** A thin separator line; indent is the start inset in dp (past a row's icon). */
    @JvmStatic
    @Composable
    fun divider(indent: Float = 0f) {
        HorizontalDivider(modifier = Modifier.padding(start = indent.dp), thickness = 0.5.dp, color = currentColors().separator)
    }

    /** The gap between two sections of a settings list. */
    @JvmStatic
    @Composable
    fun sectionDivider() {
        // A fixed 12 dp, whereas gap takes its height from the caller.
        Spacer(Modifier.height(12.dp))
    }

    /** A vertical gap of size dp. */
    @JvmStatic
    @Composable
    fun gap(size: Int = 8) {
        // size is read as dp, so gap() gives 8 dp and gap(24) gives 24 dp.
        Spacer(Modifier.height(size.dp))
    }

    /**
     * A tappable row: icon, title, an optional subtitle under it, an optional value at the end (then
     * the trailing content), and a chevron when there is neither. tint colors the icon (accent when
     * null); danger draws the title in red.
     */
    @JvmStatic
    @JvmName("listItem")
    @Composable
    fun listItem(
        icon: ImageVector?,
        title: String,
        subtitle: String? = null,
        value: String? = null,
        tint: Color? = null,
        danger: Boolean = false,
        trailing: (@Composable () -> Unit)? = null,
        action: () -> Unit,
    ) {
        val colors = currentColors()
        // The whole row is the click target. Padding comes after clickable, so taps on the padded
        // margin also run action.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = action).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                // danger takes precedence over tint, then tint, then the accent; with danger true
                // and a blue tint the icon is still red.
                Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = if (danger) ColorPalette.Red else tint ?: colors.accent)
                // The 14 dp spacer appears only with an icon, so a row without an icon starts its
                // text right at the 16 dp row padding.
                Spacer(Modifier.width(14.dp))
            }
            // The weighted column takes all the width left over by the icon and the end parts, so
            // a long title wraps instead of pushing the value or chevron off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = if (danger) ColorPalette.Red else colors.text, fontSize = 16.sp)
                if (subtitle != null) {
                    Text(subtitle, color = colors.secondary, fontSize = 13.sp)
                }
            }
            if (value != null) Text(value, color = colors.secondary, fontSize = 15.sp)
            // A trailing composable is always drawn when given, even next to a value. Without one,
            // the chevron appears only when value is null, so a row with a value and no trailing
            // ends with the value alone.
            when {
                trailing != null -> trailing()
                value == null -> Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = colors.secondary)
            }
        }
    }

    /** A row with the same look as listItem that opens a menu or picker; tint colors the icon. */
    @JvmStatic
    @JvmName("menuRow")
    @Composable
    fun menuRow(
        icon: ImageVector?,
        title: String,
        subtitle: String? = null,
        value: String? = null,
        tint: Color? = null,
        danger: Boolean = false,
        trailing: (@Composable () -> Unit)? = null,
        action: () -> Unit,
    ) = listItem(icon, title, subtitle, value, tint, danger, trailing, action)

    /** A row with a switch at the end; tapping the row flips it too. */
    @JvmStatic
    @Composable
    fun settingRow(
        icon: ImageVector?,
        title: String,
        subtitle: String? = null,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Any?,
    ) {
        val colors = currentColors()
        // A tap on the row passes the negation of checked, and the row keeps no state of its own.
        // The caller must store the new value and pass it back as checked, or the switch snaps
        // back.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onCheckedChange(!checked) }.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = colors.accent)
                Spacer(Modifier.width(14.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = colors.text, fontSize = 16.sp)
                if (subtitle != null) {
                    Text(subtitle, color = colors.secondary, fontSize = 13.sp)
                }
            }
            // The switch hands its new value to the same callback as the row tap; the callback's
            // return value is ignored on both paths.
            Switch(
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                colors = SwitchDefaults.colors(checkedTrackColor = colors.accent),
            )
        }
    }

    /** settingRow under the name the settings list uses. */
    @JvmStatic
    @Composable
    fun toggleSwitch(
        icon: ImageVector?,
        title: String,
        subtitle: String? = null,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Any?,
    ) = settingRow(icon, title, subtitle, checked, onCheckedChange)

    /** A choice in a single-choice list: a radio button, a title and an optional description. */
    @JvmStatic
    @Composable
    fun selectableRow(
        title: String,
        subtitle: String?,
        selected: Boolean,
        icon: ImageVector? = null,
        onClick: () -> Unit,
    ) {
        val colors = currentColors()
        // The row and the radio button share one onClick, so a tap on either does the same thing;
        // the selected flag comes only from the caller.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = colors.accent)
                Spacer(Modifier.width(14.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = colors.text, fontSize = 16.sp)
                if (subtitle != null) {
                    Text(subtitle, color = colors.secondary, fontSize = 13.sp)
                }
            }
            RadioButton(selected = selected, onClick = onClick)
        }
    }

    /** A rounded card holding a group of rows, with an optional title above and footer below. */
    @JvmStatic
    @Composable
    fun section(
        title: String? = null,
        footer: String? = null,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        val colors = currentColors()
        // The caller's modifier is applied first, then full width and the 16 dp side and 8 dp
        // vertical padding that separate stacked sections.
        Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            if (title != null) {
                // The title is upper-cased for display, so "Conta" is shown as "CONTA".
                Text(
                    title.uppercase(), color = colors.secondary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(start = 8.dp, bottom = 6.dp),
                )
            }
            // Clipping before the background rounds the card's 18 dp corners, and the rows drawn
            // inside are cut to the same shape, so a row's press highlight cannot spill over the
            // corners.
            Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(colors.surface)) {
                content()
            }
            if (footer != null) {
                Text(footer, color = colors.secondary, fontSize = 13.sp, modifier = Modifier.padding(start = 8.dp, top = 6.dp, end = 8.dp))
            }
        }
    }

    /** A card with a title, a subtitle and its content below them. */
    @JvmStatic
    @Composable
    fun sectionCard(
        title: String? = null,
        subtitle: String? = null,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        val colors = currentColors()
        // Unlike section, this card carries the rounding, the fill and a 16 dp inner padding
        // itself, and the title goes inside the card in the text color rather than above it.
        Column(modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(colors.surface).padding(16.dp)) {
            if (title != null) {
                Text(title, color = colors.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            }
            if (subtitle != null) {
                Text(subtitle, color = colors.secondary, fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp, bottom = 8.dp))
            }
            content()
        }
    }

    /** The header of a bottom sheet: close (X) at the start, the title, save (✓) at the end. */
    @JvmStatic
    @Composable
    fun sheetHeader(
        title: String,
        subtitle: String? = null,
        onClose: () -> Unit,
        saveEnabled: Boolean = true,
        onSave: () -> Unit,
    ) {
        val colors = currentColors()
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = "Fechar", tint = colors.secondary)
            }
            // The weighted column fills the space between the two buttons, so the title and
            // subtitle are centered between them.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(title, color = colors.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                if (subtitle != null) {
                    Text(subtitle, color = colors.secondary, fontSize = 13.sp)
                }
            }
            // When saveEnabled is false the button ignores taps and its check is drawn in the
            // secondary color instead of the accent.
            IconButton(onClick = onSave, enabled = saveEnabled) {
                Icon(Icons.Filled.Check, contentDescription = "Salvar", tint = if (saveEnabled) colors.accent else colors.secondary)
            }
        }
    }

    /** A screen's title bar with a close button at the start. */
    @JvmStatic
    @Composable
    fun titleBar(title: String, divider: Boolean = false, centered: Boolean = false, onClose: () -> Unit) {
        val colors = currentColors()
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = "Fechar", tint = colors.text)
            }
            // When centered, the 48 dp end padding offsets the close button at the start, so the
            // text is centered across the bar rather than in the space after the button; maxLines
            // keeps a long title to one line.
            Text(
                title, color = colors.text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1,
                textAlign = if (centered) TextAlign.Center else TextAlign.Start,
                modifier = Modifier.weight(1f).padding(end = if (centered) 48.dp else 0.dp),
            )
        }
        // The divider is drawn below the whole row at full width, with no indent.
        if (divider) {
            divider(0f)
        }
    }

    /** The accent-filled button of a screen. */
    @JvmStatic
    @Composable
    fun primaryButton(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        icon: ImageVector? = null,
        onClick: () -> Unit,
    ) {
        val colors = currentColors()
        // The caller's modifier comes first, then full width and a 52 dp height; the content color
        // is white, so the icon and the label are both white on the accent fill.
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().height(52.dp),
            enabled = enabled,
            shape = RoundedCornerShape(18.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colors.accent, contentColor = Color.White),
        ) {
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }

    /** A flat button in the accent color. */
    @JvmStatic
    @Composable
    fun textButton(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        icon: ImageVector? = null,
        onClick: () -> Unit,
    ) {
        TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = currentColors().accent)
                Spacer(Modifier.width(8.dp))
            }
            // Disabled text turns to the secondary color, but the icon above keeps the accent tint
            // in both states.
            Text(text, color = if (enabled) currentColors().accent else currentColors().secondary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }

    /** An icon button; tint defaults to the text color. */
    @JvmStatic
    @JvmName("iconButton")
    @Composable
    fun iconButton(
        icon: ImageVector,
        modifier: Modifier = Modifier,
        size: Float = 0f,
        tint: Color? = null,
        enabled: Boolean = true,
        contentDescription: String? = null,
        onClick: () -> Unit,
    ) {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            // A size of 0f, the default, or any negative value leaves the icon at its natural
            // size; 18f forces it to 18 dp.
            Icon(
                icon, contentDescription = contentDescription, tint = tint ?: currentColors().text,
                modifier = if (size > 0f) Modifier.size(size.dp) else Modifier,
            )
        }
    }

    /**
     * A round avatar: the initial of name on the gradient of the color key (an unknown key gets
     * the orange one); size in dp.
     */
    @JvmStatic
    @JvmName("avatar")
    @Composable
    fun avatar(name: String, color: String?, size: Dp, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
        // A null color key is passed to gradientFor as an empty string. The clip comes before the
        // gradient, so the fill is round.
        val base = modifier.size(size).clip(CircleShape).background(Brush.linearGradient(gradientFor(color ?: "")))
        // The circle is clickable only when onClick is given; otherwise it cannot be tapped.
        Box(modifier = if (onClick != null) base.clickable(onClick = onClick) else base, contentAlignment = Alignment.Center) {
            // The letter is the first character after trimming, upper-cased, so a blank name shows
            // no letter; the font scales with the circle, for example 40 dp gives 16.8 sp.
            Text(
                name.trim().take(1).uppercase(), color = Color.White,
                fontSize = (size.value * 0.42f).sp, fontWeight = FontWeight.SemiBold,
            )
        }
    }

    /** Up to [max] people of [items] as overlapping avatars of [size] dp. */
    @JvmStatic
    @Composable
    fun legend(items: List<*>, size: Float, max: Int) {
        // Negative spacing of a quarter of size makes the avatars overlap, for example size 24f
        // moves each one 6 dp over the previous one.
        Row(horizontalArrangement = Arrangement.spacedBy((-size / 4).dp)) {
            // Every item is cast to Person, so the list must hold Person objects only; take
            // returns the whole list when it has max items or fewer.
            items.take(max).forEach { val person = it as Person; avatar(person.name, person.color, size.dp) }
        }
    }

    /** The large centered message of an empty list: icon, title and a line under it. */
    @JvmStatic
    @Composable
    fun emptyState(icon: ImageVector, title: String, sub: String, compact: Boolean = false, topPadding: Int = 60) {
        val colors = currentColors()
        // compact replaces topPadding with a fixed 24 dp and shrinks the icon from 96 to 64 dp;
        // otherwise topPadding, 60 by default, is used as dp.
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 32.dp, end = 32.dp, top = if (compact) 24.dp else topPadding.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Color.Unspecified draws the image in its own colors instead of tinting it.
            Icon(icon, contentDescription = null, modifier = Modifier.size(if (compact) 64.dp else 96.dp), tint = Color.Unspecified)
            Spacer(Modifier.height(16.dp))
            Text(title, color = colors.text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(6.dp))
            Text(sub, color = colors.secondary, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }

    /** A card with an illustration, a title and a line of text (e.g. the day's agenda when empty). */
    @JvmStatic
    @Composable
    fun infoCard(icon: ImageVector, title: String, text: String, compact: Boolean = false, iconSize: Int = 120, topPadding: Int = 10) {
        val colors = currentColors()
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, top = topPadding.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // compact halves iconSize with integer division, so 120 gives 60 dp and 75 gives 37
            // dp.
            Icon(icon, contentDescription = null, modifier = Modifier.size(if (compact) (iconSize / 2).dp else iconSize.dp), tint = Color.Unspecified)
            Spacer(Modifier.height(12.dp))
            Text(title, color = colors.text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(4.dp))
            Text(text, color = colors.secondary, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }

    /** A large illustration of size dp, centered. */
    @JvmStatic
    @Composable
    fun heroIcon(icon: ImageVector, size: Int, compact: Boolean = false) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The same integer halving as infoCard: size 90 with compact draws at 45 dp.
            Icon(icon, contentDescription = null, modifier = Modifier.size(if (compact) (size / 2).dp else size.dp), tint = Color.Unspecified)
        }
    }

    /** A dismissable tip card, shown until the user closes it (remembered under key in seenTips). */
    @JvmStatic
    @Composable
    fun tipBanner(key: String, icon: ImageVector, title: String, text: String?, modifier: Modifier) {
        val colors = currentColors()
        // The outer padding comes before the clip, so the space around the card stays clear. The
        // 14 dp inner padding comes after the tinted background, which is the accent at 12% alpha,
        // so the content sits inside the card.
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clip(RoundedCornerShape(18.dp))
                .background(colors.accent.copy(alpha = 0.12f)).padding(14.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = colors.accent)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = colors.text, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                if (text != null) {
                    Text(text, color = colors.secondary, fontSize = 13.sp)
                }
            }
        }
    }

    /** The small label over a form field. */
    @JvmStatic
    @Composable
    fun fieldLabel(text: String) {
        Text(text, color = currentColors().secondary, fontSize = 13.sp, fontWeight = FontWeight.Medium, modifier = Modifier.padding(start = 18.dp, bottom = 6.dp))
    }

    /** A small centered line of secondary text. */
    @JvmStatic
    @Composable
    fun caption(text: String) {
        Text(text, color = currentColors().secondary, fontSize = 13.sp, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp))
    }

    /** The onboarding progress: step currentStep of totalSteps. */
    @JvmStatic
    @Composable
    fun progressBar(currentStep: Int, totalSteps: Int) {
        // The fraction is step over total, so step 2 of 5 fills 0.4 of the bar; a total of 0 gives
        // an empty bar instead of dividing by zero.
        LinearProgressIndicator(
            progress = { if (totalSteps > 0) currentStep.toFloat() / totalSteps else 0f },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).height(4.dp).clip(CircleShape),
            color = currentColors().accent,
            trackColor = currentColors().surface2,
        )
    }

    /**
     * A spinner of size dp in the accent color, with icon in its middle when given; as an overlay
     * it fills its box over a dimming scrim, covering what was drawn before it.
     */
    @JvmStatic
    @Composable
    fun loadingIndicator(icon: ImageVector? = null, size: Float = 40f, overlay: Boolean = true) {
        val colors = currentColors()
        // As an overlay the box fills the space it is given and dims it with the background color
        // at 60% alpha. Without the overlay the box only wraps the spinner.
        Box(
            modifier = if (overlay) Modifier.fillMaxSize().background(colors.background.copy(alpha = 0.6f)) else Modifier,
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(modifier = Modifier.size(size.dp), color = colors.accent, strokeWidth = 3.dp)
            if (icon != null) {
                // The icon is half the spinner's size, for example 20 dp inside the default 40,
                // and the Box centers it inside the ring.
                Icon(icon, contentDescription = null, modifier = Modifier.size((size * 0.5f).dp), tint = colors.accent)
            }
        }
    }

    /** A field that shows its value and opens a picker: icon, title, value and a drop-down arrow. */
    @JvmStatic
    @JvmName("selectField")
    @Composable
    fun selectField(
        icon: ImageVector?,
        title: String,
        label: String?,
        value: String?,
        tint: Color? = null,
        danger: Boolean = false,
        trailing: (@Composable () -> Unit)? = null,
        onOpen: () -> Unit,
    ) = listItem(icon, title, label, value, tint, danger, trailing ?: { Icon(Icons.Filled.ArrowDropDown, null, tint = currentColors().secondary) }, onOpen)

    /** The title over the day's agenda; day is the day's start (0 for today). */
    @JvmStatic
    @Composable
    fun agendaTitle(day: Long) {
        // A day of 0 stands for today and shows "Hoje"; any other value is formatted by
        // DateLabels.formatRelativeDay.
        Text(
            if (day == 0L) "Hoje" else app.model.DateLabels.formatRelativeDay(day),
            color = currentColors().text, fontSize = 20.sp, fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }

    /** modifier made pressClickable (compiled-form callers get the modifier back). */
    @JvmStatic
    @Composable
    fun pressable(modifier: Modifier = Modifier, haptic: Boolean = false, onClick: () -> Unit): Modifier =
        modifier.pressClickable(onClick = onClick)

    // ---- Explicit-composer forms for compiled-form Kotlin callers ----

    @Suppress("UNCHECKED_CAST")
    private fun explicit(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, 1)

    /**
     * explicit casts the composable lambda to a function of a Composer and an Int, then calls it
     * with the given composer and 1, so the body runs in the caller's composition. Bit 1 of
     * default marks indent as left out and gives 0f.
     */
    @JvmName("dividerC")
    fun divider(indent: Float, composer: Composer, changed: Int, default: Int) =
        explicit(composer) { divider(if (default and 1 != 0) 0f else indent) }

    /**
     * size arrives as a Float and becomes dp, and a null modifier becomes the plain Modifier; no
     * default bits are read, so the caller must pass every value.
     */
    @JvmName("avatarC")
    fun avatar(name: String, color: String?, size: Float, modifier: Modifier?, onClick: (() -> Unit)?, composer: Composer, changed: Int, default: Int) =
        explicit(composer) { avatar(name, color, size.dp, modifier ?: Modifier, onClick) }

    /**
     * Bit 4 marks enabled as left out and restores true: default 4 with enabled false still draws
     * an enabled button. A null modifier becomes Modifier.
     */
    @JvmName("primaryButtonC")
    fun primaryButton(text: String, modifier: Modifier?, enabled: Boolean, icon: ImageVector?, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
        explicit(composer) { primaryButton(text, modifier ?: Modifier, if (default and 4 != 0) true else enabled, icon, onClick) }

    /**
     * content takes a composer and a flag: it runs inside the section with the current composer
     * and 0, and its result is dropped.
     */
    @JvmName("sectionC")
    fun section(title: String?, footer: String?, modifier: Modifier?, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int) =
        explicit(composer) { section(title, footer, modifier ?: Modifier) { content(currentComposer, 0) } }

    /**
     * Bit 8 marks saveEnabled as left out and restores true, so the check is then active whatever
     * value was passed.
     */
    @JvmName("sheetHeaderC")
    fun sheetHeader(title: String, subtitle: String?, onClose: () -> Unit, saveEnabled: Boolean, onSave: () -> Unit, composer: Composer, changed: Int, default: Int) =
        explicit(composer) { sheetHeader(title, subtitle, onClose, if (default and 8 != 0) true else saveEnabled, onSave) }

    /**
     * A null action becomes a no-op lambda, so the row still takes taps but does nothing.
     */
    @JvmName("listItemC")
    fun listItem(
        icon: ImageVector?, title: String, subtitle: String?, value: String?, tint: Color?, danger: Boolean,
        trailing: (@Composable () -> Unit)?, action: (() -> Unit)?, composer: Composer, changed: Int, default: Int,
    ) = explicit(composer) { listItem(icon, title, subtitle, value, tint, danger, trailing, action ?: {}) }

    /**
     * Calls listItem directly, exactly as menuRow does.
     */
    @JvmName("menuRowC")
    fun menuRow(
        icon: ImageVector?, title: String, subtitle: String?, value: String?, tint: Color?, danger: Boolean,
        trailing: (@Composable () -> Unit)?, action: () -> Unit, composer: Composer, changed: Int, default: Int,
    ) = explicit(composer) { listItem(icon, title, subtitle, value, tint, danger, trailing, action) }

    /**
     * A null trailing gets selectField's drop-down arrow instead of the chevron; label is shown as
     * the subtitle line.
     */
    @JvmName("selectFieldC")
    fun selectField(
        icon: ImageVector?, title: String, label: String?, value: String?, tint: Color?, danger: Boolean,
        trailing: (@Composable () -> Unit)?, onOpen: () -> Unit, composer: Composer, changed: Int, default: Int,
    ) = explicit(composer) { selectField(icon, title, label, value, tint, danger, trailing, onOpen) }

    @JvmName("settingRowC")
    fun settingRow(icon: ImageVector?, title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Any?, composer: Composer, changed: Int, default: Int) =
        explicit(composer) { settingRow(icon, title, subtitle, checked, onCheckedChange) }

    /**
     * Bit 16 marks enabled as left out and restores true. A size of 0f keeps the icon at its
     * natural size.
     */
    @JvmName("iconButtonC")
    fun iconButton(
        icon: ImageVector, modifier: Modifier?, size: Float, tint: Color?, enabled: Boolean, contentDescription: String?,
        onClick: () -> Unit, composer: Composer, changed: Int, default: Int,
    ) = explicit(composer) { iconButton(icon, modifier ?: Modifier, size, tint, if (default and 16 != 0) true else enabled, contentDescription, onClick) }

    /**
     * Bit 1 marks size as left out and gives the 8 dp default.
     */
    @JvmName("gapC")
    fun gap(size: Int, composer: Composer, changed: Int, default: Int) = explicit(composer) { gap(if (default and 1 != 0) 8 else size) }

    /**
     * Takes no default flags, since fieldLabel has no optional parameters.
     */
    @JvmName("fieldLabelC")
    fun fieldLabel(text: String, composer: Composer, changed: Int) = explicit(composer) { fieldLabel(text) }

    /**
     * The default bits are not read, so compact and size are always used exactly as passed.
     */
    @JvmName("heroIconC")
    fun heroIcon(icon: ImageVector, size: Int, compact: Boolean, composer: Composer, changed: Int, default: Int) =
        explicit(composer) { heroIcon(icon, size, compact) }

    @JvmName("agendaTitleC")
    fun agendaTitle(day: Long, composer: Composer, changed: Int) = explicit(composer) { agendaTitle(day) }

    /**
     * A null modifier becomes the plain Modifier; text may stay null, which hides the second line.
     */
    @JvmName("tipBannerC")
    fun tipBanner(key: String, icon: ImageVector, title: String, text: String?, modifier: Modifier?, composer: Composer, changed: Int) =
        explicit(composer) { tipBanner(key, icon, title, text, modifier ?: Modifier) }

    /**
     * Bit 16 restores iconSize 120 and bit 32 restores topPadding 10, so default 48 draws with
     * both defaults whatever values were passed.
     */
    @JvmName("infoCardC")
    fun infoCard(icon: ImageVector, title: String, text: String, compact: Boolean, iconSize: Int, topPadding: Int, composer: Composer, changed: Int, default: Int) =
        explicit(composer) { infoCard(icon, title, text, compact, if (default and 16 != 0) 120 else iconSize, if (default and 32 != 0) 10 else topPadding) }

    @JvmName("pressableC")
    @Suppress("UNCHECKED_CAST")
    fun pressable(modifier: Modifier?, haptic: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int): Modifier {
        // pressable returns a Modifier, so this lambda produces that value instead of drawing
        // anything.
        val body: @Composable () -> Modifier = { pressable(modifier ?: Modifier, haptic, onClick) }
        // The lambda is cast to a function that returns a Modifier, and the result of running it
        // with the caller's composer is handed back.
        return (body as (Composer, Int) -> Modifier)(composer, 1)
    }
}

/** Shrinks the element a little while pressed and runs onClick on tap (no ripple). */
fun Modifier.pressClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered per element, so the pressed state survives
    // recomposition and is shared by the scale and the click handler.
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    // Scale comes before clickable, and indication null removes the ripple. When disabled the
    // element neither shrinks nor reacts; when pressed and enabled it draws at 96%.
    scale(if (pressed && enabled) 0.96f else 1f).clickable(interactionSource = source, indication = null, enabled = enabled, onClick = onClick)
}
