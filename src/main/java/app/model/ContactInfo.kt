package app.model

/**
 * The support contact shown in the help section ("Falar no WhatsApp"): [phone] as given, possibly
 * formatted; only its digits are used for the wa.me link, and no digits hide the WhatsApp row.
 */
data class ContactInfo(
    val phone: String?,
)
