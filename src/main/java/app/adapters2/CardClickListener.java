/*
 * Callback for card row taps, carrying the requested checked state and the card.
 */
package app.adapters2;

import app.braze.content.ContentCard;

public interface CardClickListener {

    void onCardCheckedChange(boolean isChecked, ContentCard card);

}
