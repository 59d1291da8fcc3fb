package app.jalsano.data

import com.squareup.moshi.Moshi

/** The sign-in module's Moshi, for bodies that are read by hand. */
class MoshiRepository(val moshi: Moshi)
