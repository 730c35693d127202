package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * Status (loyalty) for each account, from the data file's "loyalty" block:
 * <ul>
 * <li>REST sea/StatusCatalogOffers/{loyaltyNumber}[/{page}]: the catalog offers, each with the member's state
 * (eligible, not enough points, already redeemed, sold out, not yet open, closed, or other for a higher tier's), a page at a time;
 * sea/GetSEAProductDetails/{loyaltyNumber}: one offer; SEA/Dashboard/{loyaltyNumber}: the member's points and
 * tier with the featured and tier rewards;</li>
 * <li>GraphQL rewardWallet (the member's rewards), RewardDetails (one reward with its coupon or order details),
 * redeemOffer (the points are deducted, the offer is redeemed once; not enough points, a closed or a sold out
 * offer is refused; a money offer puts a coupon in the wallet) and enrollLoyaltyAccount (makes the signed-in
 * account a member, from 13 years of age on its birth date);</li>
 * <li>ConnectNikeAccount and disconnectNikeAccount: the partner joins or leaves the account's connected accounts;</li>
 * <li>joining by giving a birth date: updateCustomerProfile with a birth date for an account that is no member
 * enrolls it (or is refused under 13); the profile itself is then saved as usual (Profiles).</li>
 * </ul>
 */
final class Loyalty {

    private static final int MIN_AGE = 13;
    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 3600 * 1000;

    private final Commerce commerce;
    private final JsonArray offers;
    private final JsonObject wallets;
    /** Members by loyalty number: the data file's, and those enrolled since. */
    private final Map<String, JsonObject> members = new HashMap<>();
    private int issued;
    /** The host the app called, for the offers' pictures. */
    private String base = "";

    Loyalty(JsonObject data, Commerce commerce) {
        this.commerce = commerce;
        JsonObject loyalty = data.has("loyalty") ? data.getAsJsonObject("loyalty") : new JsonObject();
        offers = loyalty.has("offers") ? loyalty.getAsJsonArray("offers") : new JsonArray();
        wallets = loyalty.has("wallets") ? loyalty.getAsJsonObject("wallets") : new JsonObject();
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            JsonObject a = account.getAsJsonObject();
            if (a.has("loyaltyNumber")) members.put(a.get("loyaltyNumber").getAsString(), a);
        }
    }

    // ---------------------------------------------------------------------------------------- REST

    /** The calls under /api/ served here; null for any other. */
    synchronized Reply rest(Call call) {
        String first = call.segment(0);
        if (first == null || !first.equalsIgnoreCase("sea")) return null;
        base = "http://" + call.header("Host");
        String what = call.segment(1);
        JsonObject member = members.get(call.segment(2));
        if ("StatusCatalogOffers".equals(what) && call.method.equals("GET")) {
            if (member == null) return Reply.error(404, "no member " + call.segment(2));
            int page = call.segment(3) == null ? 0 : Integer.parseInt(call.segment(3));
            return Reply.ok(page(member, page));
        }
        if ("GetSEAProductDetails".equals(what) && call.method.equals("POST")) {
            if (member == null) return Reply.error(404, "no member " + call.segment(2));
            JsonObject offer = offer(Catalog.string(call.jsonObject(), "offerId", null));
            if (offer == null) return Reply.error(404, "no offer");
            return Reply.ok(view(offer, member));
        }
        if ("Dashboard".equals(what) && call.method.equals("GET")) {
            if (member == null) return Reply.error(404, "no member " + call.segment(2));
            return Reply.ok(dashboard(member));
        }
        return null;
    }

    private JsonObject page(JsonObject member, int page) {
        JsonArray list = new JsonArray();
        int total = offers.size();
        for (int i = page * PAGE_SIZE; i < Math.min(total, (page + 1) * PAGE_SIZE); i++) {
            list.add(view(offers.get(i).getAsJsonObject(), member));
        }
        JsonObject reply = new JsonObject();
        reply.add("offers", list);
        reply.addProperty("pageSize", PAGE_SIZE);
        reply.addProperty("pageNumber", page);
        reply.addProperty("paged", true);
        reply.addProperty("totalPages", (total + PAGE_SIZE - 1) / PAGE_SIZE);
        reply.addProperty("totalElements", total);
        return reply;
    }

    private JsonObject dashboard(JsonObject member) {
        JsonObject program = new JsonObject();
        program.add("name", member.get("tierName"));
        program.addProperty("tierType", "STATUS");
        program.addProperty("pointsToNextTier", member.get("pointsToNextTier").getAsInt());
        program.addProperty("pointsEarned", points(member));
        program.addProperty("expiryTime", LocalDate.now(ZoneOffset.UTC).withDayOfYear(1).plusYears(1)
                .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() - 1000);
        JsonObject account = new JsonObject();
        account.addProperty("points", points(member));
        account.add("program", program);
        JsonArray featured = new JsonArray();
        JsonArray tier = new JsonArray();
        for (JsonElement o : offers) {
            JsonObject offer = o.getAsJsonObject();
            (offer.has("featured") && offer.get("featured").getAsBoolean() ? featured : tier).add(view(offer, member));
        }
        JsonObject reply = new JsonObject();
        reply.add("loyaltyAccount", account);
        reply.add("featuredRewards", featured);
        reply.add("tierRewards", tier);
        return reply;
    }

    /** An offer as the member sees it: its dates from today, its state, and its sizes with their offer ids. */
    private JsonObject view(JsonObject offer, JsonObject member) {
        JsonObject view = offer.deepCopy();
        long now = System.currentTimeMillis();
        int opensIn = offer.has("opensInDays") ? offer.get("opensInDays").getAsInt() : 0;
        int closesIn = offer.has("closesInDays") ? offer.get("closesInDays").getAsInt() : 30;
        view.remove("opensInDays");
        view.remove("closesInDays");
        view.addProperty("redeemStartDate", now + opensIn * DAY - (opensIn <= 0 ? DAY : 0));
        view.addProperty("redeemEndDate", now + closesIn * DAY);
        view.addProperty("visible", true);
        if (Catalog.string(offer, "imageUrl", "").startsWith("/")) view.addProperty("imageUrl", base + offer.get("imageUrl").getAsString());
        String state = state(offer, member);
        view.addProperty("offerState", state);
        view.addProperty("redeemable", state.equals("ELIGIBLE"));
        view.addProperty("inventoryAvailable", stock(offer) > 0);
        return view;
    }

    private String state(JsonObject offer, JsonObject member) {
        if (redeemed(member).contains(offer.get("offerId"))) return "ALREADY_REDEEMED";
        // A tier above the member's: the offer is not for them (the app's not-eligible screen).
        int tier = member.has("tierLevel") ? member.get("tierLevel").getAsInt() : 1;
        if (offer.has("requiredTier") && offer.get("requiredTier").getAsInt() > tier) return "OTHER";
        int opensIn = offer.has("opensInDays") ? offer.get("opensInDays").getAsInt() : 0;
        int closesIn = offer.has("closesInDays") ? offer.get("closesInDays").getAsInt() : 30;
        if (opensIn > 0) return "NOT_YET_OPEN";
        if (closesIn < 0) return "CLOSED";
        if (stock(offer) == 0) return "SOLD_OUT";
        if (points(member) < offer.get("pointValue").getAsInt()) return "NOT_ENOUGH_POINTS";
        return "ELIGIBLE";
    }

    /** The units left over all sizes; an offer without sizes is not limited (-1). */
    private static int stock(JsonObject offer) {
        if (!offer.has("childOffers")) return -1;
        int left = 0;
        for (JsonElement child : offer.getAsJsonArray("childOffers")) left += child.getAsJsonObject().get("stockLevel").getAsInt();
        return left;
    }

    /** The catalog offer with this id, or the offer one of whose sizes has it. */
    private JsonObject offer(String offerId) {
        if (offerId == null) return null;
        for (JsonElement o : offers) {
            JsonObject offer = o.getAsJsonObject();
            if (offerId.equals(Catalog.string(offer, "offerId", null))) return offer;
            if (offer.has("childOffers")) for (JsonElement child : offer.getAsJsonArray("childOffers")) {
                if (offerId.equals(Catalog.string(child.getAsJsonObject(), "offerId", null))) return offer;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------------------------- GraphQL

    /** The GraphQL operations served here; null for any other (updateCustomerProfile goes on to Profiles once checked). */
    synchronized Reply graphql(Call call, String operation, JsonObject body) {
        switch (operation) {
            case "rewardWallet": case "RewardDetails": case "redeemOffer": case "enrollLoyaltyAccount": case "updateCustomerProfile":
            case "ConnectNikeAccount": case "disconnectNikeAccount":
                break;
            default:
                return null;
        }
        JsonObject account = commerce.bearerAccount(call);
        if (account == null) return operation.equals("updateCustomerProfile") ? null : error(operation + ": sign-in required");
        JsonObject variables = body.has("variables") && body.get("variables").isJsonObject() ? body.getAsJsonObject("variables") : new JsonObject();
        JsonObject data = new JsonObject();
        switch (operation) {
            case "updateCustomerProfile": {
                JsonObject input = variables.has("input") ? variables.getAsJsonObject("input") : new JsonObject();
                if (account.has("loyaltyNumber") || !input.has("birthDate") || input.get("birthDate").isJsonNull()) return null;
                String refused = enroll(account, input.get("birthDate").getAsString());
                return refused == null ? null : error(refused);
            }
            case "enrollLoyaltyAccount": {
                if (!account.has("loyaltyNumber")) {
                    String refused = enroll(account, Catalog.string(account, "birthDate", null));
                    if (refused != null) return error(refused);
                }
                data.addProperty("enrollLoyaltyAccount", true);
                break;
            }
            case "ConnectNikeAccount": case "disconnectNikeAccount": {
                // The partner's sign-in (the sign-in page, with the partner's client) gave the app a code to connect with:
                // it is taken once, with the verifier of its PKCE challenge. The answer lists the accounts connected after.
                boolean connect = operation.equals("ConnectNikeAccount");
                if (connect && !variables.has("connectInput")) return error("ConnectNikeAccount: no connectInput");
                if (connect) {
                    JsonObject input = variables.getAsJsonObject("connectInput");
                    if (commerce.redeemCode(Catalog.string(input, "authCode", null), Catalog.string(input, "codeVerifier", null),
                            Catalog.string(input, "redirectUri", "")) == null) return error("ConnectNikeAccount: the partner's sign-in was not accepted");
                }
                if (!account.has("connectedAccounts")) account.add("connectedAccounts", new JsonArray());
                JsonArray connected = account.getAsJsonArray("connectedAccounts");
                connected.remove(new com.google.gson.JsonPrimitive("NIKE"));
                if (connect) connected.add("NIKE");
                JsonArray accounts = new JsonArray();
                for (JsonElement name : connected) {
                    JsonObject partner = new JsonObject();
                    partner.add("partner", name);
                    accounts.add(partner);
                }
                data.add(connect ? "connectNikeAccount" : "disconnectNikeAccount", accounts);
                break;
            }
            case "rewardWallet": {
                if (!account.has("loyaltyNumber")) return error("rewardWallet: not a member");
                JsonArray list = new JsonArray();
                for (JsonElement reward : wallet(account)) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[] {"rewardType", "rewardId", "description", "imageUrl", "rewardStatus", "amount"}) {
                        item.add(field, reward.getAsJsonObject().has(field) ? reward.getAsJsonObject().get(field) : JsonNull.INSTANCE);
                    }
                    list.add(item);
                }
                data.add("rewardWallet", list);
                break;
            }
            case "RewardDetails": {
                String rewardId = variables.has("rewardId") ? variables.get("rewardId").getAsString() : null;
                JsonObject reward = null;
                for (JsonElement r : wallet(account)) if (r.getAsJsonObject().get("rewardId").getAsString().equals(rewardId)) reward = r.getAsJsonObject();
                if (reward == null) return error("no reward " + rewardId);
                data.add("rewardDetails", details(reward));
                break;
            }
            case "redeemOffer": {
                if (!account.has("loyaltyNumber")) return error("redeemOffer: not a member");
                JsonObject order = variables.getAsJsonObject("offer");
                JsonArray lines = order.getAsJsonArray("orderDetails");
                // All lines are checked before any is redeemed, so a refused order changes nothing.
                int cost = 0;
                for (JsonElement line : lines) {
                    JsonObject offer = offer(line.getAsJsonObject().get("offerId").getAsString());
                    if (offer == null) return error("no offer " + line.getAsJsonObject().get("offerId").getAsString());
                    String state = state(offer, account);
                    if (!state.equals("ELIGIBLE") && !state.equals("NOT_ENOUGH_POINTS")) return error("This reward can't be redeemed (" + state + ").");
                    cost += offer.get("pointValue").getAsInt() * line.getAsJsonObject().get("quantity").getAsInt();
                }
                if (cost > points(account)) return error("Not enough points: this needs " + cost + ", you have " + points(account) + ".");
                account.addProperty("points", points(account) - cost);
                String orderId = "RO-" + (++issued);
                JsonArray items = new JsonArray();
                JsonArray refs = new JsonArray();
                for (JsonElement line : lines) {
                    String offerId = line.getAsJsonObject().get("offerId").getAsString();
                    JsonObject offer = offer(offerId);
                    redeemed(account).add(offer.get("offerId"));
                    takeStock(offer, offerId);
                    String lineId = orderId + "-" + (items.size() + 1);
                    refs.add(lineId);
                    if (offer.has("amount")) {
                        JsonObject reward = new JsonObject();
                        reward.addProperty("rewardId", "RW-" + orderId + "-" + (items.size() + 1));
                        reward.addProperty("rewardType", "MONETARY");
                        reward.add("description", offer.get("title"));
                        reward.add("amount", offer.get("amount"));
                        reward.addProperty("rewardStatus", "AVAILABLE");
                        reward.addProperty("couponNumber", "CPN" + account.get("loyaltyNumber").getAsString().substring(6) + issued);
                        reward.addProperty("expiresInDays", 60);
                        wallet(account).add(reward);
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("__typename", "RedeemOfferOrderLineItem");
                    item.addProperty("orderId", orderId);
                    item.addProperty("offerId", offerId);
                    item.addProperty("lineItemId", lineId);
                    item.addProperty("lineItemStatus", "COMPLETED");
                    item.addProperty("createdDate", Instant.now().toString());
                    item.addProperty("completedDate", Instant.now().toString());
                    item.add("rewardSnapshot", JsonNull.INSTANCE);
                    items.add(item);
                }
                JsonObject redeem = new JsonObject();
                redeem.addProperty("orderId", orderId);
                redeem.add("loyaltyNumber", account.get("loyaltyNumber"));
                redeem.addProperty("orderNumber", 700000 + issued);
                redeem.addProperty("orderStatus", "COMPLETED");
                redeem.addProperty("fascia", "VALLARIO");
                redeem.add("orderLineItemRefs", refs);
                redeem.add("orderLineItems", items);
                data.add("redeemOffer", redeem);
                break;
            }
            default:
                return null;
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return Reply.json(200, reply);
    }

    /** Makes the account a member at the first tier, or says why not: no birth date, or under 13 on it. */
    private String enroll(JsonObject account, String birthDate) {
        if (birthDate == null || birthDate.length() < 10) return "A birth date is needed to join Status.";
        LocalDate born = LocalDate.parse(birthDate.substring(0, 10));
        if (Period.between(born, LocalDate.now(ZoneOffset.UTC)).getYears() < MIN_AGE) {
            return "You must be at least " + MIN_AGE + " years old to join Status.";
        }
        String number = String.valueOf(9000100010L + 10L * (members.size() + 1));
        account.addProperty("loyaltyNumber", number);
        if (!account.has("tierId")) account.addProperty("tierId", "GA_STATUS");
        if (!account.has("tierName")) account.addProperty("tierName", "Status");
        if (!account.has("points")) account.addProperty("points", 0);
        if (!account.has("pointsToNextTier")) account.addProperty("pointsToNextTier", 2000);
        members.put(number, account);
        return null;
    }

    private JsonObject details(JsonObject reward) {
        JsonObject offerDetails = new JsonObject();
        offerDetails.addProperty("termsAndConditions", "One use. Not valid with other offers.");
        offerDetails.add("imageUrl", reward.has("imageUrl") ? reward.get("imageUrl") : JsonNull.INSTANCE);
        offerDetails.add("title", reward.get("description"));
        offerDetails.add("description", reward.get("description"));
        JsonObject details = new JsonObject();
        String type = Catalog.string(reward, "rewardType", "MONETARY");
        details.addProperty("__typename", type.equals("MONETARY") ? "MonetaryRewardDetails" : "ShippingRewardDetails");
        details.add("rewardId", reward.get("rewardId"));
        details.add("offerId", reward.has("offerId") ? reward.get("offerId") : JsonNull.INSTANCE);
        details.addProperty("rewardType", type);
        details.add("rewardStatus", reward.get("rewardStatus"));
        int days = reward.has("expiresInDays") ? reward.get("expiresInDays").getAsInt() : 30;
        details.addProperty("expirationDate", Instant.now().plusMillis(days * DAY).toString());
        details.add("description", reward.get("description"));
        details.add("imageUrl", reward.has("imageUrl") ? reward.get("imageUrl") : JsonNull.INSTANCE);
        details.add("offerDetails", offerDetails);
        if (type.equals("MONETARY")) details.add("amount", reward.get("amount"));
        details.add("couponNumber", reward.get("couponNumber"));
        return details;
    }

    /** The account's wallet, first taken from the data file's wallets by its loyalty number. */
    private JsonArray wallet(JsonObject account) {
        if (!account.has("wallet")) {
            String number = Catalog.string(account, "loyaltyNumber", "");
            account.add("wallet", wallets.has(number) ? wallets.getAsJsonArray(number).deepCopy() : new JsonArray());
        }
        return account.getAsJsonArray("wallet");
    }

    private static JsonArray redeemed(JsonObject account) {
        if (!account.has("redeemedOffers")) account.add("redeemedOffers", new JsonArray());
        return account.getAsJsonArray("redeemedOffers");
    }

    private static int points(JsonObject account) {
        return account.has("points") ? account.get("points").getAsInt() : 0;
    }

    /** One unit of the size redeemed, when the offer has sizes. */
    private static void takeStock(JsonObject offer, String offerId) {
        if (!offer.has("childOffers")) return;
        for (JsonElement c : offer.getAsJsonArray("childOffers")) {
            JsonObject child = c.getAsJsonObject();
            if (offerId.equals(Catalog.string(child, "offerId", null)) && child.get("stockLevel").getAsInt() > 0) {
                child.addProperty("stockLevel", child.get("stockLevel").getAsInt() - 1);
            }
        }
    }

    private static Reply error(String message) {
        return StandInServer.graphqlError(message);
    }
}
