package start;

import com.gimbal.android.PlaceManager;
import com.gimbal.internal.location.services.InternalPlaceEvent;
import com.gimbal.internal.location.services.c;
import com.gimbal.internal.places.InternalAttribute;
import com.gimbal.internal.places.InternalPlace;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Place visits as the Gimbal SDK reports them, for a device's place events can't be had here: the SDK's place
 * service hands each visit start and end to the handlers that PlaceManager.addListener made for the app's
 * listeners, which call the listener's onVisitStart / onVisitEnd on the main looper. A store's place carries the
 * attributes "Store Number" and "Store Mode" (true), as the app's places are set up.
 */
public final class GimbalVisits {

    private static InternalPlaceEvent current;

    private GimbalVisits() {
    }

    /** A visit to the place of store storeNumber starts now; false when no listener is registered. */
    public static boolean start(String storeNumber) throws Exception {
        InternalPlace place = new InternalPlace();
        place.setId(Long.parseLong(storeNumber.replaceAll("\\D", "0")));
        place.setUuid("place-" + storeNumber);
        place.setName("Store " + storeNumber);
        place.setVisitID("visit-" + storeNumber + "-" + System.currentTimeMillis());
        place.setEntryTimeMillis(System.currentTimeMillis());
        List<InternalAttribute> attributes = new ArrayList<>();
        attributes.add(attribute("Store Number", storeNumber));
        attributes.add(attribute("Store Mode", "true"));
        attributes.add(attribute("Fence-Type", "Beacon"));
        place.setAttributes(attributes);
        InternalPlaceEvent event = new InternalPlaceEvent();
        event.setPlaceId(place.getId());
        event.setPlaceUuid(place.getUuid());
        event.setArrivalTimeMillis(place.getEntryTimeMillis());
        event.setInternalPlace(place);
        current = event;
        List<c> handlers = handlers();
        for (c handler : handlers) handler.a(event);
        return !handlers.isEmpty();
    }

    /** The current visit ends now; false when there is none or no listener is registered. */
    public static boolean end() throws Exception {
        InternalPlaceEvent event = current;
        if (event == null) return false;
        current = null;
        event.setDepartureTimeMillis(System.currentTimeMillis());
        event.getInternalPlace().setExitTimeMillis(System.currentTimeMillis());
        List<c> handlers = handlers();
        for (c handler : handlers) handler.c(event);
        return !handlers.isEmpty();
    }

    private static InternalAttribute attribute(String key, String value) {
        InternalAttribute attribute = new InternalAttribute();
        attribute.setKey(key);
        attribute.setValue(value);
        return attribute;
    }

    /** The SDK's handlers of the listeners registered with PlaceManager. */
    private static List<c> handlers() throws Exception {
        Field field = PlaceManager.class.getDeclaredField("handlerListenerMap");
        field.setAccessible(true);
        List<c> handlers = new ArrayList<>();
        for (Object handler : ((Map<?, ?>) field.get(PlaceManager.getInstance())).values()) handlers.add((c) handler);
        return handlers;
    }
}
