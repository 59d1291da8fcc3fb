package app.activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A launcher registered on the fragment when the property is created (fragments accept it only
 * before they are started); its results go to onResult.
 */
class ActivityResultLauncherDelegate<I, O>(
    fragment: Fragment,
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
) : ReadOnlyProperty<Any?, ActivityResultLauncher<I>> {

    private val launcher = fragment.registerForActivityResult(contract) { onResult(it) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): ActivityResultLauncher<I> = launcher
}
