package app.screens

/**
 * The browse path's default entry, the folder-templates page ("Modelos de pasta"): the folder menu
 * opens it and HomeNavigator.resetItems returns to it.
 */
class IconOption private constructor() : HandlerHolder() {
    override fun toString(): String = "IconOption.DEFAULT"

    companion object {
        @JvmField
        val DEFAULT = IconOption()
    }
}
