/*
 * Subclasses androidx FileProvider without adding or overriding any behaviour.
 */
package ru.renlero.flex.tasks

import androidx.core.content.FileProvider

class PhotoFileProvider : FileProvider()
