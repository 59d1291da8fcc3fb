package app.navigation3

import android.content.Intent
import io.reactivex.Single
import kotlin.Pair
import ru.renlero.flex.base.data.model.AppChooserModel

class ChooserResultLambda(private val owner: NavigationAppChooserPresenter) : Function1<Pair<List<AppChooserModel>, String>, Any> {
    override fun invoke(result: Pair<List<AppChooserModel>, String>): Any {
        val list = result.first
        val packageName = result.second
        // A single app is used even when it is not the saved one; with several, only a saved
        // package match counts.
        val intent: Intent? = if (list.size == 1) {
            // there is only one app containing navigation. Navigate with it
            list.first().intent
        } else {
            // if app list contains more than one app check if there is saved default one
            list
                .firstOrNull { it.resolveInfo.activityInfo.packageName == packageName }
                ?.intent
        }
        return if (intent != null) {
            // the app for package exists
            Single.just(false).doOnSuccess(SwitchConsumerAdapter(0, LaunchIntentLambda(intent, owner) as (Any) -> Unit))
        } else {
            // Reached when several apps exist and none matches the saved package.
            Single.just(true)
        }
    }
}
