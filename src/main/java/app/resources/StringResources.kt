/*
 * Lets code name Android's Resources type as StringResources.
 */
package app.resources

typealias StringResources = android.content.res.Resources
