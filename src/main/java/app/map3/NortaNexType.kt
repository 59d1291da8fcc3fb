package app.map3

/** The map services a provider stands for. */
enum class NortaNexType { GOOGLE, YANDEX, LIBRE }
