package cyrevex

/**
 * What a content-info entry stands for: an order, a tare box, loose postings outside any box, or
 * the whole task.
 */
enum class CyreVexType {
    ORDER,
    TARE_BOX,
    LOOSE,
    TASK
}
