/*
 * Renders the store-mode screen as a RecyclerView of modules: scan, rewards, banner, signed-in
 * favourites and guest favourites. getItemViewType maps each element of items to a ModuleType
 * ordinal by its runtime class. onCreateViewHolder inflates the matching layout and builds the
 * holder through a mask constructor that finds its views by id. onBindViewHolder passes the holder
 * to bindModule, which dispatches on the module's class to a bind method that sets text, child
 * adapters and click listeners. Those listeners forward to the callbacks given to the constructor.
 * The context field is shared state: onCreateViewHolder sets it and every bind method reads it
 * through getContext, so binding relies on a holder having been created first.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vallario.app.customViews.JdxPromoView;
import com.vallario.coreandroid.models.Rewards;
import com.vallario.coreandroid.models.StoreModeBanner;
import com.vallario.coreandroid.models.StoreModeFavoritesGuest;
import com.vallario.coreandroid.models.StoreModeFavoritesSignIn;
import com.vallario.coreandroid.models.StoreModeInfoModule;
import com.vallario.coreandroid.models.StoreModeRewards;
import com.vallario.coreandroid.models.StoreModeScan;

import java.util.List;

import analytics.BarcodeHelper;
import app.auth.LoginAuthActivity;
import app.res.DimenIds;
import app.res.ColorStringIds;
import app.res.ResourceIds;
import app.res.ResourceIdsD;
import app.res.StringResources;
import app.ui.rewards.RewardsAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StoreModeAdapter extends RecyclerView.Adapter {
    private final LoginAuthActivity activity;
    /**
     * getItemViewType and bindModule cast each element to StoreModeInfoModule, so any other
     * element type fails with a ClassCastException.
     */
    private List items;
    /**
     * Public and initially unset; onCreateViewHolder assigns it and getContext throws until that
     * has happened.
     */
    public Context context;
    /**
     * Invoked by both the banner's sign-in action and the guest favourites sign-in button.
     */
    private final Function0 signInListener;
    private final Function0 createAccountListener;
    private final FavoritesPagerAdapter.FavoriteListener favoriteListener;
    private final RewardsAdapter.RewardClickListener rewardsListener;
    private final CameraListener cameraListener;

    /**
     * The ordinals serve as the view-type ints. SCAN's ordinal 0 is also what getItemViewType
     * returns for an unrecognised module, so reordering the constants changes that fallback as
     * well as which layout each type gets.
     */
    private enum ModuleType {
        SCAN,
        REWARDS,
        BANNER,
        FAVORITES_SIGNED_IN,
        FAVORITES_GUEST
    }

    // ========== ViewHolders ==========

    public static final class ScanViewHolder extends ModuleViewHolder {

        private TextView titleView;

        private TextView messageView;

        private final Button scanButton;

        /**
         * Each view goes through checkNotNullParameter, so a layout that lacks one of the
         * looked-up ids throws here at creation rather than later during binding.
         */
        public ScanViewHolder(View view,
                                TextView textViewSectionTitle,
                                TextView textViewSectionMessage,
                                Button buttonScanProduct) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            Intrinsics.checkNotNullParameter(textViewSectionTitle, "textViewSectionTitle");
            titleView = textViewSectionTitle;

            Intrinsics.checkNotNullParameter(textViewSectionMessage, "textViewSectionMessage");
            messageView = textViewSectionMessage;

            Intrinsics.checkNotNullParameter(buttonScanProduct, "buttonScanProduct");
            this.scanButton = buttonScanProduct;
            // Assigns this class's own private itemView, which hides the inherited ViewHolder
            // field of the same name; both refer to the same view.
            this.itemView = view;
        }

        private View itemView;

        // Looks up each view whose bit is set in mask from the inflated layout.
        public ScanViewHolder(View itemView, TextView tv, TextView tv2, Button btn, int mask, DefaultConstructorMarker dcm) {
            // Bit 1 is not read; bits 2, 4 and 8 select title, message and button.
            // onCreateViewHolder passes 14 = 2+4+8, so all three come from the layout and the null
            // arguments are ignored.
            this(itemView,
                    (mask & 2) != 0 ? itemView.findViewById(ResourceIds.textViewSectionTitle)
                    : tv,
                    (mask & 4) != 0 ? itemView.findViewById(ResourceIds.textViewSectionMessage)
                            : tv2,
                    (mask & 8) != 0 ? itemView.findViewById(ResourceIds.buttonScanProduct)
                            : btn
            );
        }


        public Button getScanButton() { return this.scanButton; }
        public TextView getMessageView() { return this.messageView; }
        public TextView getTitleView() { return this.titleView; }
    }

    public static final class RewardsViewHolder extends ModuleViewHolder {

        private TextView titleView;

        private final TextView memberNumberView;
        private final TextView memberNameView;

        private final ImageView barcodeView;

        private final RecyclerView rewardsList;

        private TextView messageView;

        public RewardsViewHolder(View view,
                                   TextView textViewJdxTitle,
                                   TextView textViewJdxMessage,
                                   ImageView imageViewJdxMemberBarcode,
                                   TextView textViewJdxMemberNumber,
                                   TextView textViewJdxMemberName,
                                   RecyclerView recyclerViewRewards) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(textViewJdxTitle, "textViewJdxTitle");

            Intrinsics.checkNotNullParameter(textViewJdxMessage, "textViewJdxMessage");

            Intrinsics.checkNotNullParameter(imageViewJdxMemberBarcode, "imageViewJdxMemberBarcode");

            Intrinsics.checkNotNullParameter(textViewJdxMemberNumber, "textViewJdxMemberNumber");

            Intrinsics.checkNotNullParameter(textViewJdxMemberName, "textViewJdxMemberName");

            Intrinsics.checkNotNullParameter(recyclerViewRewards, "recyclerViewRewards");

            this.itemView = view;
            this.titleView = textViewJdxTitle;
            this.messageView = textViewJdxMessage;
            this.barcodeView = imageViewJdxMemberBarcode;
            this.memberNumberView = textViewJdxMemberNumber;
            this.memberNameView = textViewJdxMemberName;
            this.rewardsList = recyclerViewRewards;
        }

        private View itemView;

        // Looks up each view whose bit is set in mask from the inflated layout.
        public RewardsViewHolder(View itemView, TextView titleView, TextView tv, ImageView barcodeView, TextView memberNumberView, TextView memberNameView, RecyclerView rewardsList, int mask, DefaultConstructorMarker dcm) {
            // onCreateViewHolder passes 126 = 2+4+8+16+32+64, so all six views are found by id and
            // none of the null arguments is used.
            this(itemView,
                    (mask & 2) != 0 ? itemView.findViewById(ResourceIds.textViewJdxTitle)
                            : titleView,
                    (mask & 4) != 0 ? itemView.findViewById(ResourceIds.textViewJdxMessage)
                            : tv,
                    (mask & 8) != 0 ? itemView.findViewById(ResourceIds.imageViewJdxMemberBarcode)
                            : barcodeView,
                    (mask & 16) != 0 ? itemView.findViewById(ResourceIds.textViewJdxMemberNumber)
                            : memberNumberView,
                    (mask & 32) != 0 ? itemView.findViewById(ResourceIds.textViewJdxMemberName)
                            : memberNameView,
                    (mask & 64) != 0 ? itemView.findViewById(ResourceIds.recyclerViewRewards)
                            : rewardsList
            );
        }


        public TextView getTitleView() { return this.titleView; }
        public TextView getMemberNumberView() { return this.memberNumberView; }
        public TextView getMemberNameView() { return this.memberNameView; }
        public RecyclerView getRewardsList() { return this.rewardsList; }
        public ImageView getBarcodeView() { return this.barcodeView; }

        /**
         * Used by bindRewardsList as the source of the Context for the rewards list's layout
         * manager.
         */
        public View getItemView() { return this.itemView; }
    }

    public static final class BannerViewHolder extends ModuleViewHolder {


        private final JdxPromoView banner;

        public BannerViewHolder(View view,
                                JdxPromoView banner) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(banner, "banner");
            this.itemView = view;
            this.banner = banner;
        }

        private View itemView;

        // Looks up the banner from the inflated layout when its bit is set in mask.
        public BannerViewHolder(View itemView, JdxPromoView banner, int mask, DefaultConstructorMarker dcm) {
            // onCreateViewHolder passes mask 2, so the banner is always looked up by id.
            this(
                    itemView,
                    (mask & 2) != 0 ? itemView.findViewById(ResourceIds.banner)
                            : banner
            );
        }

        public JdxPromoView getBanner() { return this.banner; }
    }

    public static final class FavoritesSignInViewHolder extends ModuleViewHolder {

        private TextView titleView;

        private TextView messageView;

        private final ViewPager pager;

        private final TabLayout tabLayout;


        public FavoritesSignInViewHolder(View view,
                                           TextView textViewFavoritesTitle,
                                           TextView textViewFavoritesMessage,
                                           ViewPager pagerFavorites,
                                           TabLayout pagerFavoritesIndicator) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(textViewFavoritesTitle, "textViewFavoritesTitle");
            Intrinsics.checkNotNullParameter(textViewFavoritesMessage, "textViewFavoritesMessage");
            Intrinsics.checkNotNullParameter(pagerFavorites, "pagerFavorites");
            Intrinsics.checkNotNullParameter(pagerFavoritesIndicator, "pagerFavoritesIndicator");

            this.itemView = view;

            this.titleView =textViewFavoritesTitle;


            this.messageView =textViewFavoritesMessage;


            this.pager = pagerFavorites;


            this.tabLayout =pagerFavoritesIndicator;
        }

        private View itemView;

        // Looks up each view whose bit is set in mask from the inflated layout.
        public FavoritesSignInViewHolder(View itemView, TextView titleView, TextView tv, ViewPager pager, TabLayout tabLayout, int mask, DefaultConstructorMarker dcm) {
            // onCreateViewHolder passes 30 = 2+4+8+16, so title, message, pager and indicator are
            // all found by id.
            this(itemView,
                    (mask & 2) != 0 ? itemView.findViewById(ResourceIds.textViewFavoritesTitle)
                            : titleView,
                    (mask & 4) != 0 ? itemView.findViewById(ResourceIds.textViewFavoritesMessage)
                            : tv,
                    (mask & 8) != 0 ? itemView.findViewById(ResourceIds.pagerFavorites)
                            : pager,
                    (mask & 16) != 0 ? itemView.findViewById(ResourceIds.pagerFavoritesIndicator)
                            : tabLayout
            );
        }


        public TabLayout getTabLayout() { return this.tabLayout; }
        public ViewPager getPager() { return this.pager; }
        public TextView getMessageView() { return this.messageView; }
        public TextView getTitleView() { return this.titleView; }
    }

    public static final class FavoritesGuestViewHolder extends ModuleViewHolder {


        private final TextView messageView;
        private final Button signInButton;

        public FavoritesGuestViewHolder(View view,
                                          TextView textViewFavoritesMessage,
                                          Button buttonSignIn) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(textViewFavoritesMessage, "textViewFavoritesMessage");
            Intrinsics.checkNotNullParameter(buttonSignIn, "buttonSignIn");

            this.itemView = view;

            this.messageView =textViewFavoritesMessage;

            this.signInButton = buttonSignIn;
        }

        private View itemView;

        // Looks up each view whose bit is set in mask from the inflated layout.
        public FavoritesGuestViewHolder(View itemView, TextView tv, Button buttonSignIn, int mask, DefaultConstructorMarker dcm) {
            // onCreateViewHolder passes 6 = 2+4, so both the message and the button are found by
            // id.
            this(itemView,
                    (mask & 2) != 0 ? itemView.findViewById(ResourceIds.textViewFavoritesGuestMessage)
                            : tv,
                    (mask & 4) != 0 ? itemView.findViewById(ResourceIds.buttonSignIn)
                            : buttonSignIn
            );
        }

        public Button getSignInButton() { return this.signInButton; }
        public TextView getMessageView() { return this.messageView; }
    }

    // ========== Listener Interfaces ==========

    public interface CameraListener {
        void onScanClick();
    }

    /**
     * Common base so that onBindViewHolder can cast any holder this adapter creates and hand it to
     * bindModule, which narrows it with instanceof.
     */
    public static abstract class ModuleViewHolder extends RecyclerView.ViewHolder {

        private View view;

        public ModuleViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }
    }

    /**
     * Every argument is null-checked, so a missing callback fails at construction instead of on
     * the first click.
     */
    public StoreModeAdapter(List data,
                             LoginAuthActivity activity,
                             Function0 signIn,
                             Function0 createAccount,
                             FavoritesPagerAdapter.FavoriteListener storeModeFavoriteListener,
                             RewardsAdapter.RewardClickListener storeModeRewardsListener,
                             CameraListener storeModeCameraListener) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(signIn, "signIn");
        Intrinsics.checkNotNullParameter(createAccount, "createAccount");
        Intrinsics.checkNotNullParameter(storeModeFavoriteListener, "storeModeFavoriteListener");
        Intrinsics.checkNotNullParameter(storeModeRewardsListener, "storeModeRewardsListener");
        Intrinsics.checkNotNullParameter(storeModeCameraListener, "storeModeCameraListener");
        this.items = data;
        this.activity = activity;
        this.signInListener = signIn;
        this.createAccountListener = createAccount;
        this.favoriteListener = storeModeFavoriteListener;
        this.rewardsListener = storeModeRewardsListener;
        this.cameraListener = storeModeCameraListener;
    }

    /**
     * Sets the fixed title and message strings and wires the scan button. Each step checks the
     * holder for null because bindModule passes null when the holder's class does not match the
     * module.
     */
    private void bindScan(ScanViewHolder view, final StoreModeScan section) {
        TextView textView;
        if (view != null) {
            textView = view.getTitleView();
            if (textView != null) {
                textView.setText( this.getContext().getString(StringResources.storeModeScanTitle));
            }
        }

        if (view != null) {
            textView = view.getMessageView();
            if (textView != null) {
                textView.setText( this.getContext().getString(StringResources.storeModeScanMessage));
            }
        }

        View scanButton;
        if (view != null) {
            scanButton = view.getScanButton();
            if (scanButton != null) {
                // The tap forwards through onScanButtonClicked to cameraListener.onScanClick, with
                // no module data attached.
                scanButton.setOnClickListener((v) -> {
                    StoreModeAdapter.onScanButtonClicked(StoreModeAdapter.this, v);
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // An empty items list creates no holders, so context stays unset and no bind method runs.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        StoreModeInfoModule module = (StoreModeInfoModule)this.items.get(position);
        int ordinal;
        if (module instanceof StoreModeScan) {
            ordinal = ModuleType.SCAN.ordinal();
        } else if (module instanceof StoreModeRewards) {
            ordinal = ModuleType.REWARDS.ordinal();
        } else if (module instanceof StoreModeBanner) {
            ordinal = ModuleType.BANNER.ordinal();
        } else if (module instanceof StoreModeFavoritesSignIn) {
            ordinal = ModuleType.FAVORITES_SIGNED_IN.ordinal();
        } else if (module instanceof StoreModeFavoritesGuest) {
            ordinal = ModuleType.FAVORITES_GUEST.ordinal();
        } else  {
            // Any other module class maps to 0, SCAN's ordinal, and gets the scan layout.
            // bindModule matches none of its branches for such a module, so the scan views keep
            // what the layout or an earlier bind put there.
            ordinal = 0;
        }

        return ordinal;
    }
    /**
     * The title is formatted with the point total and the member number view with the member
     * number. The barcode bitmap is a CODE_128 image of the member number, with colours and pixel
     * width and height taken from resources. The rewards list is then handled by bindRewardsList,
     * which is called even when the holder is null.
     */
    private void bindRewards(final RewardsViewHolder view, final StoreModeRewards section) {
        if (view != null) {
            final TextView titleView = view.getTitleView();
            if (titleView != null)
                titleView.setText(this.getContext().getString(StringResources.storeModeRewardsTitle, Integer.valueOf(section.getPoints())));
        }

        if (view != null) {
            final TextView memberNumberView = view.getMemberNumberView();
            if (memberNumberView != null)
                memberNumberView.setText(this.getContext().getString(StringResources.storeModeMemberNumber, section.getMemberNumber()));
        }

        if (view != null) {
            final TextView memberNameView = view.getMemberNameView();
            if (memberNameView != null)
                memberNameView.setText(section.getMemberName());
        }

        if (view != null) {
            final ImageView barcodeView = view.getBarcodeView();
            if (barcodeView != null)
                barcodeView.setImageBitmap(BarcodeHelper.INSTANCE.generateCouponBarcode(
                        section.getMemberNumber(), this.getContext().getColor(ColorStringIds.barcodeBackground),
                        this.getContext().getColor(ColorStringIds.barcodeForeground), this.getContext().getResources().getDimensionPixelSize(DimenIds.barcodeWidth),
                        this.getContext().getResources().getDimensionPixelSize(DimenIds.barcodeHeight),
                        com.google.zxing.BarcodeFormat.CODE_128));
        }

        this.bindRewardsList(section, view);
    }


    /**
     * Behaves like a Kotlin lateinit getter. throwUninitializedPropertyAccessException throws, so
     * the null return is never reached, and any bind that runs before onCreateViewHolder fails
     * here.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            return (Context)null;
        }
    }

    /**
     * The module's class decides which bind method runs. The holder is passed only when its class
     * matches; otherwise null is passed and the bind method skips every view. Both classes come
     * from the same getItemViewType mapping at this position, so they match as long as items has
     * not changed since the holder was chosen.
     */
    public void bindModule(final ModuleViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StoreModeInfoModule section = (StoreModeInfoModule)this.items.get(position);
        if (section instanceof StoreModeScan) {
            ScanViewHolder scanViewHolder = null;
            if (holder instanceof  ScanViewHolder)
                scanViewHolder = (ScanViewHolder) holder;

            this.bindScan(scanViewHolder, (StoreModeScan)section);
        } else if (section instanceof StoreModeRewards) {
            RewardsViewHolder rewardsViewHolder = null;
            if (holder instanceof  RewardsViewHolder)
                rewardsViewHolder = (RewardsViewHolder) holder;

            this.bindRewards(rewardsViewHolder, (StoreModeRewards)section);
        } else if (section instanceof StoreModeFavoritesSignIn) {
            FavoritesSignInViewHolder signInViewHolder = null;
            if (holder instanceof  FavoritesSignInViewHolder)
                signInViewHolder = (FavoritesSignInViewHolder) holder;

            this.bindFavoritesSignIn(signInViewHolder, (StoreModeFavoritesSignIn)section);
        } else if (section instanceof StoreModeFavoritesGuest) {
            FavoritesGuestViewHolder guestViewHolder = null;
            if (holder instanceof  FavoritesGuestViewHolder)
                guestViewHolder = (FavoritesGuestViewHolder) holder;

            this.bindFavoritesGuest(guestViewHolder, (StoreModeFavoritesGuest)section);
        } else if (section instanceof StoreModeBanner) {
            BannerViewHolder bannerViewHolder = null;
            if (holder instanceof  BannerViewHolder)
                bannerViewHolder = (BannerViewHolder) holder;

            // The banner takes no data from its module; only its two click listeners are set.
            this.bindBanner(bannerViewHolder);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only ModuleViewHolder subclasses, so this cast holds for
        // every holder the adapter receives.
        ModuleViewHolder moduleViewHolder = (ModuleViewHolder) holder;
        this.bindModule(moduleViewHolder, position);
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Refreshed on every creation, so getContext returns the context of the most recent
        // parent.
        this.setContext(parent.getContext());
        View view;
        if (viewType == ModuleType.SCAN.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIdsD.itemStoreModeScan, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new ScanViewHolder(view, (TextView)null, (TextView)null, (Button)null, 14, (DefaultConstructorMarker)null);
        } else if (viewType == ModuleType.REWARDS.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIdsD.itemStoreModeRewards, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new RewardsViewHolder(view,
                    (TextView)null, (TextView)null, (ImageView)null, (TextView)null, (TextView)null,
                    (RecyclerView)null, 126, (DefaultConstructorMarker)null);
        } else if (viewType == ModuleType.BANNER.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIdsD.itemStoreModeBanner, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new BannerViewHolder(view, (JdxPromoView)null, 2, (DefaultConstructorMarker)null);
        } else  if (viewType == ModuleType.FAVORITES_GUEST.ordinal()) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIdsD.itemStoreModeFavoritesGuest, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new FavoritesGuestViewHolder(view, (TextView)null, (Button)null, 6, (DefaultConstructorMarker)null);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIdsD.itemStoreModeFavoritesSignedIn, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new FavoritesSignInViewHolder(view, (TextView)null, (TextView)null, (ViewPager)null,
                    (TabLayout)null, 30, (DefaultConstructorMarker)null);
        }
    }

    public final void setContext( Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
    }

    private static final void onGuestSignInClicked(StoreModeAdapter adapter, View view) {
        adapter.signInListener.invoke();
    }

    private static final void onScanButtonClicked(StoreModeAdapter adapter, View view) {
        adapter.cameraListener.onScanClick();
    }

    /**
     * The title shows the product count as a string, or 0 when the product list is null. A new
     * FavoritesPagerAdapter is set on each bind, so a recycled holder shows the current module's
     * products rather than those of an earlier one.
     */
    private void bindFavoritesSignIn(FavoritesSignInViewHolder view, final StoreModeFavoritesSignIn section) {
        TextView textView;
        if (view != null) {
            textView = view.getTitleView();
            if (textView != null) {
                List products = section.getProducts();
                textView.setText( this.getContext().getString(StringResources.storeModeFavoritesTitle, String.valueOf(products != null ? products.size() : 0)));
            }
        }

        if (view != null) {
            textView = view.getMessageView();
            if (textView != null) {
                textView.setText( this.getContext().getString(StringResources.storeModeFavoritesMessage, section.getMessage()));
            }
        }

        if (view != null) {
            ViewPager pager = view.getPager();
            if (pager != null) {
                pager.setAdapter(new FavoritesPagerAdapter(section.getProducts(), this.favoriteListener));

            }
        }

        TabLayout layout;
        if (view != null) {
            layout = view.getTabLayout();
            if (layout != null) {
                // Links the indicator to the pager after its adapter is set, which gives one tab
                // per page; for example, 3 products make 2 pages and 2 tabs.
                layout.setupWithViewPager(view.getPager());
            }
        }

    }

    /**
     * A null Rewards object leaves the list as it was. A null or empty item list hides it with
     * GONE. Otherwise the list gets a vertical LinearLayoutManager, a new RewardsAdapter and
     * VISIBLE, in that order.
     */
    private void bindRewardsList(StoreModeRewards section, RewardsViewHolder view) {
        Rewards sectionRewards = section.getRewards();
        if (sectionRewards != null) {
            List rewards = sectionRewards.getItems();
            if (rewards != null && !rewards.isEmpty()) {
                if (view != null) {
                    RecyclerView rewardsList = view.getRewardsList();
                    if (rewardsList != null) {
                        rewardsList.setLayoutManager(new LinearLayoutManager(
                                view.getItemView() != null ? view.getItemView().getContext() : (android.content.Context)null));
                    }
                }

                if (view != null) {
                    RecyclerView rewardsList = view.getRewardsList();
                    if (rewardsList != null) {
                        // The child adapter receives the whole section, its items and
                        // rewardsListener, which handles taps on individual rewards.
                        rewardsList.setAdapter(new RewardsAdapter(section, sectionRewards.getItems(), this.rewardsListener));
                    }
                }

                if (view != null) {
                    RecyclerView rewardsList = view.getRewardsList();
                    if (rewardsList != null) {
                        rewardsList.setVisibility(android.view.View.VISIBLE);
                    }
                }
            } else {
                if (view != null) {
                    RecyclerView rewardsList = view.getRewardsList();
                    if (rewardsList != null) {
                        rewardsList.setVisibility(android.view.View.GONE);
                    }
                }
            }
        }

    }

    /**
     * Both banner actions go to constructor callbacks: sign-in goes to signInListener and join
     * goes to createAccountListener.
     */
    private void bindBanner(BannerViewHolder view) {
        JdxPromoView banner;
        if (view != null) {
            banner = view.getBanner();
            if (banner != null) {
                banner.setJdxSignInClickListener((v) -> {
                    StoreModeAdapter.onBannerSignInClicked(StoreModeAdapter.this, v);
                });
            }
        }

        if (view != null) {
            banner = view.getBanner();
            if (banner != null) {
                banner.setJdxJoinClickListener((v) -> {
                    StoreModeAdapter.onBannerJoinClicked(StoreModeAdapter.this, v);
                });
            }
        }

    }

    private static final void onBannerSignInClicked(StoreModeAdapter adapter, View v) {
        adapter.signInListener.invoke();
    }

    private static final void onBannerJoinClicked(StoreModeAdapter adapter, View v) {
        adapter.createAccountListener.invoke();
    }

    /**
     * The message is formatted with the module's message. The sign-in button invokes the same
     * signInListener as the banner's sign-in action.
     */
    private void bindFavoritesGuest(FavoritesGuestViewHolder view, final StoreModeFavoritesGuest section) {
        TextView textView;
        if (view != null) {
            textView = view.getMessageView();
            if (textView != null) {
                textView.setText(this.getContext().getString(StringResources.storeModeFavoritesGuestMessage, section.getMessage()));
            }
        }

        View signInButton;
        if (view != null) {
            signInButton = view.getSignInButton();
            if (signInButton != null) {
                signInButton.setOnClickListener((v) -> {
                    StoreModeAdapter.onGuestSignInClicked(StoreModeAdapter.this, v);
                });
            }
        }

    }
}
