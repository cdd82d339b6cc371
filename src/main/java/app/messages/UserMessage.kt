package app.messages

/** A message for the user: a title and a body text. */
data class UserMessage(val title: String, val body: String)
