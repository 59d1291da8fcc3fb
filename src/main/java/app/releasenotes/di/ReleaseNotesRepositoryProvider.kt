/*
 * Dagger factory that asks the release notes module for a new store, which it holds as a
 * SnapshotRepository provider, and wraps that store in a new ReleaseNotesRepositoryImpl on every
 * call.
 */
package app.releasenotes.di

import app.releasenotes.ReleaseNotesRepositoryImpl
import app.releasenotes.SnapshotRepository
import dagger.internal.Factory
import javax.inject.Provider

class ReleaseNotesRepositoryProvider(
    releaseNotesRepositoryProvider: ReleaseNotesModule,
) : Factory<ReleaseNotesRepositoryImpl> {

    private val releaseNotesRepositoryProvider: Provider<out SnapshotRepository> =
        releaseNotesRepositoryProvider

    override fun get(): ReleaseNotesRepositoryImpl {
        val releaseNotesRepository = releaseNotesRepositoryProvider.get()
        return ReleaseNotesRepositoryImpl(releaseNotesRepository)
    }
}
