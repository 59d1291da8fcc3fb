package backend

import app.di.factories.GsonFactory
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The stand-in backend started once per test JVM (over https, its certificate trusted), and the app's courier-API Retrofit interfaces pointed at it. */
object LocalBackend {
    private val PORT = java.net.ServerSocket(0).use { it.localPort }

    private val started by lazy {
        StandInBackend.trustItsCertificate()
        StandInBackend.start(PORT, "stubs/backend-data.json", true)
    }

    /** What the stand-in holds; a test may put its own dated data in. */
    val db get() = started.db

    /** The one-time code that the backend sends to [phone] (as a text message would bring it). */
    fun signInCode(phone: String): String = "%06d".format(java.util.Random().nextInt(1_000_000)).also { started.signInCodes[phone] = it }

    /** The backend's base URL, once it runs. */
    fun url(): String {
        started
        return "https://127.0.0.1:$PORT/"
    }

    fun <T> api(service: Class<T>): T {
        started
        return Retrofit.Builder()
            .baseUrl("https://127.0.0.1:$PORT/")
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.InstanceHolder.INSTANCE.get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(service)
    }
}
