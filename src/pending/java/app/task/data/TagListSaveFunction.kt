/*
 * Saves each tag through the repository's tagSaver, one call per element in list order; an empty
 * list saves nothing.
 */
package app.task.data

class TagListSaveFunction(private val repository: TaskNotificationRepository) :
    (List<String>) -> Unit {

    override fun invoke(p1: List<String>) {
        val tagSaver = repository.tagSaver
        val iterator = p1.iterator()
        while (iterator.hasNext()) {
            tagSaver.save(iterator.next())
        }
    }
}
