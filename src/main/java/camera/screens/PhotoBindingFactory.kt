/*
 * Binds an already inflated view to FragmentPhotoBinding. PhotoPreviewFragment passes it to
 * viewBindingDelegate as a plain function object.
 */
package camera.screens

import android.view.View
import ru.renlero.flex.camera.databinding.FragmentPhotoBinding

internal object PhotoBindingFactory : (View) -> FragmentPhotoBinding {
    override fun invoke(view: View) = FragmentPhotoBinding.bind(view)
}
