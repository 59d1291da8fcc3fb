package app.statisticsformat

import app.factory.ResourceStrings
import app.text.StringHolder
import dagger.internal.Factory
import javax.inject.Provider

/** The earnings screen's text formatter, over the string resources that [resources] gives. */
class StatisticsFormatter(private val resources: Provider<*>) : Factory<StringHolder> {
    override fun get(): StringHolder = StringHolder(resources.get() as ResourceStrings)
}
