package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * The signed-in customer's profile over GraphQL and the pages and calls around it:
 * <ul>
 * <li>updateCustomerProfile: the account's name, email, birth date and phone as given;</li>
 * <li>the address book, the same "addresses" of the account that the REST calls keep: customerAddresses,
 * addCustomerAddress (added as given), validateAddCustomerAddress (added when its ZIP is a ZIP of its state,
 * else refused with the address in the ZIP's state as the suggestion), validateUpdateCustomerAddresses (the
 * suggestions for the list, nothing saved) and updateCustomerAddresses (the book becomes the list: an address
 * left out is deleted, the one marked primary is the default);</li>
 * <li>preferredStores and updateCustomerPreferences: up to three of the data file's stores, in order;</li>
 * <li>submitDorneVo: the survey's answers, kept per account;</li>
 * <li>REST POST Stores: the data file's stores that match a text query, or those within 50 miles of a point,
 * nearest first;</li>
 * <li>the sign-in service's password page at /oauth/ (the app's session cookie names the account): the
 * current and a new password; once changed it goes back to the app's redirect URI.</li>
 * </ul>
 */
final class Profiles {

    /** Where the sign-in service sends the app back to: the client's registered redirect URI. */
    static final String APP_REDIRECT = "com.vallario.app:/oauth2redirect";
    private static final double RADIUS_MILES = 50;

    private final Commerce commerce;
    private final List<JsonObject> stores = new ArrayList<>();
    private final Map<String, int[][]> zipRanges = new LinkedHashMap<>();
    private final JsonObject survey;
    /** Each account's preferred store numbers, primary first. */
    private final Map<String, List<String>> preferredStores = new HashMap<>();
    /** Each account's survey submissions, as sent. */
    final Map<String, JsonArray> surveyAnswers = new HashMap<>();

    Profiles(JsonObject data, Commerce commerce) {
        this.commerce = commerce;
        if (data.has("stores")) for (JsonElement store : data.getAsJsonArray("stores")) stores.add(store.getAsJsonObject());
        survey = data.has("survey") ? data.getAsJsonObject("survey") : null;
        JsonObject checkout = data.has("checkout") ? data.getAsJsonObject("checkout") : new JsonObject();
        if (checkout.has("zipRanges")) {
            for (Map.Entry<String, JsonElement> state : checkout.getAsJsonObject("zipRanges").entrySet()) {
                JsonArray list = state.getValue().getAsJsonArray();
                int[][] ranges = new int[list.size()][];
                for (int i = 0; i < list.size(); i++) {
                    String[] bounds = list.get(i).getAsString().split("-");
                    ranges[i] = new int[] {Integer.parseInt(bounds[0]), Integer.parseInt(bounds[bounds.length - 1])};
                }
                zipRanges.put(state.getKey(), ranges);
            }
        }
    }

    /** The GraphQL operations served here; null for any other. */
    synchronized Reply graphql(Call call, String operation, JsonObject body) {
        switch (operation) {
            case "updateCustomerProfile": case "customerAddresses": case "addCustomerAddress":
            case "validateAddCustomerAddress": case "validateUpdateCustomerAddresses": case "updateCustomerAddresses":
            case "preferredStores": case "updateCustomerPreferences": case "submitDorneVo":
                break;
            default:
                return null;
        }
        JsonObject account = commerce.bearerAccount(call);
        JsonObject variables = body.has("variables") && body.get("variables").isJsonObject() ? body.getAsJsonObject("variables") : new JsonObject();
        if (account == null && !operation.equals("submitDorneVo")) return error(operation + ": sign-in required");
        JsonObject data = new JsonObject();
        switch (operation) {
            case "updateCustomerProfile": {
                JsonObject input = variables.getAsJsonObject("input");
                JsonObject profile = new JsonObject();
                for (String field : new String[] {"firstName", "lastName", "email", "birthDate", "phoneNumber"}) {
                    if (input.has(field) && !input.get(field).isJsonNull()) account.add(field, input.get(field));
                    profile.add(field, account.has(field) ? account.get(field) : JsonNull.INSTANCE);
                }
                data.add("updateCustomerProfile", profile);
                break;
            }
            case "customerAddresses":
                data.add("customerAddresses", book(account));
                break;
            case "addCustomerAddress": {
                JsonObject address = variables.getAsJsonObject("address");
                if (missing(address) != null) return error(missing(address));
                add(account, address);
                data.add("addCustomerAddress", payload("addresses", book(account)));
                break;
            }
            case "validateAddCustomerAddress": {
                JsonObject address = variables.getAsJsonObject("address");
                if (missing(address) != null) return error(missing(address));
                JsonObject suggestion = suggestion(address);
                JsonArray suggestions = new JsonArray();
                if (suggestion != null) suggestions.add(suggestion);
                else add(account, address);
                JsonObject payload = payload("addresses", book(account));
                payload.add("suggestedAddresses", suggestions);
                data.add("addCustomerAddress", payload);
                break;
            }
            case "validateUpdateCustomerAddresses": {
                JsonArray suggestions = new JsonArray();
                for (JsonElement address : variables.getAsJsonArray("addresses")) {
                    if (missing(address.getAsJsonObject()) != null) return error(missing(address.getAsJsonObject()));
                    JsonObject suggestion = suggestion(address.getAsJsonObject());
                    if (suggestion != null) suggestions.add(suggestion);
                }
                data.add("updateCustomerAddresses", payload("suggestedAddresses", suggestions));
                break;
            }
            case "updateCustomerAddresses": {
                JsonArray given = variables.getAsJsonArray("addresses");
                for (JsonElement address : given) {
                    if (missing(address.getAsJsonObject()) != null) return error(missing(address.getAsJsonObject()));
                }
                replaceBook(account, given);
                data.add("updateCustomerAddresses", payload("addresses", book(account)));
                break;
            }
            case "preferredStores": {
                JsonObject preferences = new JsonObject();
                preferences.add("preferredStores", preferred(account, false));
                data.add("customerPreferences", preferences);
                break;
            }
            case "updateCustomerPreferences": {
                JsonArray given = variables.getAsJsonObject("prefs").getAsJsonArray("preferredStores");
                List<JsonObject> entries = new ArrayList<>();
                for (JsonElement entry : given) entries.add(entry.getAsJsonObject());
                if (entries.size() > 3) return error("updateCustomerPreferences: at most 3 preferred stores");
                entries.sort(Comparator.comparingLong(e -> e.get("priorityOrder").getAsLong()));
                List<String> numbers = new ArrayList<>();
                for (JsonObject entry : entries) {
                    String number = entry.get("storeNumber").getAsString();
                    if (store(number) == null) return error("updateCustomerPreferences: no store " + number);
                    if (!numbers.contains(number)) numbers.add(number);
                }
                preferredStores.put(accountId(account), numbers);
                data.add("updateCustomerPreferences", payload("preferredStores", preferred(account, true)));
                break;
            }
            case "submitDorneVo": {
                JsonObject input = variables.getAsJsonObject("surveySubmissionInput");
                if (survey == null || !Catalog.string(survey, "id", "").equals(Catalog.string(input, "surveyId", null))) {
                    return error("submitDorneVo: no survey " + Catalog.string(input, "surveyId", ""));
                }
                List<String> questions = new ArrayList<>();
                for (JsonElement question : survey.getAsJsonArray("questions")) questions.add(Catalog.string(question.getAsJsonObject(), "id", ""));
                for (JsonElement answer : input.getAsJsonArray("answers")) {
                    String question = Catalog.string(answer.getAsJsonObject(), "questionId", "");
                    if (!questions.contains(question)) return error("submitDorneVo: no question " + question + " in the survey");
                }
                surveyAnswers.computeIfAbsent(account == null ? "guest" : accountId(account), id -> new JsonArray()).add(input);
                data.addProperty("submitDorneVo", true);
                break;
            }
            default:
                return null;
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return Reply.json(200, reply);
    }

    // ---------------------------------------------------------------- addresses

    private static String accountId(JsonObject account) {
        return Catalog.string(account, "accountId", "");
    }

    private static JsonArray addresses(JsonObject account) {
        if (!account.has("addresses")) account.add("addresses", new JsonArray());
        return account.getAsJsonArray("addresses");
    }

    /** The account's addresses as GraphQL CustomerAddress objects, the default first. */
    private static JsonArray book(JsonObject account) {
        JsonArray book = new JsonArray();
        for (JsonElement a : addresses(account)) {
            JsonObject address = a.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("__typename", "CustomerAddress");
            out.addProperty("firstName", Catalog.string(address, "firstName", ""));
            out.addProperty("lastName", Catalog.string(address, "lastName", ""));
            out.addProperty("streetAddress1", Catalog.string(address, "address1", ""));
            out.addProperty("streetAddress2", Catalog.string(address, "address2", ""));
            out.addProperty("city", Catalog.string(address, "city", ""));
            out.addProperty("stateProvince", Catalog.string(address, "state", ""));
            out.addProperty("postalCode", Catalog.string(address, "postalCode", ""));
            out.addProperty("country", Catalog.string(address, "country", "US"));
            out.addProperty("email", Catalog.string(address, "email", ""));
            out.addProperty("phoneNumber", Catalog.string(address, "phoneNumber", ""));
            out.addProperty("primary", flag(address, "isDefault"));
            out.addProperty("commercial", address.has("isResidential") && !flag(address, "isResidential"));
            out.addProperty("standardized", true);
            out.add("associatedCardIds", new JsonArray());
            out.addProperty("addressId", Catalog.string(address, "nickName", ""));
            if (out.get("primary").getAsBoolean()) {
                JsonArray first = new JsonArray();
                first.add(out);
                first.addAll(book);
                book = first;
            } else {
                book.add(out);
            }
        }
        return book;
    }

    private static boolean flag(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }

    /** An address input as the account keeps it (its REST form), over an existing entry's other fields. */
    private static JsonObject stored(JsonObject input, JsonObject existing) {
        JsonObject address = existing != null ? existing : new JsonObject();
        address.addProperty("firstName", Catalog.string(input, "firstName", ""));
        address.addProperty("lastName", Catalog.string(input, "lastName", ""));
        address.addProperty("address1", Catalog.string(input, "streetAddress1", ""));
        address.addProperty("address2", Catalog.string(input, "streetAddress2", ""));
        address.addProperty("city", Catalog.string(input, "city", ""));
        address.addProperty("state", Catalog.string(input, "stateProvince", "").trim().toUpperCase(Locale.US));
        address.addProperty("postalCode", Catalog.string(input, "postalCode", "").trim());
        address.addProperty("phoneNumber", Catalog.string(input, "phoneNumber", ""));
        address.addProperty("email", Catalog.string(input, "email", ""));
        address.addProperty("country", Catalog.string(input, "country", "US"));
        address.addProperty("isDefault", flag(input, "primary"));
        if (!address.has("sameAsBilling")) address.addProperty("sameAsBilling", false);
        address.addProperty("isResidential", !flag(input, "commercial"));
        return address;
    }

    private static JsonObject byId(JsonObject account, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonElement a : addresses(account)) {
            if (id.equals(Catalog.string(a.getAsJsonObject(), "nickName", null))) return a.getAsJsonObject();
        }
        return null;
    }

    private static String newId(JsonObject account) {
        int n = addresses(account).size() + 1;
        while (byId(account, "Address " + n) != null) n++;
        return "Address " + n;
    }

    /** Adds an address; the first one, or one marked primary, becomes the default. */
    private static void add(JsonObject account, JsonObject input) {
        JsonObject address = stored(input, null);
        address.addProperty("nickName", newId(account));
        JsonArray book = addresses(account);
        if (book.size() == 0) address.addProperty("isDefault", true);
        if (flag(address, "isDefault")) for (JsonElement a : book) a.getAsJsonObject().addProperty("isDefault", false);
        book.add(address);
    }

    /** The book becomes the given list: matched by address id, new ones added, the rest deleted. */
    private static void replaceBook(JsonObject account, JsonArray given) {
        JsonArray book = new JsonArray();
        JsonObject primary = null;
        for (JsonElement e : given) {
            JsonObject input = e.getAsJsonObject();
            JsonObject existing = byId(account, Catalog.string(input, "addressId", null));
            JsonObject address = stored(input, existing == null ? null : existing.deepCopy());
            if (existing == null) address.addProperty("nickName", newIdAmong(account, book));
            if (flag(address, "isDefault")) {
                if (primary != null) primary.addProperty("isDefault", false);
                primary = address;
            }
            book.add(address);
        }
        if (primary == null && book.size() > 0) book.get(0).getAsJsonObject().addProperty("isDefault", true);
        account.add("addresses", book);
    }

    private static String newIdAmong(JsonObject account, JsonArray taken) {
        int n = Math.max(addresses(account).size(), taken.size()) + 1;
        while (true) {
            String id = "Address " + n;
            boolean used = byId(account, id) != null;
            for (JsonElement t : taken) used |= id.equals(Catalog.string(t.getAsJsonObject(), "nickName", null));
            if (!used) return id;
            n++;
        }
    }

    private static String missing(JsonObject input) {
        for (String field : new String[] {"firstName", "lastName", "streetAddress1", "city", "stateProvince", "postalCode"}) {
            if (Catalog.string(input, field, "").trim().isEmpty()) return "The address has no " + field + ".";
        }
        return null;
    }

    /** The state whose ZIP ranges hold the ZIP's first three digits, or null. */
    private String stateOfZip(String zip) {
        if (zip == null || !zip.trim().matches("\\d{5}(-\\d{4})?")) return null;
        int prefix = Integer.parseInt(zip.trim().substring(0, 3));
        for (Map.Entry<String, int[][]> state : zipRanges.entrySet()) {
            for (int[] range : state.getValue()) if (prefix >= range[0] && prefix <= range[1]) return state.getKey();
        }
        return null;
    }

    /**
     * Null when the address's ZIP is a ZIP of its state (or the ZIP is not known: nothing to suggest); else the
     * address in the ZIP's state, as a CustomerAddress.
     */
    private JsonObject suggestion(JsonObject input) {
        String zipState = stateOfZip(Catalog.string(input, "postalCode", ""));
        String state = Catalog.string(input, "stateProvince", "").trim().toUpperCase(Locale.US);
        if (zipState == null || zipState.equals(state)) return null;
        JsonObject suggestion = input.deepCopy();
        suggestion.addProperty("__typename", "CustomerAddress");
        suggestion.addProperty("stateProvince", zipState);
        suggestion.addProperty("standardized", true);
        for (String field : new String[] {"streetAddress2", "country", "email", "phoneNumber", "addressId"}) {
            if (!suggestion.has(field)) suggestion.add(field, JsonNull.INSTANCE);
        }
        if (!suggestion.has("primary")) suggestion.addProperty("primary", false);
        if (!suggestion.has("commercial")) suggestion.addProperty("commercial", false);
        if (!suggestion.has("associatedCardIds")) suggestion.add("associatedCardIds", new JsonArray());
        return suggestion;
    }

    // ---------------------------------------------------------------- stores

    private JsonObject store(String number) {
        for (JsonObject store : stores) if (number.equals(Catalog.string(store, "storeNumber", null))) return store;
        return null;
    }

    /** The account's preferred stores as GraphQL PreferredStore objects (typed as the fragment reads them). */
    private JsonArray preferred(JsonObject account, boolean typed) {
        JsonArray list = new JsonArray();
        List<String> numbers = preferredStores.getOrDefault(accountId(account), List.of());
        for (int i = 0; i < numbers.size(); i++) {
            JsonObject store = store(numbers.get(i));
            JsonObject out = new JsonObject();
            if (typed) out.addProperty("__typename", "PreferredStore");
            out.addProperty("storeNumber", numbers.get(i));
            out.addProperty("priorityOrder", i);
            out.addProperty("storeName", Catalog.string(store, "name", ""));
            out.addProperty("banner", Catalog.string(store, "storeType", ""));
            JsonObject address = new JsonObject();
            if (typed) address.addProperty("__typename", "StoreAddress");
            address.addProperty("streetAddress1", Catalog.string(store, "address1", ""));
            address.addProperty("streetAddress2", Catalog.string(store, "address2", ""));
            address.addProperty("city", Catalog.string(store, "city", ""));
            address.addProperty("stateProvince", Catalog.string(store, "state", ""));
            address.addProperty("postalCode", Catalog.string(store, "zip", ""));
            address.addProperty("postalCodeExt", "");
            out.add("address", address);
            list.add(out);
        }
        return list;
    }

    /**
     * POST Stores: with a query, the stores whose name, street, city, state or ZIP holds every word of it; with a
     * latitude and longitude, the stores within 50 miles, nearest first, each with its distance.
     */
    Reply stores(Call call) {
        JsonObject body = call.jsonObject();
        String query = Catalog.string(body, "query", null);
        boolean near = body.has("latitude") && !body.get("latitude").isJsonNull() && body.has("longitude") && !body.get("longitude").isJsonNull();
        if ((query == null || query.isBlank()) && !near) throw new StandInServer.BadRequest("a query or a latitude and longitude");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject store : stores) {
            JsonObject out = store.deepCopy();
            if (near) {
                out.addProperty("currentDistance", Math.round(miles(body.get("latitude").getAsDouble(), body.get("longitude").getAsDouble(),
                        store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble()) * 10) / 10.0);
                if (out.get("currentDistance").getAsDouble() <= RADIUS_MILES) found.add(out);
            } else {
                String text = String.join(" ", Catalog.string(store, "name", ""), Catalog.string(store, "address1", ""),
                        Catalog.string(store, "city", ""), Catalog.string(store, "state", ""), Catalog.string(store, "zip", "")).toLowerCase(Locale.US);
                boolean all = true;
                for (String word : query.toLowerCase(Locale.US).split("[\\s,]+")) all &= word.isEmpty() || text.contains(word);
                if (all) found.add(out);
            }
        }
        if (near) found.sort(Comparator.comparingDouble(s -> s.get("currentDistance").getAsDouble()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("stores", list);
        return Reply.ok(reply);
    }

    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- password page

    /**
     * GET /oauth/ (the sign-in service's own page): the password form for the account of the session cookie;
     * POST /oauth/: the current password checked and the new one set, then back to the app's redirect URI.
     */
    synchronized Reply passwordPage(Call call) {
        if (!call.segments.isEmpty()) return null;
        JsonObject account = commerce.cookieAccount(call.header("Cookie"));
        if (account == null) return page("Sign in to change your password.", false);
        if (call.method.equals("GET")) return page(null, true);
        if (!call.method.equals("POST")) return null;
        Map<String, String> form = call.form();
        String current = form.getOrDefault("currentPassword", "");
        String next = form.getOrDefault("newPassword", "");
        if (!current.equals(Catalog.string(account, "password", null))) return page("The current password is incorrect.", true);
        if (next.length() < 8) return page("The new password needs 8 characters or more.", true);
        account.addProperty("password", next);
        return Reply.redirect(APP_REDIRECT + "?password_changed=true");
    }

    private static Reply page(String message, boolean form) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>Change password</title></head><body>");
        html.append("<h1>Change password</h1>");
        if (message != null) html.append("<p class=\"error\">").append(message).append("</p>");
        if (form) {
            html.append("<form method=\"post\" action=\"/oauth/\">");
            html.append("<input type=\"password\" name=\"currentPassword\" value=\"\">");
            html.append("<input type=\"password\" name=\"newPassword\" value=\"\">");
            html.append("<button type=\"submit\">Change password</button></form>");
        }
        html.append("</body></html>");
        return new Reply(200, html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    // ----------------------------------------------------------------

    private static JsonObject payload(String name, JsonElement value) {
        JsonObject payload = new JsonObject();
        payload.add(name, value);
        return payload;
    }

    /** A GraphQL reply with no data and one error. */
    private static Reply error(String message) {
        System.err.println("stand-in: GraphQL error: " + message);
        return StandInServer.graphqlError(message);
    }
}
