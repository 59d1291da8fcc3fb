/*
 * Glide transcoder that turns a decoded GIF drawable's buffer into a byte array resource. Its
 * companion also holds the binding entry points for uncontained buttons and an argument check.
 */
package atoms.controls.binding

import app.atoms.AtomBinder
import java.nio.Buffer
import java.nio.ByteBuffer
import ru.renlero.android.controls.button.UncontainedButtonView
import ru.renlero.app.android.atoms.data.controls.button.UncontainedButtonDTO

class UncontainedButtonTransformer : com.bumptech.glide.load.resource.transcode.ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, ByteArray> {
    override fun transcode(resource: com.bumptech.glide.load.engine.Resource<com.bumptech.glide.load.resource.gif.GifDrawable>, options: com.bumptech.glide.load.Options): com.bumptech.glide.load.engine.Resource<ByteArray> {
        // The buffer passed in is read-only, so readBytes takes its copying path instead of
        // returning a backing array.
        val raw = readBytes(resource.get().buffer.asReadOnlyBuffer())
        return com.bumptech.glide.load.resource.bytes.BytesResource(raw)
    }

    companion object {
        /** The static-call form of [bind] that callers outside the companion use. */
        @JvmStatic
        @JvmName("bindButton")
        fun bind(view: UncontainedButtonView, dto: UncontainedButtonDTO) = view.bind(dto)

        /**
         * Binds through AtomBinder with a factory that creates UncontainedButtonHolders for this
         * view.
         */
        @JvmStatic
        fun UncontainedButtonView.bind(dto: UncontainedButtonDTO) {
            AtomBinder.bind(
                this,
                dto,
                UncontainedButtonHolderFactory(this),
                null
            )
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Returns the backing array itself only for a writable, array-backed buffer with offset 0
         * whose limit equals the array length, such as a 16-byte array with limit 16; the caller
         * then shares that array.
         */
        private fun readBytes(buffer: ByteBuffer): ByteArray {
            val safeArray = if (!buffer.isReadOnly && buffer.hasArray()) {
                Triple(buffer.arrayOffset(), buffer.limit(), buffer.array())
            } else {
                null
            }
            // The backing array is returned as is when it holds exactly the buffer's content
            if (safeArray != null && safeArray.first == 0 && safeArray.second == safeArray.third.size) {

                return buffer.array()
            }
            // Copying from a read-only duplicate takes bytes 0 until limit and leaves the original
            // buffer's position unchanged.
            val readOnlyCopy = buffer.asReadOnlyBuffer()
            return ByteArray(readOnlyCopy.limit()).also {
                (readOnlyCopy as Buffer).position(0)
                readOnlyCopy.get(it)
            }
        }
    }
}
