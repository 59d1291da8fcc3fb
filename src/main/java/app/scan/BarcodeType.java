/*
 * Names two barcode formats: QR code and Code 128.
 */
package app.scan;

public enum BarcodeType {
    QR_CODE,
    CODE_128
}
