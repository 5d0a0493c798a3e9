/*
 * Every getter returns the same ImageVector, which `by lazy` builds under a lock on first use.
 * Unlike the material-icons getters, which each draw their own glyph, all icons here render as one
 * rounded square and are the same object.
 */
package adapters

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Stands for material-icons getters (Icons.Filled.X) that R8 merged into grab-bag classes (O2.a_2, y3.a_2, d2.D_2, …)
 * where the code doesn't show which icon it is (no builder name, no content description): each is a plain placeholder
 * shape, one member per getter and named after it, so that naming the icon later is one edit here.
 */
object PlaceholderIcons {
    /** A filled rounded square in the 24×24 material viewport. */
    private val placeholder: ImageVector by lazy {
        materialIcon(name = "Placeholder") {
            materialPath {
                moveTo(6f, 4f)
                lineTo(18f, 4f)
                // Each side stops 2 units short of the corner, and each quadTo uses the corner
                // itself (here 20,4) as its control point, which rounds the corner off over those
                // 2 units.
                quadTo(20f, 4f, 20f, 6f)
                lineTo(20f, 18f)
                quadTo(20f, 20f, 18f, 20f)
                lineTo(6f, 20f)
                quadTo(4f, 20f, 4f, 18f)
                lineTo(4f, 6f)
                quadTo(4f, 4f, 6f, 4f)
                close()
            }
        }
    }

    /** The same shape for the app's icon holders (app.icons.*, …) where the code doesn't show which icon it is. */
    @JvmStatic fun unnamed(): ImageVector = placeholder

    @JvmStatic fun O2_a_2_m(): ImageVector = placeholder
    @JvmStatic fun O2_a_2_n(): ImageVector = placeholder
    @JvmStatic fun O2_a_2_o(): ImageVector = placeholder
    @JvmStatic fun O2_a_2_r(): ImageVector = placeholder
    @JvmStatic fun O2_a_2_u(): ImageVector = placeholder
    @JvmStatic fun O2_a_2_w(): ImageVector = placeholder
    @JvmStatic fun y3_a_2_l(): ImageVector = placeholder
    @JvmStatic fun y3_a_2_n(): ImageVector = placeholder
    @JvmStatic fun y3_a_2_r(): ImageVector = placeholder
    @JvmStatic fun x0_c_2_q(): ImageVector = placeholder
    @JvmStatic fun a_a_2_q(): ImageVector = placeholder
    @JvmStatic fun a_a_2_x(): ImageVector = placeholder
    @JvmStatic fun a_a_2_B(): ImageVector = placeholder
    @JvmStatic fun d2_D_2_t(): ImageVector = placeholder
    @JvmStatic fun d2_D_2_v(): ImageVector = placeholder
    @JvmStatic fun d2_D_2_w(): ImageVector = placeholder
    @JvmStatic fun d2_D_2_z(): ImageVector = placeholder
    @JvmStatic fun m2_f_2_q(): ImageVector = placeholder
    @JvmStatic fun m2_f_2_t(): ImageVector = placeholder
    @JvmStatic fun e2_u_2_p(): ImageVector = placeholder
    @JvmStatic fun e2_u_2_q(): ImageVector = placeholder
    @JvmStatic fun e2_u_2_s(): ImageVector = placeholder
    @JvmStatic fun e2_u_2_k(): ImageVector = placeholder
    @JvmStatic fun k1_c_2_i(): ImageVector = placeholder
    @JvmStatic fun k1_c_2_o(): ImageVector = placeholder
    @JvmStatic fun k1_c_2_p(): ImageVector = placeholder
    @JvmStatic fun m2_f_2_u(): ImageVector = placeholder
    @JvmStatic fun x0_c_2_v(): ImageVector = placeholder
    @JvmStatic fun x0_c_2_u(): ImageVector = placeholder
    @JvmStatic fun a_a_2_p(): ImageVector = placeholder
    @JvmStatic fun O2_a_2_t(): ImageVector = placeholder
    @JvmStatic fun a_a_2_C(): ImageVector = placeholder
    @JvmStatic fun x0_c_2_A(): ImageVector = placeholder
    @JvmStatic fun a_a_2_F(): ImageVector = placeholder
    @JvmStatic fun O2_a_2_l(): ImageVector = placeholder
    @JvmStatic fun k1_c_2_l(): ImageVector = placeholder
    @JvmStatic fun a_a_2_D(): ImageVector = placeholder
    @JvmStatic fun d2_D_2_G(): ImageVector = placeholder
    @JvmStatic fun O2_a_2_A(): ImageVector = placeholder
    @JvmStatic fun m2_f_2_z(): ImageVector = placeholder
    @JvmStatic fun m2_f_2_o(): ImageVector = placeholder
    @JvmStatic fun e2_u_2_t(): ImageVector = placeholder
    @JvmStatic fun e2_u_2_y(): ImageVector = placeholder
    @JvmStatic fun k1_c_2_j(): ImageVector = placeholder
    @JvmStatic fun y3_a_2_t(): ImageVector = placeholder
    @JvmStatic fun y3_a_2_s(): ImageVector = placeholder
    @JvmStatic fun y3_a_2_i(): ImageVector = placeholder
    @JvmStatic fun y3_a_2_p(): ImageVector = placeholder
    @JvmStatic fun a_a_2_E(): ImageVector = placeholder
    @JvmStatic fun e2_u_2_w(): ImageVector = placeholder
    @JvmStatic fun y3_a_2_o(): ImageVector = placeholder
    @JvmStatic fun y3_a_2_k(): ImageVector = placeholder
    @JvmStatic fun y3_a_2_m(): ImageVector = placeholder
    @JvmStatic fun x0_c_2_x(): ImageVector = placeholder
    @JvmStatic fun d2_D_2_x(): ImageVector = placeholder
    @JvmStatic fun e2_u_2_r(): ImageVector = placeholder
    @JvmStatic fun d2_D_2_C(): ImageVector = placeholder
    @JvmStatic fun m2_f_2_l(): ImageVector = placeholder
    @JvmStatic fun m2_f_2_m(): ImageVector = placeholder
    @JvmStatic fun k1_c_2_s(): ImageVector = placeholder
    @JvmStatic fun m2_f_2_p(): ImageVector = placeholder
    @JvmStatic fun O2_a_2_q(): ImageVector = placeholder
    @JvmStatic fun k1_c_2_r(): ImageVector = placeholder
    @JvmStatic fun m2_f_2_w(): ImageVector = placeholder
    @JvmStatic fun x0_c_2_y(): ImageVector = placeholder
    @JvmStatic fun a_a_2_u(): ImageVector = placeholder
    @JvmStatic fun y3_a_2_q(): ImageVector = placeholder
    @JvmStatic fun k1_c_2_t(): ImageVector = placeholder
    @JvmStatic fun d2_D_2_E(): ImageVector = placeholder
}
