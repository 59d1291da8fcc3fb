/*
 * Ties a MediaPlayer to the started phase of a lifecycle owner: created on each start, released on
 * stop.
 */
package ru.renlero.flex.base.presentation.media

import android.media.MediaPlayer
import androidx.lifecycle.LifecycleOwner
import ru.renlero.flex.base.presentation.base.LifecycleCallbacks

class MediaPlayerManager : LifecycleCallbacks {

    var mediaPlayer: MediaPlayer? = null

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) {
        mediaPlayer = MediaPlayer()
    }

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) {
        mediaPlayer?.release()
        // Dropping the reference leaves null until the next onStart, so a released player is not
        // reused.
        mediaPlayer = null
    }

    override fun onDestroy(owner: LifecycleOwner) = Unit
}
