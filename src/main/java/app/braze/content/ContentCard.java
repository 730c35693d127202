/*
 * Immutable, parcelable value holding one content card's display data and its state flags. equals
 * and hashCode cover all eleven fields, and copy or copy$default create changed instances.
 * writeToParcel and ContentCardCreator must use the same field order.
 */
package app.braze.content;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCard implements Parcelable {

    /**
     * Android finds this creator by the field name CREATOR when reading ContentCard from a Parcel.
     */
    public static final Parcelable.Creator<ContentCard> CREATOR = new ContentCardCreator();

    private final String contentBlockId;
    private final long created;
    private final String description;
    private final String html;
    private final String imageUrl;
    private final boolean isEditable;
    private final boolean checked;
    private final boolean read;
    private final String title;
    private final String id;
    private final String url;

    public static final class ContentCardCreator implements Parcelable.Creator {
        public ContentCard createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The read order must match writeToParcel: seven strings from id to url, then three
            // ints read as booleans, then created; a null id read from the parcel fails the
            // constructor's non-null check.
            return new ContentCard(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong());
        }

        public ContentCard[] newArray(int size) {
            return new ContentCard[size];
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new instance with the given values; only id must be non-null.
     */
    public final ContentCard copy(String id, String title, String description, String html, String contentBlockId, String imageUrl, String url, boolean isEditable, boolean checked, boolean read, long created) {
        Intrinsics.checkNotNullParameter(id, "id");
        return new ContentCard(id, title, description, html, contentBlockId, imageUrl, url, isEditable, checked, read, created);
    }

    /**
     * Only id is checked for null; every other string may be null.
     */
    public ContentCard(String id, String title, String description, String html, String contentBlockId, String imageUrl, String url, boolean isEditable, boolean checked, boolean read, final long created) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.title = title;
        this.description = description;
        this.html = html;
        this.contentBlockId = contentBlockId;
        this.imageUrl = imageUrl;
        this.url = url;
        this.isEditable = isEditable;
        this.checked = checked;
        this.read = read;
        this.created = created;
    }

    public final boolean isEditable() {
        return this.isEditable;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final boolean isRead() {
        return this.read;
    }

    public final String getTitle() {
        return this.title;
    }

    public String toString() {
        return "ContentCard(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", html=" + this.html + ", contentBlockId=" + this.contentBlockId + ", imageUrl=" + this.imageUrl + ", url=" + this.url + ", isEditable=" + this.isEditable + ", checked=" + this.checked + ", read=" + this.read + ", created=" + this.created + ")";
    }

    /**
     * Combines the fields in declaration order with factor 31, and a null string adds 0; this
     * covers the same fields as equals, which keeps the two consistent.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
        result = result * 31 + (this.html == null ? 0 : this.html.hashCode());
        result = result * 31 + (this.contentBlockId == null ? 0 : this.contentBlockId.hashCode());
        result = result * 31 + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        result = result * 31 + (this.url == null ? 0 : this.url.hashCode());
        result = result * 31 + Boolean.hashCode(this.isEditable);
        result = result * 31 + Boolean.hashCode(this.checked);
        result = result * 31 + Boolean.hashCode(this.read);
        result = result * 31 + Long.hashCode(this.created);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentCard)) {
            return false;
        }
        ContentCard contentCard = (ContentCard) other;
        if (!Intrinsics.areEqual(this.id, contentCard.id) || !Intrinsics.areEqual(this.title, contentCard.title) || !Intrinsics.areEqual(this.description, contentCard.description) || !Intrinsics.areEqual(this.html, contentCard.html) || !Intrinsics.areEqual(this.contentBlockId, contentCard.contentBlockId) || !Intrinsics.areEqual(this.imageUrl, contentCard.imageUrl) || !Intrinsics.areEqual(this.url, contentCard.url) || this.isEditable != contentCard.isEditable || this.checked != contentCard.checked || this.read != contentCard.read || this.created != contentCard.created) {
            return false;
        }
        return true;
    }

    /**
     * Bit i of mask set means the i-th argument is ignored and the value comes from contentCard:
     * bit 0 is id and bit 10 (1024) is created. For example, mask 6 keeps title and description
     * and uses every other argument as passed.
     */
    public static ContentCard copy$default(ContentCard contentCard, String id, String title, String description, String html, String contentBlockId, String imageUrl, String url, boolean isEditable, boolean checked, boolean read, long created, int mask, Object marker) {
        return contentCard.copy((mask & 1) != 0 ? contentCard.id : id, (mask & 2) != 0 ? contentCard.title : title, (mask & 4) != 0 ? contentCard.description : description, (mask & 8) != 0 ? contentCard.html : html, (mask & 16) != 0 ? contentCard.contentBlockId : contentBlockId, (mask & 32) != 0 ? contentCard.imageUrl : imageUrl, (mask & 64) != 0 ? contentCard.url : url, (mask & 128) != 0 ? contentCard.isEditable : isEditable, (mask & 256) != 0 ? contentCard.checked : checked, (mask & 512) != 0 ? contentCard.read : read, (mask & 1024) != 0 ? contentCard.created : created);
    }

    public final String getId() {
        return this.id;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.html);
        dest.writeString(this.contentBlockId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.url);
        // Booleans are written as 1 or 0 because the creator reads them back with readInt() != 0.
        dest.writeInt(this.isEditable ? 1 : 0);
        dest.writeInt(this.checked ? 1 : 0);
        dest.writeInt(this.read ? 1 : 0);
        dest.writeLong(this.created);
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getCreated() {
        return this.created;
    }

    public final String getContentBlockId() {
        return this.contentBlockId;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getHtml() {
        return this.html;
    }

    public final String getUrl() {
        return this.url;
    }
}
