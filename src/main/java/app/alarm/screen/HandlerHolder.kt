package app.alarm.screen

import android.os.Handler

/**
 * Holds the main-thread Handler that MainHandlers creates (mainThreadHandler). ActionHandler kind 0
 * takes a posted runnable back off it when the wait it belongs to is cancelled.
 */
class HandlerHolder(@JvmField val handler: Handler)
