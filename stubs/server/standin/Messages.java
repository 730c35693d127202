package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * Braze and the web: the content cards that Braze's content-card sync hands over ("/braze/api/v3/content_cards/sync";
 * the start command delivers them to the app the way the Braze SDK does), the content blocks of Braze's REST API
 * ("/content_blocks/info": the app roots that path at the host), and the web pages the app shows under "/web/" (terms,
 * help, FAQ, ...), all from data.json. It also keeps the virtual queue: while the queue is on, every commerce call
 * but Config is answered 206 (the app's "vp mode"); once it is off, calls get their normal reply. With
 * {@code standin.queue} seconds (0, the default: none) the queue is on from the first commerce call for that long;
 * {@code POST /standin/queue?seconds=<s>} turns it on for that long from then, {@code seconds=0} turns it off.
 */
final class Messages {

    private final JsonArray contentCards;
    private final JsonArray contentBlocks;
    private final JsonObject webPages;
    /** When the queue ends, in System.nanoTime(); the queue is on until then. */
    private long queueEnd;
    /** Seconds the queue lasts from the first commerce call, once (0: no such queue). */
    private long queueFromFirstCall;

    Messages(JsonObject data) {
        contentCards = data.has("contentCards") ? data.getAsJsonArray("contentCards") : new JsonArray();
        contentBlocks = data.has("contentBlocks") ? data.getAsJsonArray("contentBlocks") : new JsonArray();
        webPages = data.has("webPages") ? data.getAsJsonObject("webPages") : new JsonObject();
        queueEnd = System.nanoTime();
        queueFromFirstCall = Long.getLong("standin.queue", 0);
    }

    /** The reply to a call of this part, or null when the call is another part's. */
    Reply handle(Call call) {
        String path = call.rawPath;
        if (path.equals("/standin/queue") && call.method.equals("POST")) return queue(call);
        if (path.startsWith("/api/") && !path.startsWith("/api/Config") && queued()) {
            return Reply.error(206, "You are in the queue: the app goes on when it is your turn");
        }
        if (path.equals("/braze/api/v3/content_cards/sync")) return contentCards("http://" + call.header("Host"));
        if (path.startsWith("/braze/content_blocks/") || path.startsWith("/content_blocks/")) return contentBlock(call);
        if (path.startsWith("/web/") && call.method.equals("GET")) return webPage(call.under("/web/"));
        return null;
    }

    /** True while the queue is on; the first commerce call starts the queue of the standin.queue setting. */
    private synchronized boolean queued() {
        if (queueFromFirstCall > 0) {
            queueEnd = System.nanoTime() + queueFromFirstCall * 1_000_000_000L;
            queueFromFirstCall = 0;
        }
        return System.nanoTime() < queueEnd;
    }

    /** POST /standin/queue?seconds=: the queue is on for that many seconds from now (0: off). */
    private synchronized Reply queue(Call call) {
        String seconds = call.query.getOrDefault("seconds", call.form().get("seconds"));
        if (seconds == null) throw new StandInServer.BadRequest("seconds missing");
        queueFromFirstCall = 0;
        queueEnd = System.nanoTime() + Long.parseLong(seconds.trim()) * 1_000_000_000L;
        JsonObject reply = new JsonObject();
        reply.addProperty("queue", System.nanoTime() < queueEnd);
        return Reply.ok(reply);
    }

    /**
     * The content cards of the data, not dismissed or removed, newest first, as Braze's sync answers them; an image
     * path ("/img/x.png") becomes a URL on base, the host the call came to.
     */
    private Reply contentCards(String base) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement card : contentCards) {
            JsonObject c = card.getAsJsonObject();
            if (c.has("d") && c.get("d").getAsBoolean() || c.has("r") && c.get("r").getAsBoolean()) continue;
            c = c.deepCopy();
            if (c.has("i") && c.get("i").getAsString().startsWith("/")) c.addProperty("i", base + c.get("i").getAsString());
            list.add(c);
        }
        list.sort(Comparator.comparingLong((JsonObject c) -> c.get("ca").getAsLong()).reversed());
        JsonArray cards = new JsonArray();
        list.forEach(cards::add);
        JsonObject reply = new JsonObject();
        reply.add("cards", cards);
        reply.addProperty("full_sync", true);
        reply.addProperty("last_full_sync_at", System.currentTimeMillis() / 1000);
        return Reply.ok(reply);
    }

    /** GET content_blocks/info?content_block_id=: the content block of the data with that id. */
    private Reply contentBlock(Call call) {
        if (!call.method.equals("GET") || !call.rawPath.endsWith("/content_blocks/info")) return null;
        String id = call.query.get("content_block_id");
        for (JsonElement block : contentBlocks) {
            if (block.getAsJsonObject().get("content_block_id").getAsString().equals(id)) return Reply.ok(block);
        }
        return Reply.error(404, "no content block " + id);
    }

    /** GET /web/<page>: the page of the data by its name, as HTML. */
    private Reply webPage(Call call) {
        String name = call.path().toLowerCase(Locale.US);
        if (!webPages.has(name)) return Reply.error(404, "no web page " + name);
        JsonObject page = webPages.getAsJsonObject(name);
        String title = page.get("title").getAsString();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + page.get("body").getAsString() + "</body></html>";
        return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
