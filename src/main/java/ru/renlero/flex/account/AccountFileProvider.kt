/*
 * Declares a FileProvider subclass for this module, adding no behavior.
 */
package ru.renlero.flex.account

import androidx.core.content.FileProvider

class AccountFileProvider : FileProvider()
