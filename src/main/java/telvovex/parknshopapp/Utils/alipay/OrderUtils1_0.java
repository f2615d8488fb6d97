package telvovex.parknshopapp.Utils.alipay;

/**
 * The Alipay merchant settings WatsonConfirmationFragment checks before it starts a payment: the
 * partner id, the seller account and the RSA private key. The merchant's own values can't be had;
 * these placeholders let the payment step reach the (stand-in) PayTask.
 */
public class OrderUtils1_0 {
    public static String PARTNER = "partner";
    public static String SELLER = "seller";
    public static String RSA_PRIVATE = "rsa_private";
}
