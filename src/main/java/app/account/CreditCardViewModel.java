/*
 * Keeps the user's stored cards in one LiveData and holds a card selected for saving. The save,
 * update, delete and set-default calls all pass the shared loadCardsCallback to the repository,
 * while loadCards passes its own callback. Both callbacks post one of three values into
 * storedCards: a list of cards with defaults sorted first, a Throwable or an ErrorResponse.
 * Readers such as getDefaultCard and hasCards work from whatever value was posted last.
 */
package app.account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiResultCallback;
import app.network2.ErrorResponse;
import app.repository2.AccountRepository;

import com.vallario.coreandroid.models.CreditCard;
import com.vallario.coreandroid.models.cards.StoredCard;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel for Credit Card Payments
 */
@SuppressWarnings("unchecked")
public final class CreditCardViewModel extends ViewModel {

    private final AccountRepository accountModule;
    /**
     * Holds a List, a Throwable or an ErrorResponse depending on the last outcome, so readers must
     * check the type; it starts with no value.
     */
    private final MutableLiveData storedCards;
    /**
     * Set by the caller before saveSelectedCreditCard; null means there is nothing to save.
     */
    private CreditCard selectedCreditCard;
    /**
     * Created once in the constructor and reused by every card-changing request, so all of them
     * refresh storedCards the same way.
     */
    private final ApiResultCallback loadCardsCallback;

    public CreditCardViewModel(AccountRepository accountModule) {
        Intrinsics.checkNotNullParameter(accountModule, "accountModule");
        this.accountModule = accountModule;
        this.storedCards = new MutableLiveData();
        loadCardsCallback = new ApiResultCallback() {
            public final Object handleCards(List list, Map map, Continuation continuation) {
                MutableLiveData j2 = CreditCardViewModel.this.storedCards;
                // An empty list is posted unchanged. Otherwise sortedWith returns a new list with
                // default cards first, keeping the received order within each group because the
                // sort is stable.
                if (!list.isEmpty()) {
                    CardsSortComparatorB comparator = new CardsSortComparatorB();
                    list = CollectionsKt.sortedWith(list, comparator);
                }
                j2.postValue(list);
                return Unit.INSTANCE;
            }

            @Override
            public Object onError(Throwable throwable, Continuation continuation) {
                CreditCardViewModel.this.storedCards.postValue(throwable);
                return Unit.INSTANCE;
            }

            @Override
            public Object onResponse(ErrorResponse errorResponse, Continuation continuation) {
                CreditCardViewModel.this.storedCards.postValue(errorResponse);
                return Unit.INSTANCE;
            }

            @Override
            public Object onSuccess(Object obj, Map map, Continuation continuation) {
                return handleCards((List) obj, map, continuation);
            }
        };
    }

    public final void saveCreditCard(CreditCard creditCard, String addressNickname) {
        Intrinsics.checkNotNullParameter(creditCard, "creditCard");
        Intrinsics.checkNotNullParameter(addressNickname, "addressNickname");
        this.accountModule.addStoredCard(creditCard, addressNickname, loadCardsCallback);
    }

    public final void saveSelectedCreditCard(String addressNickname) {
        Intrinsics.checkNotNullParameter(addressNickname, "addressNickname");
        CreditCard creditCard = this.selectedCreditCard;
        // Does nothing when no card is selected.
        if (creditCard != null) {
            saveCreditCard(creditCard, addressNickname);
        }
    }

    public final void updateCard(StoredCard storedCard) {
        Intrinsics.checkNotNullParameter(storedCard, "storedCard");
        this.accountModule.editStoredCard(storedCard, loadCardsCallback);
    }

    public final void loadCards() {
        // Uses its own callback with CardsSortComparator, but posts into the same storedCards as
        // loadCardsCallback.
        this.accountModule.fetchCart(new ApiResultCallback() {
            public final Object handleCards(List list, Map map, Continuation continuation) {
                MutableLiveData j2 = CreditCardViewModel.this.storedCards;
                // Same rule as above: empty lists pass through, and others are sorted with
                // defaults first.
                if (!list.isEmpty()) {
                    CardsSortComparator comparator = new CardsSortComparator();
                    list = CollectionsKt.sortedWith(list, comparator);
                }
                j2.postValue(list);
                return Unit.INSTANCE;
            }

            @Override
            public Object onError(Throwable throwable, Continuation continuation) {
                CreditCardViewModel.this.storedCards.postValue(throwable);
                return Unit.INSTANCE;
            }

            @Override
            public Object onResponse(ErrorResponse errorResponse, Continuation continuation) {
                CreditCardViewModel.this.storedCards.postValue(errorResponse);
                return Unit.INSTANCE;
            }

            @Override
            public Object onSuccess(Object obj, Map map, Continuation continuation) {
                return handleCards((List) obj, map, continuation);
            }
        });
    }

    public final CreditCard getSelectedCreditCard() {
        return this.selectedCreditCard;
    }

    public final StoredCard getDefaultCard() {
        Object obj;
        List list;
        // Any value other than a List, such as a posted Throwable or ErrorResponse, yields null.
        Object value = this.storedCards.getValue();
        if (value != null) {
            if (value instanceof List) {
                list = (List) value;
            } else {
                list = null;
            }
            if (list != null) {
                Iterable iterable = list;
                // Drops elements that are not StoredCard before the search.
                Collection arrayList = new ArrayList();
                for (Object element : iterable) {
                    if (element instanceof StoredCard) {
                        arrayList.add(element);
                    }
                }
                Iterator it = ((List) arrayList).iterator();

                // Returns the first default card in list order, or null if there is none; for
                // example, [plain, defaultX, defaultY] gives defaultX.
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        if (((StoredCard) obj).isDefault()) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                return (StoredCard) obj;
            }
        }
        return null;
    }

    public final LiveData getCards() {
        return this.storedCards;
    }

    public final boolean hasCards() {
        // True once any value has been posted, even an empty list or an error, so it does not mean
        // that at least one card exists.
        return this.storedCards.getValue() != null;
    }

    public final void deleteCreditCard(String creditCardNickName) {
        Intrinsics.checkNotNullParameter(creditCardNickName, "creditCardNickName");
        // The result comes back through loadCardsCallback, like the other card changes.
        this.accountModule.renameCard(creditCardNickName, this.loadCardsCallback);
    }

    public final void setSelectedCreditCard(CreditCard creditCard) {
        this.selectedCreditCard = creditCard;
    }

    public final void setDefaultCard(String creditCardNickName) {
        Intrinsics.checkNotNullParameter(creditCardNickName, "creditCardNickName");
        // Also refreshes storedCards through loadCardsCallback.
        this.accountModule.renameStoredCard(creditCardNickName, this.loadCardsCallback);
    }

}
