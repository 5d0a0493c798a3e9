package app.alarm.screen

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

// Main-thread handler holder, or null when the handler can't be created
val mainThreadHandler: HandlerHolder? =
    runCatching { HandlerHolder(createHandler(Looper.getMainLooper())) }.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

// Creates an async Handler: the API 28 factory if available, else the hidden async constructor, else a plain Handler
fun createHandler(looper: Looper): Handler {
    // Any exception thrown here propagates; the top-level holder catches it and becomes null.
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    }
    val constructor = try {
        // This falls back to the constructor that takes an async flag, or to a plain handler if
        // that constructor is absent.
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
        )
    } catch (e: NoSuchMethodException) {
        return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
}
