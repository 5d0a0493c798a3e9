package app.screens

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.LayoutWeightElement
import app.alarm.screen.ActionHandler
import app.screens.ScreenLambda
import app.model.Project
import app.model.Settings
import app.alarm.ClickDispatcher
import app.onboarding.PinComposablesKt
import app.settings.AppIconDef
import app.settings.ClickAction
import app.settings.ListSections
import app.settings.MappedSelector
import app.screens.SettingsNavigationAction
import app.screens.StateUpdateAction
import app.settings.ToggleLambdas
import app.tasks.TaskListItem

// Composable content lambdas; [kind] selects the body, [primary] and [secondary] are its captured values.
class ThemeContentLambda(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * composerArg must be a V.o_2 and changedArg a Number, or the casts throw ClassCastException.
     * The result is always Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val modifier = h0.o_2.a
        val emptyValue = V.k_2.a
        // Kinds 0 to 11 have their own bodies. Any other value, negative ones included, takes the
        // task icon body at the end.
        when (kind) {
            0 -> {
                val composer = composerArg as V.o_2
                // Bits 0–1 of changedArg decide this. For changedArg 6, 6 and 3 is 2, so when
                // composer.B() is true the body is not run and composer.R() is called instead. For
                // 7, 7 and 3 is 3 and the body always runs. Every branch repeats this check.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val content = secondary as d0.d_2
                    R.L_2.a(primary as R.v_2, null, null, content, composer, 0)
                }
            }
            1 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val userName = primary as String
                    // A name of any length above zero, blanks included, gives the personalised
                    // greeting. Only the empty string gives the short form.
                    PinComposablesKt.titleSection(
                        if (userName.length > 0) "Bem-vindo(a) ao H6LIST, $userName!" else "Bem-vindo(a) ao H6LIST!",
                        null, composer, 0, 2
                    )
                    A.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 24f))
                    val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                    val baseSize = 22f
                    val padded = androidx.compose.foundation.layout.c_2.h(fullWidth, baseSize, 0.0f, 2)
                    val cardInset = 20f
                    val clipped = c1.b_2.l(padded, H.e_2.a(cardInset))
                    val cardColor = AppTheme.colors(composer).cardBackground
                    val rectangle = o0.p_2.a
                    val columnModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.a_2.b(clipped, cardColor, rectangle), cardInset
                    )
                    val columnPolicy = A.v_2.a(A.j_2.g(16f), h0.c_2.r, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = h0.a_2.c(composer, columnModifier)
                    val columnFactory = F0.h_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(columnFactory)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, columnPolicy, F0.h_2.e)
                    V.b_2.w(composer, columnLocals, F0.h_2.d)
                    val setColumnKeyHash = F0.h_2.f
                    // The key hash is written only when composer.O is true or the stored value
                    // differs from columnKeyHash. An unchanged hash is not written again.
                    if (composer.O || composer.L() != columnKeyHash) {
                        s.c_2.l(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                    }
                    V.b_2.w(composer, columnMaterialized, F0.h_2.c)
                    R.s1_2.b(
                        "O H6LIST pode ajudar voc\u00ea a\u2026", null, AppTheme.colors(composer).textSecondary,
                        c1.w_2.B(15), U0.k_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        199686, 0, 131026
                    )
                    composer.X(-489525700)
                    listOf(
                        "Lembrar de tudo na hora certa",
                        "Organizar o dia em segundos",
                        "Criar rotinas que se repetem sozinhas",
                        "Agora \u00e9 a sua vez! \u2728"
                    ).forEachIndexed { index, label ->
                        // The first three steps are marked as done once the progress passed them.
                        val done = index < 3 && (secondary as V.c0_2).g() > index
                        val rowAlignment = h0.c_2.p
                        val rowPolicy = A.X_2.a(A.j_2.a, rowAlignment, composer, 48)
                        val rowKeyHash = composer.P
                        val rowLocals = composer.m()
                        val rowMaterialized = h0.a_2.c(composer, modifier)
                        val nodeFactory = F0.h_2.b
                        composer.a0()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.k0()
                        }
                        val setMeasurePolicy = F0.h_2.e
                        V.b_2.w(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = F0.h_2.d
                        V.b_2.w(composer, rowLocals, setLocals)
                        val setKeyHash = F0.h_2.f
                        // Rows and the inner box share nodeFactory and the setter values, so the
                        // box below repeats the same order: policy, locals, key hash, then
                        // modifier.
                        if (composer.O || composer.L() != rowKeyHash) {
                            s.c_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        val setModifier = F0.h_2.c
                        V.b_2.w(composer, rowMaterialized, setModifier)
                        val dotSize = androidx.compose.foundation.layout.d_2.l(modifier, baseSize)
                        val circle = H.e_2.a
                        val dotBackground = androidx.compose.foundation.a_2.b(
                            c1.b_2.l(dotSize, circle),
                            if (done) AppColors.accent else o0.t_2.f, rectangle
                        )
                        val borderWidth = 2f
                        // The key opened here is closed by the composer.p(false) after the color
                        // is chosen, on both the done and the pending path.
                        composer.X(1126677102)
                        val borderColor: Long
                        if (done) {
                            borderColor = AppColors.accent
                        } else {
                            borderColor = AppTheme.colors(composer).textSecondary
                        }
                        composer.p(false)
                        val dotModifier = c1.w_2.s(dotBackground, borderWidth, borderColor, circle)
                        val boxPolicy = A.o_2.d(h0.c_2.j, false)
                        val boxKeyHash = composer.P
                        val boxLocals = composer.m()
                        val boxMaterialized = h0.a_2.c(composer, dotModifier)
                        composer.a0()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.k0()
                        }
                        V.b_2.w(composer, boxPolicy, setMeasurePolicy)
                        V.b_2.w(composer, boxLocals, setLocals)
                        if (composer.O || composer.L() != boxKeyHash) {
                            s.c_2.l(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        V.b_2.w(composer, boxMaterialized, setModifier)
                        composer.X(-691110655)
                        if (done) {
                            val checkIcon = O2.a_2.m()
                            val checkTint = o0.t_2.c
                            R.J_2.a(
                                checkIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 14f),
                                checkTint, composer, 3504, 0
                            )
                        }
                        composer.p(false)
                        composer.p(true)
                        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(12f))
                        val labelColor: Long
                        if (done) {
                            // Each branch opens its own key, and the single composer.p(false)
                            // after the if closes whichever one was opened. Adding a branch needs
                            // its own key so the pairing still holds.
                            composer.X(1126688243)
                            labelColor = AppTheme.colors(composer).textSecondary
                        } else {
                            composer.X(1126688814)
                            labelColor = AppTheme.colors(composer).textPrimary
                        }
                        composer.p(false)
                        R.s1_2.b(
                            label, null, labelColor, c1.w_2.B(17), null, null, 0L, if (done) b1.l_2.d else null,
                            null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130802
                        )
                        composer.p(true)
                    }
                    // This closes the key opened before the list, after all four rows. The one
                    // after it closes the column node.
                    composer.p(false)
                    composer.p(true)
                }
            }
            2 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    // primary must be an ArrayList, not just any List, and each element a Project.
                    // An empty list emits nothing.
                    val projects = primary as ArrayList<*>
                    projects.forEachIndexed { index, item ->
                        val project = item as Project
                        composer.X(612967868)
                        // Dividers go between projects only, never before the first, so n projects
                        // get n−1 dividers.
                        if (index > 0) {
                            UiComponents.divider(0.0f, composer, 0, 1)
                        }
                        composer.p(false)
                        // The visibility value may be null and is passed on as is.
                        val visibleState: V.S0_2 = secondary as V.X_2
                        val sectionItems = ListSections.defaultItems
                        ListSections.ListAppsSection(
                            project, projects, index, visibleState.getValue() as Boolean?, composer, 0
                        )
                    }
                }
            }
            3 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val jsonIcon = e2.u_2.p()
                    composer.X(5004770)
                    val jsonLauncher = primary as d.h_2
                    val jsonChanged = composer.i(jsonLauncher)
                    var jsonAction = composer.L()
                    // A new StateUpdateAction is created and passed to composer.h0 only when the
                    // launcher changed or composer.L() returned emptyValue. Otherwise the object
                    // from composer.L() is used again. The identity test matters because
                    // emptyValue is a marker object, not null.
                    if (jsonChanged || jsonAction === emptyValue) {
                        // The JSON and CSV actions differ only in their second argument, 0 here
                        // and 1 below. Swapping them swaps which export each row starts.
                        jsonAction = StateUpdateAction(jsonLauncher, 0)
                        composer.h0(jsonAction)
                    }
                    val onExportJson = jsonAction as () -> Unit
                    composer.p(false)
                    UiComponents.listItem(
                        jsonIcon, "Exportar backup (JSON)", null, null, null, false, null, onExportJson,
                        composer, 48, 252
                    )
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val csvIcon = e2.u_2.p()
                    composer.X(5004770)
                    val csvLauncher = secondary as d.h_2
                    val csvChanged = composer.i(csvLauncher)
                    var csvAction = composer.L()
                    if (csvChanged || csvAction === emptyValue) {
                        csvAction = StateUpdateAction(csvLauncher, 1)
                        composer.h0(csvAction)
                    }
                    val onExportCsv = csvAction as () -> Unit
                    composer.p(false)
                    UiComponents.listItem(
                        csvIcon, "Exportar planilha (CSV)", null, null, null, false, null, onExportCsv,
                        composer, 48, 252
                    )
                }
            }
            4 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    composer.X(-1633490746)
                    val onConfirm = primary as () -> Unit
                    val confirmChanged = composer.g(onConfirm)
                    var confirmAction = composer.L()
                    // The confirm action is rebuilt only when onConfirm changes. The secondary
                    // value is captured at that moment.
                    if (confirmChanged || confirmAction === emptyValue) {
                        confirmAction = ActionBinding(onConfirm, secondary as V.X_2, 3)
                        composer.h0(confirmAction)
                    }
                    val onClick = confirmAction as () -> Unit
                    composer.p(false)
                    R.R0_2.e(
                        onClick, null, false, null, null, null, SettingsNavigationAction.content, composer,
                        805306368, 510
                    )
                }
            }
            5 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val calendarIcon = O2.a_2.o()
                    // The switch position is read from settings on every pass. It defaults to off
                    // when nothing is stored.
                    val showEvents = Settings.getBoolean("showCalendarEvents", false)
                    composer.X(-1633490746)
                    val eventsState = primary as V.X_2
                    val stateChanged = composer.g(eventsState)
                    val launcher = secondary as d.h_2
                    // The toggle is rebuilt if either the events state or the launcher changed.
                    // The `or` evaluates both checks, so neither is skipped.
                    val anyChanged = stateChanged or composer.i(launcher)
                    var toggleAction = composer.L()
                    if (anyChanged || toggleAction === emptyValue) {
                        toggleAction = ScreenLambda(7, launcher, eventsState)
                        composer.h0(toggleAction)
                    }
                    val onToggle = toggleAction as (Boolean) -> Unit
                    composer.p(false)
                    UiComponents.settingRow(
                        calendarIcon, "Mostrar eventos do calend\u00e1rio", null, showEvents, onToggle,
                        composer, 432, 0
                    )
                }
            }
            6 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    // The icon vector is built once and cached.
                    var todayIcon = e2.u_2.p
                    // After the first build, the vector is kept in e2.u_2.p and all later calls,
                    // from any instance, skip the path construction.
                    if (todayIcon == null) {
                        val builder = u0.d_2("Filled.Today", false)
                        val fillType = app.list.A_2.a
                        val fill = o0.M_2(o0.t_2.b)
                        val path = i2.m_2()
                        path.h(19.0f, 3.0f)
                        path.e(-1.0f)
                        path.f(18.0f, 1.0f)
                        path.e(-2.0f)
                        path.l(2.0f)
                        path.f(8.0f, 3.0f)
                        path.f(8.0f, 1.0f)
                        path.f(6.0f, 1.0f)
                        path.l(2.0f)
                        path.f(5.0f, 3.0f)
                        path.c(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.f(3.0f, 19.0f)
                        path.c(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                        path.e(14.0f)
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.f(21.0f, 5.0f)
                        path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        D.s_2.u(path, 19.0f, 19.0f, 5.0f, 19.0f)
                        path.f(5.0f, 8.0f)
                        path.e(14.0f)
                        path.l(11.0f)
                        path.a()
                        path.h(7.0f, 10.0f)
                        path.e(5.0f)
                        path.l(5.0f)
                        path.f(7.0f, 15.0f)
                        path.a()
                        u0.d_2.a(builder, path.a, 0, fill)
                        todayIcon = builder.b()
                        e2.u_2.p = todayIcon
                    }
                    composer.X(5004770)
                    val onNavigate = secondary as (Any?) -> Unit
                    val navigateChanged = composer.g(onNavigate)
                    var navigateAction = composer.L()
                    // The cached action depends only on onNavigate. Changes to primary do not
                    // rebuild it.
                    if (navigateChanged || navigateAction === emptyValue) {
                        navigateAction = BackupExportAction(onNavigate, 19)
                        composer.h0(navigateAction)
                    }
                    val onClick = navigateAction as () -> Unit
                    composer.p(false)
                    // primary is passed as the item's secondary text and may be null. It is not
                    // part of the click action's change check.
                    UiComponents.listItem(
                        todayIcon, "P\u00e1gina inicial", null, primary as String?, null, false, null, onClick,
                        composer, 48, 244
                    )
                }
            }
            7 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val appIcons = primary as List<*>
                    appIcons.forEachIndexed { index, item ->
                        val icon = item as AppIconDef
                        composer.X(-84222339)
                        if (index > 0) {
                            UiComponents.divider(90f, composer, 6, 0)
                        }
                        composer.p(false)
                        val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                        composer.X(-1746271574)
                        val context = secondary as Context
                        // The click action is rebuilt when the context, the list or this icon
                        // changes. A row never keeps an action built for a different icon.
                        val clickChanged = composer.i(context) or composer.g(appIcons) or composer.g(icon)
                        var clickAction = composer.L()
                        if (clickChanged || clickAction === emptyValue) {
                            clickAction = ClickDispatcher(context, appIcons, icon, 6)
                            composer.h0(clickAction)
                        }
                        val onClick = clickAction as () -> Unit
                        composer.p(false)
                        val rowModifier = androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.a_2.f(fullWidth, false, null, onClick, 7), 16f, 10f
                        )
                        val rowAlignment = h0.c_2.p
                        val rowPolicy = A.X_2.a(A.j_2.a, rowAlignment, composer, 48)
                        val rowKeyHash = composer.P
                        val rowLocals = composer.m()
                        val rowMaterialized = h0.a_2.c(composer, rowModifier)
                        val nodeFactory = F0.h_2.b
                        composer.a0()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.k0()
                        }
                        V.b_2.w(composer, rowPolicy, F0.h_2.e)
                        V.b_2.w(composer, rowLocals, F0.h_2.d)
                        val setKeyHash = F0.h_2.f
                        if (composer.O || composer.L() != rowKeyHash) {
                            s.c_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        V.b_2.w(composer, rowMaterialized, F0.h_2.c)
                        val iconRes = icon.iconRes
                        composer.X(5004770)
                        val resChanged = composer.e(iconRes)
                        var bitmapValue = composer.L()
                        if (resChanged || bitmapValue === emptyValue) {
                            // Any failure while loading the launcher icon falls back to a placeholder.
                            bitmapValue = try {
                                val drawable: Drawable? = context.getDrawable(icon.iconRes)
                                if (drawable != null) {
                                    // The bitmap is requested at 180×180, three times the 60 size
                                    // it is drawn at below. A null bitmap leaves the row showing
                                    // the placeholder box.
                                    val bitmap: Bitmap? = c1.o_2.z(drawable, 180, 180)
                                    if (bitmap != null) {
                                        o0.e_2(bitmap)
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                null
                            }
                            // A null result is stored too, so a missing drawable or a failed load
                            // is not retried on later passes. The load runs again only when
                            // composer.e(iconRes) reports a change.
                            composer.h0(bitmapValue)
                        }
                        val image = bitmapValue as o0.e_2?
                        composer.p(false)
                        // Both branches draw a 60-size shape clipped with the same 13.5 corner, so
                        // an icon that fails to load keeps the row layout unchanged.
                        if (image != null) {
                            composer.X(-1526084167)
                            c1.o_2.c(
                                image,
                                c1.b_2.l(androidx.compose.foundation.layout.d_2.l(modifier, 60f), H.e_2.a(13.5f)),
                                composer
                            )
                            composer.p(false)
                        } else {
                            composer.X(-1526081148)
                            A.o_2.a(
                                androidx.compose.foundation.a_2.b(
                                    c1.b_2.l(androidx.compose.foundation.layout.d_2.l(modifier, 60f), H.e_2.a(13.5f)),
                                    AppTheme.colors(composer).placeholder, o0.p_2.a
                                ),
                                composer, 0
                            )
                            composer.p(false)
                        }
                        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(14f))
                        val labelColor = AppTheme.colors(composer).textPrimary
                        val labelSize = c1.w_2.B(17)
                        val labelWeight = U0.k_2.k
                        if (!(1.0f > 0.0)) {
                            B.a_2.a("invalid weight; must be greater than zero")
                        }
                        // A weight of 1.0 with fill on gives the label all width left in the row.
                        // That keeps the trailing check or add icon at the row's end whatever the
                        // label length.
                        val element = LayoutWeightElement(1.0f, true)
                        R.s1_2.b(
                            icon.label, element, labelColor, labelSize, labelWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 199680, 0, 131024
                        )
                        composer.X(-1526072286)
                        // The check mark compares the stored "appIcon" setting, which falls back
                        // to "default", with icon.key. With nothing stored, only an icon whose key
                        // is "default" is checked, and at most one row matches at a time.
                        if (Settings.getString("appIcon", "default") == icon.key) {
                            R.J_2.a(y3.a_2.l(), null, null, AppColors.accent, composer, 3120, 4)
                        }
                        composer.p(false)
                        composer.p(true)
                    }
                }
            }
            8 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    // Each element must be a Pair whose first value is the key string and whose
                    // second is a Pair of label string and u0.e_2 icon. Any other shape throws
                    // ClassCastException at the casts below.
                    val choices = primary as ArrayList<*>
                    choices.forEachIndexed { index, item ->
                        val entry = item as Pair<*, *>
                        val key = entry.first as String
                        val option = entry.second as Pair<*, *>
                        composer.X(1260890168)
                        if (index > 0) {
                            UiComponents.divider(0.0f, composer, 0, 1)
                        }
                        composer.p(false)
                        val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                        composer.X(-1633490746)
                        val targets = secondary as List<*>
                        // The select action is rebuilt when the targets list or this row's key
                        // changes, so each row keeps the key it was built with.
                        val selectChanged = composer.i(targets) or composer.g(key)
                        var selectAction = composer.L()
                        if (selectChanged || selectAction === emptyValue) {
                            selectAction = MappedSelector(targets, key, 1)
                            composer.h0(selectAction)
                        }
                        val onClick = selectAction as () -> Unit
                        composer.p(false)
                        val rowModifier = androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.a_2.f(fullWidth, false, null, onClick, 7), 16f
                        )
                        val rowAlignment = h0.c_2.p
                        val rowPolicy = A.X_2.a(A.j_2.a, rowAlignment, composer, 48)
                        val rowKeyHash = composer.P
                        val rowLocals = composer.m()
                        val rowMaterialized = h0.a_2.c(composer, rowModifier)
                        val nodeFactory = F0.h_2.b
                        composer.a0()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.k0()
                        }
                        V.b_2.w(composer, rowPolicy, F0.h_2.e)
                        V.b_2.w(composer, rowLocals, F0.h_2.d)
                        val setKeyHash = F0.h_2.f
                        if (composer.O || composer.L() != rowKeyHash) {
                            s.c_2.l(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        V.b_2.w(composer, rowMaterialized, F0.h_2.c)
                        val optionIcon = option.second as u0.e_2
                        val iconTint = AppTheme.colors(composer).iconTint
                        R.J_2.a(
                            optionIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 21f), iconTint,
                            composer, 432, 0
                        )
                        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(14f))
                        val optionLabel = option.first as String
                        val labelColor = AppTheme.colors(composer).textPrimary
                        val labelSize = c1.w_2.B(17)
                        if (!(1.0f > 0.0)) {
                            B.a_2.a("invalid weight; must be greater than zero")
                        }
                        R.s1_2.b(
                            optionLabel, LayoutWeightElement(1.0f, true), labelColor, labelSize, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056
                        )
                        // Every row shows the same trailing add icon. Only the leading icon and
                        // label come from the option.
                        R.J_2.a(y3.a_2.i(), "Adicionar", null, AppColors.accent, composer, 3120, 4)
                        composer.p(true)
                    }
                }
            }
            9 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val alarmIcon = d2.D_2.t()
                    composer.X(5004770)
                    val context = primary as Context
                    val contextChanged = composer.i(context)
                    var testAction = composer.L()
                    if (contextChanged || testAction === emptyValue) {
                        testAction = ClickAction(context, 10)
                        composer.h0(testAction)
                    }
                    val onTestAlarm = testAction as () -> Unit
                    composer.p(false)
                    UiComponents.listItem(
                        alarmIcon, "Alarme de teste em 1 minuto", null, null, null, false, null, onTestAlarm,
                        composer, 1572912, 188
                    )
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val previewIcon = k1.c_2.p()
                    composer.X(-1633490746)
                    val onPreviewBase = secondary as () -> Unit
                    val previewChanged = composer.g(onPreviewBase) or composer.i(context)
                    var previewAction = composer.L()
                    // The preview action is rebuilt if either the base callback or the context
                    // changed.
                    if (previewChanged || previewAction === emptyValue) {
                        previewAction = ActionHandler(13, onPreviewBase, context)
                        composer.h0(previewAction)
                    }
                    val onPreview = previewAction as () -> Unit
                    composer.p(false)
                    UiComponents.listItem(
                        previewIcon, "Pr\u00e9-visualizar tela cheia", null, null, null, false, null, onPreview,
                        composer, 1572912, 188
                    )
                }
            }
            10 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val completedIcon = y3.a_2.l()
                    val showCompleted = Settings.isShowCompleted()
                    composer.X(1849434622)
                    var completedAction = composer.L()
                    // ToggleLambdas(16) takes nothing from this pass, so there is no change check.
                    // It is created on the first pass only and reused after that.
                    if (completedAction === emptyValue) {
                        completedAction = ToggleLambdas(16)
                        composer.h0(completedAction)
                    }
                    val onToggleCompleted = completedAction as (Boolean) -> Unit
                    composer.p(false)
                    UiComponents.settingRow(
                        completedIcon, "Tarefas conclu\u00eddas", null, showCompleted, onToggleCompleted,
                        composer, 24624, 4
                    )
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val eventsIcon = d2.D_2.v()
                    val showEvents = Settings.getBoolean("showCalendarEvents", false)
                    val context = primary as Context
                    // Calendar events count as enabled only when the setting is on and the permission is granted.
                    var eventsEnabled = true
                    // The row shows this derived value, not the raw setting. A stored true with
                    // READ_CALENDAR no longer granted shows as off. Only a check result of 0
                    // counts as granted.
                    if (showEvents) {
                        if (c1.b_2.k(context, "android.permission.READ_CALENDAR") != 0) {
                            eventsEnabled = false
                        }
                    } else {
                        eventsEnabled = false
                    }
                    composer.X(-1633490746)
                    val contextChanged = composer.i(context)
                    val launcher = secondary as d.h_2
                    // Both the context and the launcher are captured by the toggle, so a change to
                    // either rebuilds it.
                    val anyChanged = contextChanged or composer.i(launcher)
                    var eventsAction = composer.L()
                    if (anyChanged || eventsAction === emptyValue) {
                        eventsAction = ScreenLambda(12, context, launcher)
                        composer.h0(eventsAction)
                    }
                    val onToggleEvents = eventsAction as (Boolean) -> Unit
                    composer.p(false)
                    UiComponents.settingRow(
                        eventsIcon, "Eventos do calend\u00e1rio", null, eventsEnabled, onToggleEvents,
                        composer, 48, 4
                    )
                }
            }
            11 -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    // A null primary or secondary becomes the text "null" in the template, so two
                    // nulls render as "null null". The single space between them is always
                    // present.
                    R.s1_2.b(
                        "${primary as String?} ${secondary as String?}", null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                }
            }
            else -> {
                val composer = composerArg as V.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val task = primary as TaskListItem
                    val projectId = (secondary as Project).id
                    // The icon appears only when the task's project id equals the given project's
                    // id. Otherwise this body emits nothing.
                    if (task.projectId == projectId) {
                        R.J_2.a(O2.a_2.m(), null, null, AppTheme.colors(composer).iconTint, composer, 48, 4)
                    }
                }
            }
        }
        return Unit
    }
}
