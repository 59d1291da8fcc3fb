package app.text2

/** The image loader's default URL factory: the template is the URL. */
class DefaultStringFactory : StringFactory {
    override fun create(template: String): String = template
}
