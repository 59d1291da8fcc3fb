package dialogcontent

/** The shown dialog as button handlers see it. */
interface Dialog {
    fun dismiss()
    fun setLoading(loading: Boolean)
}
