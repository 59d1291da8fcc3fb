package app.view

import android.content.Context
import android.content.Intent

/**
 * Проверка возможности выполнения Intent
 *
 * @param context может быть использовал в resolveActivity
 * @return [true] когда Intent может быть выполнен
 */
fun Intent.canResolve(context: Context?): Boolean =
    context?.packageManager?.let(::resolveActivity) != null

/**
 * Запуск активити или выполнения заданного действия
 *
 * @param context используемый при запуске
 * @param onCannotStart для выполнения когда запуск не удался
 */
fun Intent.startOrElse(context: Context?, onCannotStart: () -> Unit) {
    // A null context makes canResolve false, so startActivity runs only with a non-null context.
    // Otherwise onCannotStart runs.
    if (canResolve(context)) context?.startActivity(this, null)
    else onCannotStart()
}
