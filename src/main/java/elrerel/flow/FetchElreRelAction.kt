package elrerel.flow

/**
 * Загружает данные экрана запроса доступа к телефону
 * и сохраняет их в сохранённом состоянии под ключом "dto_saved_state_key".
 */
class FetchElreRelAction(
    private val viewModel: ElreRelViewModel,
) {
    suspend operator fun invoke() {
        viewModel.progress.start()
        // Cleared so the previous DTO is not shown while loading.
        viewModel.dtoState.value = null

        viewModel.finishEvent.reset()

        val itemModel = viewModel.session.currentItem()
        val focusItemId = itemModel.id
        val requestElreRel = viewModel.repository.getRequestElreRel(focusItemId)

        // Saved before being published to dtoState.
        viewModel.savedState.save(requestElreRel, "dto_saved_state_key")
        viewModel.dtoState.value = requestElreRel

        viewModel.progress.stop()
    }
}
