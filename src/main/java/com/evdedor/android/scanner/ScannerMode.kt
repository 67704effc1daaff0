/*
 * Selects which detector the scanner controller builds.
 */
package com.evdedor.android.scanner

enum class ScannerMode {
    BARCODE
}
