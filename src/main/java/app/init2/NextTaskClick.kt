package app.init2

/** The cancel screen's "next task" button: it closes the screen with the next-task event. */
object NextTaskClick
