package truetime2

/**
 * Holds the one initializer that TrueTimeInitializerFactory hands out.
 */
class TrueTimeModule {
    var trueTimeInitializer: time2.TrueTimeInitializer? = null
}
