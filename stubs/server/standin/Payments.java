package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * PayPal and Afterpay: the commerce calls under "/api/" (Checkout/Billing/GetPayPalToken, ContinueFromPayPal,
 * ContinueFromPayPalExpress/{inStorePickup}, Getafterpayinfo, ContinueFromAfterPay) and the approval pages under
 * "/pay/". A token is issued for the session's order total and its page opened in the browser; the page's button
 * approves it and redirects to the app ({@link #RETURN}paypal/success?token=.. or afterpay/success?..). Continuing
 * with an approved token of the session makes it the checkout's payment; one not approved is refused.
 */
final class Payments {

    /** Where the approval pages send the browser back to: the payment screens' scheme. */
    static final String RETURN = "com.vallario.app.payments://";

    /** A token issued for a session's checkout. */
    private static final class Approval {
        final String session;
        final String kind;
        final int amount;
        boolean approved;

        Approval(String session, String kind, int amount) {
            this.session = session;
            this.kind = kind;
            this.amount = amount;
        }
    }

    private final Checkout checkout;
    private final Map<String, Approval> approvals = new HashMap<>();

    Payments(Checkout checkout) {
        this.checkout = checkout;
    }

    /** A payment call of the session under "/api/", or null when the path is not one; cart gives its cart. */
    synchronized Reply handle(Call call, String session, String base, Supplier<JsonObject> cart) {
        String path = call.path();
        if (!call.method.equals("POST")) return null;
        if (path.equals("Checkout/Billing/GetPayPalToken") || path.equals("Checkout/Billing/Getafterpayinfo")) {
            JsonObject order = cart.get();
            if (order.getAsJsonArray("items").size() == 0) return Reply.error(400, "the cart is empty");
            boolean paypal = path.endsWith("GetPayPalToken");
            String token = (paypal ? "EC-" : "AP-") + UUID.randomUUID().toString().substring(0, 12).toUpperCase(Locale.US);
            Approval approval = new Approval(session, paypal ? "paypal" : "afterpay", order.get("total").getAsInt());
            // an express token is confirmed in Afterpay's own checkout (the SDK's screen), not on the page under /pay/
            approval.approved = !paypal && call.jsonObject().has("isExpress") && call.jsonObject().get("isExpress").getAsBoolean();
            approvals.put(token, approval);
            JsonObject reply = new JsonObject();
            String page = base + "/pay/" + (paypal ? "paypal" : "afterpay") + "?token=" + token;
            if (paypal) {
                reply.addProperty("url", page);
            } else {
                reply.addProperty("token", token);
                reply.addProperty("redirectUrl", page);
            }
            return Reply.ok(reply);
        }
        if (path.equals("Checkout/Billing/ContinueFromPayPal") || path.startsWith("Checkout/Billing/ContinueFromPayPalExpress/")) {
            return pay(session, latestApproved(session, "paypal"), "paypal", cart);
        }
        if (path.equals("Checkout/Billing/ContinueFromAfterPay")) {
            String token = Catalog.string(call.jsonObject(), "token", "");
            return pay(session, token, "afterpay", cart);
        }
        return null;
    }

    /** The approved token of the session's checkout pays it: the checkout's payment becomes PayPal or Afterpay. */
    private Reply pay(String session, String token, String kind, Supplier<JsonObject> cart) {
        Approval approval = token == null ? null : approvals.get(token);
        if (approval == null || !approval.session.equals(session) || !approval.kind.equals(kind)) {
            return Reply.error(400, "no " + kind + " payment to continue with");
        }
        if (!approval.approved) return Reply.error(400, "the " + kind + " payment was not approved");
        JsonObject payment = new JsonObject();
        payment.addProperty("cardType", kind.equals("paypal") ? "PAYPAL" : "AFTERPAY");
        payment.addProperty("cardNumber", token);
        checkout.payWith(session, payment);
        return Reply.ok(cart.get());
    }

    private String latestApproved(String session, String kind) {
        String latest = null;
        for (Map.Entry<String, Approval> entry : approvals.entrySet()) {
            Approval approval = entry.getValue();
            if (approval.session.equals(session) && approval.kind.equals(kind) && approval.approved) latest = entry.getKey();
        }
        return latest;
    }

    /**
     * The approval page under "/pay/{paypal|afterpay}?token=..": the amount and an approve button; posted, the
     * token is approved and the browser redirected back to the app.
     */
    synchronized Reply page(Call call) {
        String kind = call.segment(0);
        String token = call.method.equals("POST") ? call.form().get("token") : call.query.get("token");
        Approval approval = token == null ? null : approvals.get(token);
        if (approval == null || !approval.kind.equals(kind)) return Reply.error(404, "no " + kind + " payment " + token);
        String name = kind.equals("paypal") ? "PayPal" : "Afterpay";
        if (call.method.equals("POST")) {
            approval.approved = true;
            return Reply.redirect(RETURN + kind + "/success?token=" + token);
        }
        String html = "<html><body><h1>" + name + "</h1><p>Pay " + String.format(Locale.US, "$%d.%02d", approval.amount / 100, approval.amount % 100)
                + " with " + name + "</p><form method=\"post\" action=\"" + kind + "\"><input type=\"hidden\" name=\"token\" value=\""
                + token + "\"><button type=\"submit\">Agree and pay</button></form></body></html>";
        return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
