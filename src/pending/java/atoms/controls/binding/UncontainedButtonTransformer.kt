package atoms.controls.binding

import app.atoms.AtomBinder
import java.nio.Buffer
import java.nio.ByteBuffer
import ru.renlero.android.controls.button.UncontainedButtonView
import ru.renlero.app.android.atoms.data.controls.button.UncontainedButtonDTO

class UncontainedButtonTransformer : e7.d_2<d7.c_2, ByteArray> {
    override fun a(resource: s6.w_2<d7.c_2>, options: q6.h_2): s6.w_2<ByteArray> {
        // The source buffer is wrapped read-only, so readBytes cannot write to it.
        val raw = readBytes(resource.get().a.a.a.data.asReadOnlyBuffer())
        return a7.b_2(raw)
    }

    companion object {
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

        private fun readBytes(buffer: ByteBuffer): ByteArray {
            // Only a writable, array-backed buffer gives access to its backing array.
            val safeArray = if (!buffer.isReadOnly && buffer.hasArray()) {
                m7.a_2.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit())
            } else {
                null
            }
            // The backing array is returned as is when it holds exactly the buffer's content
            if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.size) {
                // No copy is made, so later writes to the buffer show through the returned array.
                return buffer.array()
            }
            // Copying through a duplicate leaves the source buffer's position unchanged.
            val readOnlyCopy = buffer.asReadOnlyBuffer()
            return ByteArray(readOnlyCopy.limit()).also {
                (readOnlyCopy as Buffer).position(0)
                readOnlyCopy.get(it)
            }
        }
    }
}
