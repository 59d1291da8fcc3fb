package app.ixbeto

import com.google.android.gms.auth.api.credentials.CredentialsClient

/** The Play services credentials client that instant sign-in reads and saves credentials with. */
class CredentialsWrapper(instantLoginClient: CredentialsClient) {
    val client: CredentialsClient = instantLoginClient
}
