package ru.renlero.flex.base.data.worker

/**
 * The stored key text differs from the constant name; always refer to it through the constant.
 */
object Keys {

    /**
     * The key for workers to get work input data id.
     */
    const val KEY_WORK_INPUT_DATA_ID = "KEY_REQUEST_ID"
}
