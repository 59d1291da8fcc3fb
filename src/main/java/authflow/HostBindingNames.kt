package authflow

import android.view.View
import androidx.core.widget.NestedScrollView
import authui.AuthScreenBinding

/** The host's retry button listener under the name the error state renderer uses. */
typealias ErrorRetryClickListener = RetryClickListener

/** The host binding's page scroll view and close button, under the names the state renderer reads. */
val AuthScreenBinding.contentScrollView: NestedScrollView get() = scrollView
val AuthScreenBinding.closeFlowButton: View get() = closeView
