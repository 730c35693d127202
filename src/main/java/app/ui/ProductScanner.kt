package app.ui

import androidx.fragment.app.Fragment
import app.scan.StoreProductSelection

/**
 * Opens the code scanner for a product's barcode (CODE_128 style-colour codes and UPC_A SKUs):
 * a read code goes to [onStoreProductSelected], a failure to [onShowScannerError]; a cancelled
 * scan does nothing.
 */
fun Fragment.startProductScanner(
    onStoreProductSelected: (StoreProductSelection) -> Unit,
    onShowScannerError: () -> Unit
) {
    checkLocationSettings(
        onSuccess = { barcode -> onStoreProductSelected(StoreProductSelection(barcode.format, barcode.rawValue)) },
        onFailure = { onShowScannerError() }
    )
}
