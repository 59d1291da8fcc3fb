/*
 * A sealed runtime exception with three subclasses: a_3 has a fixed message, while b_2 and c_2
 * keep the caller's message and override a() to return their field b, which is always true,
 * against the base default of false.
 */
package ru.rustore.sdk.pushclient.p

public sealed class a_2 : RuntimeException() {

    public open fun a(): Boolean = false

    public class a_3 : a_2() {

        @JvmField
        public val a: String = "Need to allow work in background"

        /**
         * Because message is read from field a, it never returns the null message that the
         * no-argument RuntimeException constructor would leave.
         */
        override val message: String
            get() = a
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public class b_2(message: String) : a_2() {

        @JvmField
        public val a: String = message

        @JvmField
        public val b: Boolean = true

        override fun a(): Boolean = b

        override val message: String
            get() = a
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public class c_2(message: String) : a_2() {

        @JvmField
        public val a: String = message

        @JvmField
        public val b: Boolean = true

        override fun a(): Boolean = b

        override val message: String
            get() = a
    }
}
