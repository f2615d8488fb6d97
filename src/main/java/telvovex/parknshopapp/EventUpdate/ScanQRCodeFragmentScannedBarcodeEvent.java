/*
 * BaseEvent subtype holding one barcode string, null until setBarcode is called.
 */
package telvovex.parknshopapp.EventUpdate;

import telvovex.parknshopapp.Rest.event.BaseEvent;

public class ScanQRCodeFragmentScannedBarcodeEvent extends BaseEvent {

    String barcode;

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcode() {
        return this.barcode;
    }
}
