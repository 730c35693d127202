/*
 * Turns a Braze card into the app's ContentCard by picking the title, description and image
 * available for each card type. id, url, the viewed flag and the creation time come from the card
 * itself. html and content_block_id come from its extras, so a missing key gives null.
 */
package app.braze.content;

import com.braze.models.cards.CaptionedImageCard;
import com.braze.models.cards.Card;
import com.braze.models.cards.ControlCard;
import com.braze.models.cards.ImageOnlyCard;
import com.braze.models.cards.ShortNewsCard;
import com.braze.models.cards.TextAnnouncementCard;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContentCardMapper {
    public static final ContentCard toContentCard(Card card, boolean isEditable, boolean checked) {
        String title;
        String description;
        String imageUrl;
        Intrinsics.checkNotNullParameter(card, "<this>");
        // Only the types checked here supply text or images; a control card or any other type
        // leaves title, description and image URL null.
        if (card instanceof ImageOnlyCard) {
            title = null;
            description = null;
            imageUrl = ((ImageOnlyCard) card).getImageUrl();
        } else if (card instanceof CaptionedImageCard) {
            CaptionedImageCard captionedImageCard = (CaptionedImageCard) card;
            title = captionedImageCard.getTitle();
            description = captionedImageCard.getDescription();
            imageUrl = captionedImageCard.getImageUrl();
        } else if (card instanceof TextAnnouncementCard) {
            TextAnnouncementCard textAnnouncementCard = (TextAnnouncementCard) card;
            title = textAnnouncementCard.getTitle();
            description = textAnnouncementCard.getDescription();
            imageUrl = null;
        } else if (card instanceof ControlCard) {
            title = null;
            description = null;
            imageUrl = null;
        } else if (card instanceof ShortNewsCard) {
            ShortNewsCard shortNewsCard = (ShortNewsCard) card;
            title = shortNewsCard.getTitle();
            description = shortNewsCard.getDescription();
            imageUrl = shortNewsCard.getImageUrl();
        } else {
            title = null;
            description = null;
            imageUrl = null;
        }
        String id = card.getId();
        // Both extras entries are optional; when a key is absent, get returns null and the field
        // stays null.
        String html = (String) card.getExtras().get("html");
        String contentBlockId = (String) card.getExtras().get("content_block_id");
        // The card's viewed flag becomes ContentCard.read; isEditable and checked come from the
        // caller, not from the card.
        return new ContentCard(id, title, description, html, contentBlockId, imageUrl, card.getUrl(), isEditable, checked, card.getViewed(), card.getCreated());
    }
}
