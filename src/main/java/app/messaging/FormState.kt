package app.messaging

import io.reactivex.Flowable

/**
 * The car brand interactor: search queries go to the brand repository, whose filtered list comes
 * back through observeMessages.
 */
class FormState(private val carBrandRepository: MessageStream) : MessageSource {
    override fun send(message: String) = carBrandRepository.send(message)

    override fun observeMessages(): Flowable<List<String>> = carBrandRepository.observeMessages()
}
