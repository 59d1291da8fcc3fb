/*
 * Saves a phone and password pair to the system credential store through the data source client,
 * waiting up to one second for the save to finish.
 */
package ixbeto

import com.google.android.gms.tasks.Tasks
import ru.renlero.id.jalsano.ixbeTo.data.Credential
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import com.google.android.gms.auth.api.credentials.Credential as GsCredential

/**
 * Класс для обработки вызова
 * на сохранение в системное хранилище
 */
internal class SaveCredentialCall(
    private val repository: InstantLoginRepository,
    private val credential: Credential
) {
    suspend operator fun invoke() {
        with(repository.dataSource) {
            try {
                val c = GsCredential.Builder(credential.phone)
                    .setPassword(credential.password)
                    .build()
                Tasks.await(client.save(c), 1, TimeUnit.SECONDS)
            } catch (e: ExecutionException) {
                // The save task's own failure is rethrown instead of its wrapper. A timeout or an
                // interruption from await propagates unchanged.
                throw requireNotNull(e.cause)
            }
        }
    }
}
