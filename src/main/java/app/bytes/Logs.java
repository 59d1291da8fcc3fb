/*
 * Exposes one shared java.util.logging Logger, fetched under a fixed name when the class loads.
 */
package app.bytes;

import java.util.logging.Logger;

public final class Logs {

    public static final Logger LOGGER = Logger.getLogger ("okio.Okio");
}
