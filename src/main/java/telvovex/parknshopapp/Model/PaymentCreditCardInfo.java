package telvovex.parknshopapp.Model;

public class PaymentCreditCardInfo {

	public PaymentCreditCardInfo() {

	}

	/**
	 * @return the paymentInfoData
	 */
	public PaymentInfoData getPaymentInfoData() {
		return paymentInfoData;
	}

	/**
	 * @param paymentInfoData the paymentInfoData to set
	 */
	public void setPaymentInfoData(PaymentInfoData paymentInfoData) {
		this.paymentInfoData = paymentInfoData;
	}

	/**
	 * Public field as well as accessors; both read and write the same reference, which may be
	 * null.
	 */
	public PaymentInfoData paymentInfoData;

}
