/*
 * Shows one release product's detail screen: an image carousel, the drop subtitle and date, the
 * price, the description, and a reservation area whose buttons and form depend on the drop type
 * and the user's authorization. The product arrives as a parcelable argument set by newInstance
 * and is read in setupWebView, which then wires the view model's live data, the carousel, the drop
 * state and an authorization collector. Reservation runs through chained flows: a confirmed birth
 * date calls checkDropAvailability, its success starts observeReservationStatus, and the success
 * alert's OK starts collectSessionState. Sign-in and link requests are forwarded to the host when
 * it implements ReleaseActionListener.
 */
package com.vallario.app.views.releases

import app.adapters2.ImageCarouselPagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth3.AuthRepository
import com.vallario.app.App
import com.vallario.app.databinding.FragmentReleasePdpBinding
import com.vallario.core.common.data.auth.AuthorizationState
import com.vallario.core.model.temporal.products.formatPrice
import com.vallario.coreandroid.models.ReleaseProduct
import com.vallario.coreandroid.models.ReservationEvent
import app.auth.BaseTabActivity
import app.ui.setBoldTypeface
import app.ui.setHtmlText
import app.contentcards.ViewModelFactory
import releases.hilt.ReleasesFragmentBase
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant
import app.loyalty.LoyaltyProfileViewModel
import resources.R
import app.state.RedeemState
import app.util.ext.DateUtils
import app.util.ext.wrapFragment
import app.validation.DateMaskFormatter
import app.product.ReleaseProductViewModel

/**
 * Implements the carousel's click listener so the fragment can pass itself to
 * ImageCarouselPagerAdapter; onItemClick is empty, so image taps do nothing.
 */
class ReleasePdpFragment() : ReleasesFragmentBase(), ImageCarouselPagerAdapter.ItemClickListener {
  /**
   * Callbacks the host activity supplies; every call site uses a null-safe call, so the actions
   * are ignored when the host does not implement this interface.
   */
  interface ReleaseActionListener {
    fun onSignInRequested()
    fun openLink(url: String)
    fun onTextSignInClicked()
  }

  companion object Factory {
    private const val ARG_RELEASE_PRODUCT = "arg_release_product"

    /**
     * Stores the product under ARG_RELEASE_PRODUCT; setupWebView reads it back from arguments, so
     * a fragment built without this factory stops after the carousel and title setup.
     */
    fun newInstance(releaseProduct: ReleaseProduct): ReleasePdpFragment {
      val fragment = ReleasePdpFragment()
      val args = Bundle().apply { putParcelable(ARG_RELEASE_PRODUCT, releaseProduct) }
      fragment.arguments = args
      return fragment
    }
  }

  private var binding: FragmentReleasePdpBinding by wrapFragment(this)
  private var listener: ReleaseActionListener? = null

  @Inject lateinit var birthDateValidator: DateMaskFormatter
  @Inject lateinit var authStateManager: AuthRepository

  private val sessionViewModel: LoyaltyProfileViewModel by viewModels()
  /**
   * The factory reads releaseProduct when the view model is first accessed, so the field must be
   * set before that; setupWebView assigns it on the line before its first use. ViewModelProvider
   * then returns the same instance for later accesses on this fragment.
   */
  private val releaseViewModel: ReleaseProductViewModel by lazy {
    ViewModelProvider(this, ViewModelFactory {
      val coreSettings = App.instance.coreSettings
      ReleaseProductViewModel(releaseProduct, coreSettings.releaseModule)
    }).get(ReleaseProductViewModel::class.java)
  }

  private var releaseProduct: ReleaseProduct? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The listener is bound only while attached; onDetach clears it so the fragment keeps no
    // reference to a detached activity.
    if (context is ReleaseActionListener) listener = context
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentReleasePdpBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // Title and back icon are reapplied each time the menu is prepared; the icon is set only when
    // the host is a BaseTabActivity.
    setActionBarTitle(getString(R.string.release_title))

    val activity = activity as? BaseTabActivity
    activity?.setNavigationIcon(
      AppCompatResources.getDrawable(requireContext(), R.drawable.ic_back),
      displayHomeAsUp = true
    )
  }

  override fun onViewsReady() {
    super.onViewsReady()

    // Passes releaseProduct as it stands at this moment, which is null if setupWebView has not run
    // yet.
    releaseViewModel.trackProductView(releaseProduct)
  }

  override fun setupWebView(savedInstanceState: Bundle?) {
    // Must come first: the lazily built view model captures this field on its first access just
    // below.
    releaseProduct = arguments?.getParcelable(ARG_RELEASE_PRODUCT)

    // Each emission clears the loading indicator and rebuilds the carousel through
    // onReservationChanged.
    releaseViewModel.liveData
      .observe(viewLifecycleOwner, ::onReservationChanged)
    setActionBarTitle(getString(R.string.release_title))

    releaseViewModel.prefillCarousel()
    setupPagerTabs()

    releaseViewModel.subscribeToRelease()

    // Everything below needs the product; without the argument the screen keeps only the title and
    // carousel.
    val product = releaseProduct ?: return
    val dropType = product.reservationEvent?.data?.dropType

    applyDropState(product)

    binding.textViewSignIn.setBoldTypeface()

    // The session's birth date limit bounds both the validator and the date picker, and the picker
    // opens on that date.
    val oneYearBeforeMillis = authStateManager.getSession().getBirthDateLimit().time
    val oneYearAgo = Date(oneYearBeforeMillis)

    startAuthorizationObserver(product)

    // Replaces the injected formatter with one bound to the limit date and the invalid-date
    // message; the date picker below is given this instance.
    birthDateValidator = DateMaskFormatter(
      8,
      13,
      getString(R.string.birth_date_invalid),
      oneYearAgo
    )

    with(binding.datePicker) {
      validator = birthDateValidator
      currentDate = oneYearAgo
      // Confirming a date in the picker runs submitBirthDate.
      setPositiveButton { onBirthDateConfirmed() }
    }

    // Closed and over share one text, upcoming shows the event's own message, which may be null,
    // and the launching-today pair shares one text; a null or any other drop type gives an empty
    // subtitle.
    val subtitle = when (dropType) {
      ReservationEvent.DropType.CLOSED, ReservationEvent.DropType.OVER -> {
        getString(R.string.drop_closed)
      }
      ReservationEvent.DropType.UPCOMING -> {
        product.reservationEvent
          ?.data
          ?.message
      }
      ReservationEvent.DropType.OPEN -> {
        getString(R.string.drop_open)
      }
      ReservationEvent.DropType.TODAY -> {
        getString(
          R.string.drop_today
        )
      }
      ReservationEvent.DropType.LAUNCHING_TODAY, ReservationEvent.DropType.LAUNCHING_TODAY_OVER -> {
        getString(R.string.launching_today)
      }
      else -> ""
    }
    binding.subtitleLabel.text = subtitle

    binding.colorLabel.text = (product.color)
    binding.sizeLabel.text = (product.size)

    binding.priceLabel.text = product.price.formatPrice()

    binding.textViewSignIn.setOnClickListener(::onSignInTextClicked)

    with(binding) {
      // The badge shows only for OPEN and TODAY; a null drop type falls to GONE.
      liveBadge.visibility = dropType.let { type ->
        if (type == ReservationEvent.DropType.OPEN || type == ReservationEvent.DropType.TODAY) {
          View.VISIBLE
        } else {
          View.GONE
        }
      }
    }

    populateDropDate(product)

    // The colour is applied only while a context is available.
    context?.let { binding.totalLabel.setTextColor(ContextCompat.getColor(it, R.color.release_date_color)) }

    populateDescription(product)
  }

  /**
   * Resets the first label and secondary button to visible before branching, so a later call does
   * not keep an earlier hidden state. Closed, over and launching-today-over hide both; upcoming
   * and today disable the button; open enables it; other types leave its enabled flag unchanged.
   */
  private fun applyDropState(product: ReleaseProduct) {
    with(binding) {
      firstLabel.visibility = View.VISIBLE // default to visible
      secondaryButton.visibility = View.VISIBLE

      when (product.reservationEvent?.data?.dropType) {
        ReservationEvent.DropType.CLOSED,
        ReservationEvent.DropType.OVER,
        ReservationEvent.DropType.LAUNCHING_TODAY_OVER -> {
          firstLabel.visibility = View.GONE
          secondaryButton.visibility = View.GONE
        }

        ReservationEvent.DropType.UPCOMING,
        ReservationEvent.DropType.TODAY -> secondaryButton.isEnabled = false
        ReservationEvent.DropType.OPEN -> secondaryButton.isEnabled = true
        else -> {
          // Keep default state
        }
      }
    }
    with(binding.secondaryButton) {
      if (hasOnClickListeners()) setOnClickListener(null)
      setOnClickListener(::onDropButtonClicked)
    }
  }

  private fun onDropButtonClicked(view: View) {
    authStateManager.getAuthState().hasAccessToken()
  }

  /**
   * Each call builds a new auth flow and registers a new observer on the view lifecycle, with
   * results handled by handleReservationState.
   */
  private fun observeReservationStatus(): Job = lifecycleScope.launch {
    sessionViewModel.createAuthFlow()
      .asLiveData()
      .observe(viewLifecycleOwner, ::handleReservationState)
  }

  /**
   * A Success counts as a reservation only when its value equals true; false, null or non-Boolean
   * values show the same error alert as Error. The success alert's OK starts collectSessionState
   * to reload loyalty status.
   */
  private fun handleReservationState(state: RedeemState<*>) {
    when (state) {
      is RedeemState.Loading -> setLoading(true)
      is RedeemState.Error -> {
        setLoading(false)
        displaySingleButtonAlert(
          getString(R.string.error_title),
          getString(R.string.error_message),
          getString(R.string.ok),
          clickListener = {}
        )
      }
      is RedeemState.Success -> {
        setLoading(false)
        if (state.value == true) {
          displaySingleButtonAlert(
            getString(R.string.reservation_success_title),
            getString(R.string.reservation_success_message),
            getString(R.string.ok),
            clickListener = { collectSessionState() }
          )
        } else {
          displaySingleButtonAlert(
            getString(R.string.error_title),
            getString(R.string.error_message),
            getString(R.string.ok),
            clickListener = {}
          )
        }
      }
    }
  }

  /**
   * A missing birth date opens the picker with a required message instead. Otherwise the stored
   * kotlinx Instant is converted to a java.util.Date and checked by the view model's formatter; a
   * failing date shows the age alert, and a passing one shows loading and starts the reservation
   * flow.
   */
  private fun reserveIfEligible() {
    if (sessionViewModel.isBirthdateMissing()) {
      showBirthDateError()
      return
    }

    val validator = sessionViewModel.birthdateFormatter
    val date = sessionViewModel.birthdate.toJavaInstant().let {
      Date.from(it)
    }
    if (!validator.isValidDate(date)) {
      displaySingleButtonAlert(
        getString(R.string.alert_title),
        getString(R.string.age_requirement_message)
      )
      return
    }

    setLoading(true)
    observeReservationStatus()
  }

  private fun showBirthDateError() {
    binding.datePicker.displayDatePicker(getString(R.string.birth_date_required))
  }

  override fun onItemClick(position: Int) {}

  /**
   * A new adapter is built on every call, including each reservation update. Tabs appear only for
   * two or more images: 0 or 1 items hide them, 3 items show them.
   */
  private fun setupPagerTabs() {
    val items = releaseViewModel.getCarouselItems()
    val adapter = ImageCarouselPagerAdapter(requireContext(), emptyList(), this@ReleasePdpFragment, null, true, false)

    adapter.setImages(items)

    with(binding) {
      pager.adapter = adapter
      tabs.setupWithViewPager(pager)
      tabs.visibility = if (items.size < 2) View.GONE else View.VISIBLE
    }
  }

  /**
   * Runs in the view lifecycle's scope; repeatOnLifecycle restarts the loyalty load each time the
   * view resumes and cancels it when the view leaves RESUMED, so the indicator and error alert can
   * repeat per resume.
   */
  private fun collectSessionState() = with(viewLifecycleOwner) {
    lifecycleScope.launch {
      lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        sessionViewModel.loadLoyaltyStatus().collect { state ->
          when (state) {
            is RedeemState.Loading -> setLoading(true)
            is RedeemState.Error -> {
              setLoading(false)
              displaySingleButtonAlert(
                getString(
                  R.string.alert_title
                ),
                getString(R.string.error_message)
              )
            }
            is RedeemState.Success -> {
              setLoading(false)
            }
          }
        }
      }
    }
  }

  /**
   * Launched in the fragment's scope but observed with the view lifecycle owner, so the observer
   * is removed when the view is destroyed.
   */
  private fun checkDropAvailability(m: Instant): Job = lifecycleScope.launch {
    sessionViewModel.loadAccountByBirthdate(m).asLiveData()
      .observe(viewLifecycleOwner, ::handleDropState)
  }

  /**
   * On success the loading indicator is left on and control passes to observeReservationStatus,
   * whose states then drive it.
   */
  private fun handleDropState(state: RedeemState<*>) {
    when (state) {
      is RedeemState.Loading -> setLoading(true)

      is RedeemState.Error -> {
        setLoading(false)
        displaySingleButtonAlert(
          getString(R.string.error_title),
          getString(R.string.error_message),
          getString(R.string.ok),
          clickListener = {}
        )
      }

      is RedeemState.Success -> observeReservationStatus()
    }
  }

  // --- Validate Authorization --- //
  private fun observeAuthorization(product: ReleaseProduct) {
    // Collects only while the fragment is RESUMED and rechooses the layout on every emission: a
    // reservable pre-order uses the authorized layout, a non-reservable pre-order the guest
    // layout, and preOrder false or null uses applyPreOrderState, which ignores the tokens.
    // Example: canBeReserved true with preOrder null goes to applyPreOrderState(true, null) and
    // hides the footer controls.
    lifecycleScope.launch {
      sessionViewModel.getAuthorizationFlow()
        .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        .collect { auth: AuthorizationState ->
          when {
            product.canBeReserved && product.preOrder == true -> {
              applyAuthorizedState(auth.hasAccessToken(), auth.hasIdToken())
            }

            !product.canBeReserved && product.preOrder == true -> {
              applyUnauthorizedState(auth.hasAccessToken(), auth.hasIdToken())
            }

            else -> {
              applyPreOrderState(product.canBeReserved, product.preOrder)
            }
          }
        }
    }
  }

  /**
   * The outer launch returns at once; the collector launched inside observeAuthorization keeps
   * running in the fragment's lifecycleScope.
   */
  private fun startAuthorizationObserver(product: ReleaseProduct) {
    lifecycleScope.launch {
      observeAuthorization(product)
    }
  }

  /**
   * Hides every reservation control first, then shows the reservation-required message only for a
   * reservable product with preOrder exactly false; any other combination also clears the footer
   * background and hides the date picker and secondary button.
   */
  private fun applyPreOrderState(canBeReserved: Boolean, preOrder: Boolean?) {
    // start by hiding things
    with(binding) {
      statusLabel.visibility = View.GONE
      detailLabel2.visibility = View.GONE
      detailLabel3.visibility = View.GONE
      detailLabel4.visibility = View.GONE
      primaryButton.visibility = View.GONE
      formLayout.visibility = View.GONE
      divider.visibility = View.GONE
      infoLabel.visibility = View.GONE
      footerDivider.visibility = View.GONE
      footerSpacer.visibility = View.GONE
      messageText.visibility = View.GONE

      // show the secondary button by default
      secondaryButton.visibility = View.VISIBLE

      if (canBeReserved && preOrder == false) {
        messageText.text = getString(R.string.reservation_required)
        messageText.visibility = View.VISIBLE
      } else {
        footerLayout.setBackground(null)
        datePicker.visibility = View.GONE
        secondaryButton.visibility = View.GONE
      }
    }
  }

  /**
   * The flags come from the access token and ID token. No access token shows the form and a
   * sign-in button; both tokens turn the button into a link to reservationUrl opened by the host;
   * an access token without an ID token makes the button run reserveIfEligible. The message text
   * is set but kept hidden here.
   */
  private fun applyAuthorizedState(isAuthorized: Boolean, isStatusMember: Boolean) {
    with(binding) {
      messageText.visibility = View.GONE
      messageText.text =
        getString(R.string.members_only) + " + " + getString(R.string.reservation_required) + " "

      if (!isAuthorized) {
        primaryButton.text = context?.getString(R.string.enter_draw)
        formLayout.visibility = View.VISIBLE
        primaryButton.setOnClickListener(::onSignInButtonClicked)
      } else if (isAuthorized && isStatusMember) {
        primaryButton.text = context?.getString(R.string.view_release)
        formLayout.visibility = View.GONE

        releaseProduct?.reservationUrl?.let { url ->
          primaryButton.setOnClickListener { view ->
            onOpenLinkClicked(url, view)
          }
        }
      } else if (isAuthorized && !isStatusMember) {
        primaryButton.text = context?.getString(R.string.enter_draw)
        formLayout.visibility = View.GONE
        primaryButton.setOnClickListener(::onReserveClicked)
      }
    }
  }

  private fun onSignInButtonClicked(view: View) {
    listener?.onSignInRequested()
  }

  private fun onOpenLinkClicked(link: String, view: View) {
    listener?.openLink(link)
  }

  private fun onReserveClicked(view: View) {
    reserveIfEligible()
  }

  /**
   * Same three token cases as applyAuthorizedState, but the members-only message stays visible and
   * the footer, first label and secondary button are hidden for every case; the guest handlers
   * lead to the same host calls and reserveIfEligible.
   */
  private fun applyUnauthorizedState(isAuthorized: Boolean, isStatusMember: Boolean) {
    with(binding) {
      messageText.visibility = View.VISIBLE
      messageText.text = getString(R.string.members_only)
      footerDivider.visibility = View.GONE
      footerSpacer.visibility = View.GONE
      infoLabel.visibility = View.GONE
      firstLabel.visibility = View.GONE
      secondaryButton.visibility = View.GONE

      if (!isAuthorized) {
        primaryButton.text = context?.getString(R.string.enter_draw)
        primaryButton.setOnClickListener(::onGuestSignInClicked)
        footerDivider.visibility = View.GONE
        footerSpacer.visibility = View.GONE
        infoLabel.visibility = View.GONE
        firstLabel.visibility = View.GONE
        secondaryButton.visibility = View.GONE
        formLayout.visibility = View.VISIBLE
      } else if (isAuthorized && isStatusMember) {
        primaryButton.text = context?.getString(R.string.view_release)
        formLayout.visibility = View.GONE

        releaseProduct?.reservationUrl?.let { url ->
          primaryButton.setOnClickListener { view ->
            onOpenGuestLinkClicked(url, view)
          }
        }
      } else if (isAuthorized && !isStatusMember) {
        primaryButton.text = context?.getString(R.string.enter_draw)
        formLayout.visibility = View.GONE
        primaryButton.setOnClickListener(::onGuestReserveClicked)
      }
    }
  }

  private fun onGuestSignInClicked(view: View) {
    listener?.onSignInRequested()
  }

  private fun onOpenGuestLinkClicked(link: String, view: View) {
    listener?.openLink(link)
  }

  private fun onGuestReserveClicked(view: View) {
    reserveIfEligible()
  }

  private fun onBirthDateConfirmed() {
    submitBirthDate()
  }

  private fun onSignInTextClicked(view: View) {
    listener?.onTextSignInClicked()
  }

  /**
   * The picker's millis are converted Date to java Instant to kotlinx Instant before the
   * availability check; an invalid date shows the age alert and starts nothing.
   */
  private fun submitBirthDate() {
    if (binding.datePicker.isValid()) {
      setLoading(true)
      checkDropAvailability(Date(binding.datePicker.timeInMillis).toInstant().toKotlinInstant())
    } else {
      displaySingleButtonAlert(
        getString(R.string.alert_title),
        getString(R.string.age_requirement_message)
      )
    }
  }

  /**
   * HTML text wins whenever it is non-blank; plain text is used only when HTML is null or blank,
   * and the card hides only when both are. Example: htmlDescription "" and description "x" shows
   * "x" as plain text.
   */
  private fun populateDescription(product: ReleaseProduct) {
    if (product.description.isNullOrBlank() && product.htmlDescription.isNullOrBlank()) {
      binding.expandCard.visibility = View.GONE
    } else if (!product.htmlDescription.isNullOrBlank()) {
      binding.expandCard.setHtmlText(product.htmlDescription ?: "")
    } else {
      binding.expandCard.setText(product.description ?: "")
    }
  }

  /**
   * Over and the launching-today pair show fixed texts; closed, non-reservable, upcoming and open
   * show drawDate; TODAY, a null type and any other type show releaseDateTime.
   */
  private fun populateDropDate(product: ReleaseProduct) {
    val type = product.reservationEvent?.data?.dropType

    when (type) {
      ReservationEvent.DropType.OVER -> {
        binding.totalLabel.text = getString(R.string.reservation_closed)
      }
      ReservationEvent.DropType.LAUNCHING_TODAY, ReservationEvent.DropType.LAUNCHING_TODAY_OVER -> binding.totalLabel.text =
        getString(R.string.launching_today)
      ReservationEvent.DropType.CLOSED, ReservationEvent.DropType.NON_RESERVABLE,
      ReservationEvent.DropType.UPCOMING, ReservationEvent.DropType.OPEN -> {
        setDropText(product.drawDate)
      }
      else -> setDropText(product.releaseDateTime)
    }
  }

  /**
   * The date is formatted with the date_pattern resource and placed into the reservation date
   * format; a null date is passed on as a null argument.
   */
  private fun setDropText(date: Date?) {
    with(binding) {
      totalLabel.text = String.format(
        getString(
          R.string.reservation_date_format,
          date?.let { DateUtils.format(it, getString(R.string.date_pattern)) }
        )
      )
    }
  }

  /**
   * The emitted state is not read; any change just clears loading and rebuilds the carousel.
   */
  private fun onReservationChanged(state: Any?) {
    setLoading(false)
    setupPagerTabs()
  }
}
