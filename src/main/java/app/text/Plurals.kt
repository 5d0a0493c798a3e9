package app.text

/** "[count] [singular]" for one, "[count] [plural]" otherwise (e.g. "2 pastas compartilhadas"). */
fun pluralize(count: Int, singular: String, plural: String): String =
    "$count ${if (count == 1) singular else plural}"
