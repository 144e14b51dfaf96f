// Stands for: the payment gateway (billing) that ZalrodorActivity's web view posts to at
// payment_v3_7/payment (pay the basket) and payment_v3_7/chargeWallet (top up the wallet).
// It ALWAYS answers unpaid: a page that leads to a URL ending in "Status=NOK".
package standin;

public final class PaymentGateway {
    private static int authority = 1000;

    private PaymentGateway() {
    }

    /** The gateway's page for a POST to payment_v3_7/{payment|chargeWallet}. */
    static String pay(String base) {
        String next = base + "payment_v3_7/verify?Authority=" + (++authority) + "&Status=NOK";
        return "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\">"
                + "<meta http-equiv=\"refresh\" content=\"1;url=" + next + "\"><title>درگاه پرداخت</title></head>"
                + "<body><p>درگاه پرداخت (نمونه)</p><p><a href=\"" + next + "\">بازگشت به برنامه</a></p>"
                + "<script>setTimeout(function(){location.href='" + next + "';},500);</script></body></html>";
    }

    /** The page the gateway leads back to. */
    static String verify(String status) {
        String text = "OK".equals(status) ? "پرداخت با موفقیت انجام شد" : "پرداخت انجام نشد";
        return "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"></head><body><p>" + text + "</p></body></html>";
    }
}
