/*
 * Builds one of three objects from a single provider, chosen by index: 0 wraps a
 * SurveyLinkFlowSource in FeedbackSurveyLinkProvider, 1 wraps an AccountInteractor in
 * JalvaRexNavigator, and any other index creates ReceiptApi from a Retrofit instance.
 */
package app.di

import app.feedback2.FeedbackSurveyLinkProvider
import app.feedback2.SurveyLinkFlowSource
import app.navigation.home.AccountInteractor
import app.navigation.home.JalvaRexNavigator
import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import ru.renlero.flex.receipt.data.ReceiptApi
import support.RetrofitChecks

class ServiceFactory<T>(val provider: Provider<*>, val index: Int) : Factory<T> {
    /**
     * The provider's value must have the type the index expects, or the cast throws; the result is
     * cast to T unchecked, so a wrong T fails only at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (index) {
        0 -> {
            val repository = provider.get() as SurveyLinkFlowSource
            FeedbackSurveyLinkProvider(repository)
        }
        1 -> JalvaRexNavigator(provider.get() as AccountInteractor)
        else -> {
            val api = RetrofitChecks.create(
                provider.get() as Retrofit,
                "retrofit",
                ReceiptApi::class.java,
                "retrofit.create(ReceiptApi::class.java)"
            ) as ReceiptApi
            Preconditions.checkNotNullFromProvides(api)
            api
        }
    } as T
}
