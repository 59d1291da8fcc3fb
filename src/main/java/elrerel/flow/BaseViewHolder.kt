package elrerel.flow

/** The courier's answer to one consent of the page: allowed, declined, or neither yet. */
class BaseViewHolder {
    var allowed = false
    var declined = false
}
