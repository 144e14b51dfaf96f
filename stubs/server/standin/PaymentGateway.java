// Stands for: the payment gateway (billing) that ZalrodorActivity's web view posts to at
// payment_v3_7/payment (pay the basket) and payment_v3_7/chargeWallet (top up the wallet).
// It ALWAYS answers unpaid: a page that leads to a URL ending in "Status=NOK". Only code among the
// tests may make it answer paid, with setPaid(true); then it does the purchase or the top-up and
// leads to "Status=OK".
package standin;

import java.util.Map;

public final class PaymentGateway {
    private static volatile boolean paid;
    private static int authority = 1000;

    private PaymentGateway() {
    }

    /** For tests only: makes the gateway answer paid (true) or unpaid (false, the default). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** The gateway's page for a POST to payment_v3_7/{payment|chargeWallet}. */
    static String pay(StandInState s, String base, String kind, Map<String, String> form) {
        StandInState.User u = s.user(form.get("user_id"));
        boolean ok = paid && u != null;
        if (ok && kind.equals("payment")) {
            ok = !u.basket.isEmpty();
            if (ok) s.buyBasket(u);
        } else if (ok) {
            StandInState.ChargeOption c = null;
            for (StandInState.ChargeOption o : s.seed.charges)
                if (String.valueOf(o.id).equals(form.get("charge_code"))) c = o;
            ok = c != null;
            if (ok) u.wallet += Long.parseLong(c.gift);
        }
        String next = base + "payment_v3_7/verify?Authority=" + (++authority) + "&Status=" + (ok ? "OK" : "NOK");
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
