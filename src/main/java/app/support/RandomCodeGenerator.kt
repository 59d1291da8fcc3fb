/*
 * Returns three random zero-padded groups of 0 to 999 joined by dashes, such as 007-042-913.
 */
package app.support

import java.util.Random

fun generateCode(): String {
    val random = Random()
    return "%03d-%03d-%03d".format(random.nextInt(1000), random.nextInt(1000), random.nextInt(1000))
}
