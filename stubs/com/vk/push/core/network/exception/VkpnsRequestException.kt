package com.vk.push.core.network.exception

/**
 * Stand-in for a piece of the VK push client's core (not served here): a request the push host
 * answered with an HTTP error.
 */
class VkpnsRequestException(val code: Int, message: String) : Exception(message)

/** A request whose answer carried an error body, with that body's code. */
class VkpnsRequestWithErrorBodyException(message: String, val code: Int) : Exception(message)
