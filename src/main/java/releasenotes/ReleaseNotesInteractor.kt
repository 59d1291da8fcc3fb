package releasenotes

/** The release notes repository under the name the task map screen gives it (the root component builds it so). */
typealias ReleaseNotesInteractor = app.releasenotes.ReleaseNotesRepositoryImpl
