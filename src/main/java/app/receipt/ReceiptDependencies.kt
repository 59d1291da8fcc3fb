package app.receipt

/**
 * Key under which the Application serves the receipt feature's dependencies from the root component.
 */
interface ReceiptDependencies {
    fun provideReceiptRepository(): ReceiptRepositoryAdapter
}
