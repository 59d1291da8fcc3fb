/*
 * Decodes an AntibotDTO from an OkHttp response body through a lazily created Moshi adapter, and
 * exposes a conflated channel from which checkAntibot takes a Boolean challenge result.
 */
package app.antibot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.channels.Channel
import okhttp3.Response
import ru.renlero.id.jalsano.antibot.AntibotDTO

class AntibotChallengeChecker(
    moshiDecoder: Moshi,
    val onAntibotChallengeListener: (String) -> Unit
) {
    private val antibotAdapter: JsonAdapter<AntibotDTO> by lazy {
        moshiDecoder.adapter(AntibotDTO::class.java)
    }

    /**
     * CONFLATED keeps only the newest value not yet received, so a late reader gets the latest
     * result and never an older one.
     */
    val antibotChannel = Channel<Boolean>(Channel.CONFLATED)

    /**
     * Распарсить антибот по конкретной структуре [AntibotDTO].
     *
     * @param route Полный ответ от сервиса.
     */
    fun parseAntibotDto(route: Response): AntibotDTO? {
        val body = route.body ?: return null
        return body.source()?.let { antibotAdapter.fromJson(it) }
    }
}
