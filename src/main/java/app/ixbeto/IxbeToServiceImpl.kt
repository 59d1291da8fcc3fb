/*
 * IxbeToServiceImpl is another name for IxbeToService; no new type exists.
 */
package app.ixbeto

typealias IxbeToServiceImpl = IxbeToService
