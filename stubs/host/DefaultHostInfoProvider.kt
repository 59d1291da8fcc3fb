package host

import com.vk.push.common.HostInfoProvider

/**
 * Stand-in for the VK push client's core (not served here): the topics host used when the push
 * config names none.
 */
class DefaultHostInfoProvider : HostInfoProvider {
    override val scheme: String
        get() = "https"

    override val host: String
        get() = "topics.host.example"
}
