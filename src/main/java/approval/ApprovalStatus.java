/*
 * Lists four approval states. generateAdapter is false, so Moshi generates no adapter for this
 * enum.
 */
package approval;

import com.squareup.moshi.JsonClass;

 @JsonClass(generateAdapter = false)
public enum ApprovalStatus {
    APPROVED, DENIED, PENDING, EMPTY
}
