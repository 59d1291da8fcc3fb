/*
 * Clears stored biometry, then asks the router to reload its current item by id.
 */
package biometry

private suspend fun BiometryViewModel.reloadMainScreen() {
    repository.clearBiometry()
    router.reload(router.currentItem().id)
}
