/*
 * Chooses how a StartChain command applies its list of routes.
 */
package ru.renlero.flex.navigation.core.router.route

enum class ChainStrategy {

    DEFAULT,
    ROOT_CHAIN,
    DEEP_LINK
}
