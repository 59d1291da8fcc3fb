package app.support

/**
 * Преобразует значение таймера в 2 * total - remaining
 */
class CountdownRemaining(
    val total: Long
) : (Long) -> Int {

    override fun invoke(remaining: Long): Int {
        // With total 30 and remaining 10 this gives 50; toInt keeps only the low 32 bits.
        return (total * 2 - remaining).toInt()
    }
}
