package app.pin

/** Receives the dictated text each time VoiceInputController has more of it. */
fun interface SpeechResultCallback {
    fun invoke(text: String)
}
