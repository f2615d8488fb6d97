package com.lorrevo.paymentGateway

/** What the payment web view reports to the screen that hosts it. */
interface PaymentGatewayListener {
    /** The payment ended at this URL; the screen hands it back as its result. */
    fun returnPaymentUrl(url: String?)

    /** A page started or ended loading (status "start" or "end"). */
    fun sendResult(url: String, status: String)
}
