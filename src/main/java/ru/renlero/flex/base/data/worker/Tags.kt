package ru.renlero.flex.base.data.worker

/**
 * Keep both values distinct, or tag queries would merge the groups.
 */
object Tags {

    /**
     * Tag for work manager tasks. Can be used to get all work info for the tag.
     */
    const val GLOBAL_WORKER_TAG = "GLOBAL_WORKER_TAG"

    /**
     * Tag for work manager tasks. Can be used to get all work info for the tag.
     */
    const val DEFAULT_WORKER_TAG = "DEFAULT_WORKER_TAG"
}
