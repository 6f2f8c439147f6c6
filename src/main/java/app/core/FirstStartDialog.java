/*
 * Shows the first-run terms screen over the home activity and hides the navigation bar while it is
 * up. The constructor inflates a layout picked by the daylight theme and puts a tinted background
 * behind it. It also starts observing the terms state and registers for system UI changes. Once
 * layout settles, onGlobalLayout starts the animations, builds the tappable legal text and wires
 * both buttons. completeSetup and dismiss both require the terms to be accepted. dismiss undoes
 * the bar and callback changes, then fades the root view out.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

public final class FirstStartDialog extends BaseDialog implements View.OnSystemUiVisibilityChangeListener {
  public final ScreenNavigator taskRunner;
  public final AppContext settings;
  public final Scheduler scheduler;
  public final DialogConfig dialogConfig;
  public final Haptics preferences;
  public final View backgroundView;
  public final TextView negativeButton;
  public final TextView legalText;
  public final TextView positiveButton;
  public final TextView uspText;
  public final LottieAnimationView logoAnimation;
  public final View termsContainer;
  public final ProgressBar progressBar;
  public final HomeActivity homeActivity;
  public final int layoutResId;
  public final ViewGroup rootView;

  public FirstStartDialog(ActivityContext context, TermsState clientEvent, LayoutEngine backgroundModifiers, DialogConfig dialogConfig, AppContext settings, Scheduler scheduler, ScreenNavigator taskRunner, Haptics preferences) {
    super(context, clientEvent, backgroundModifiers);
    this.dialogConfig = dialogConfig;
    this.settings = settings;
    this.scheduler = scheduler;
    this.taskRunner = taskRunner;
    this.preferences = preferences;
    // The theme is read once here, so a later daylight switch does not change this dialog's
    // layout.
    this.layoutResId = ThemeHelper.isDaylight() ? R.layout.first_start_dialog_daylight : R.layout.first_start_dialog;
    final ViewGroup createRootView = createRootView();
    this.rootView = createRootView;
    this.logoAnimation = (LottieAnimationView) createRootView.findViewById(R.id.logo);
    this.progressBar = (ProgressBar) createRootView.findViewById(R.id.progress_bar);
    this.termsContainer = createRootView.findViewById(R.id.terms_container);
    // The background is inflated with parentView's layout params but not attached; it is added at
    // index 0 further down, so it sits beneath every existing child.
    View inflate = inflater.inflate(R.layout.first_start_background, parentView, false);
    this.backgroundView = inflate;
    this.positiveButton = (TextView) createRootView.findViewById(R.id.button_positive);
    this.negativeButton = (TextView) createRootView.findViewById(R.id.button_negative);
    this.uspText = (TextView) createRootView.findViewById(R.id.usp_text);
    this.legalText = (TextView) createRootView.findViewById(R.id.legal_text);
    HomeActivity homeActivity = (HomeActivity) (BaseActivity) context;
    this.homeActivity = homeActivity;
    // Each theme gives three color resources, and only the third is used below.
    int[] iArr = ThemeHelper.isDaylight() ? new int[]{R.color.grey_600, R.color.grey_400, R.color.white} : new int[]{R.color.niagara_spring, R.color.niagara_river, R.color.first_start_background};
    BaseActivity activityContext = this.context;
    // Resolves each color resource id to an ARGB int against the activity, keeping the order of
    // iArr.
    ArrayList list = new ArrayList<>(iArr.length);
    int length = iArr.length;
    for (int i = 0; i < length; i++) {
      list.add(Integer.valueOf(ContextCompat.getColor(activityContext, iArr[i])));
    }
    // The third resolved color tints the background
    ViewTintHelper.setTint(inflate, ColorStateList.valueOf(((Number) list.get(2)).intValue()));
    // The background and the dialog both start hidden.
    inflate.setAlpha(0.0f);
    createRootView.setVisibility(View.INVISIBLE);
    parentView.addView(inflate, 0);
    StateHolder stateHolder = ((TermsState) state).stateHolder;
    // The listener built with selector 0 is told about terms-state changes for as long as the
    // context's lifecycle allows.
    FirstStartDialog$createTermsOfServiceSpan$onTapPrivacyPolicy$1 onStateChanged = new FirstStartDialog$createTermsOfServiceSpan$onTapPrivacyPolicy$1(this, 0);
    stateHolder.observe(context, new LifecycleHelper(2, onStateChanged));
    HomeActivity homeActivity2 = this.homeActivity;
    // Paired with the unregister call in dismiss; without it this dialog would keep receiving
    // system UI visibility callbacks after it closes.
    homeActivity2.insetsCallbacks.register(this);
    HomeActivity activity = homeActivity2;
    activity.forceHideStatusBar = true;
    View decorView = activity.getWindow().getDecorView();
    // ORs in View.SYSTEM_UI_FLAG_HIDE_NAVIGATION (2) and keeps the other flags; dismiss clears
    // only that bit with & -3, so 6 becomes 4.
    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 2);
    activity.updateStatusBarVisibility();
  }

  @Override // app.core.BaseDialog
  public final int getLayoutResId() {
    return this.layoutResId;
  }

  public final void completeSetup() {
    DisplayManager displayManager;
    // Precondition: the terms must already be accepted, or this throws
    // IllegalStateException("Check failed.").
    if (((TermsState) state).accepted) {
      if (ThemeHelper.isDaylight()) {
        // In daylight the work moves to a coroutine on the dialog scope and no DisplayManager
        // screen is set here.
        Coroutines.launch$default(this.scope, null, new FirstStartDialog$completeSetup$3(this, null), 3);
        return;
      }
      DialogConfig dialogConfig2 = this.dialogConfig;
      displayManager = new DisplayManager((TermsState) state, dialogConfig2.preferences, dialogConfig2.loggerHolder, dialogConfig2.timeProvider);
      this.taskRunner.setCurrentScreen(displayManager);
      // Posting to the parent's handler queues the action behind the current message instead of
      // running it during the screen switch.
      this.parentView.getHandler().post(new DelayedViewAction(this, 2));
      return;
    }
    throw new IllegalStateException("Check failed.");
  }

  @Override // app.core.BaseDialog
  public final void dismiss() {
    super.dismiss();
    HomeActivity homeActivity = this.homeActivity;
    homeActivity.insetsCallbacks.unregister(this);
    homeActivity.forceHideStatusBar = false;
    View decorView = homeActivity.getWindow().getDecorView();
    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -3);
    homeActivity.updateStatusBarVisibility();
    // The status bar and flag reset above has already happened; with a destroyed activity the
    // accepted check and fade are skipped.
    Activity activity = (BaseActivity) this.activityContext;
    if (activity.isDestroyed()) {
      return;
    }
    if (!((TermsState) state).accepted) {
      throw new IllegalStateException("Tried to destroy first start dialog before accepting terms");
    }
    // A 250 ms accelerating fade, after which DelayedViewAction with selector 0 runs.
    this.rootView.animate().alpha(0.0f).setInterpolator(Interpolators.ACCELERATE).setDuration(250).withEndAction(new DelayedViewAction(this, 0));
  }

  @Override // app.core.BaseDialog
  public final void onGlobalLayout() {
    super.onGlobalLayout();
    Coroutines.launch$default(this.scope, null, new FirstStartDialog$startLottieAnimations$1(this, null), 3);
    TextView textView = (TextView) this.rootView.findViewById(R.id.legal_text);
    AndroidManifestParser androidManifestParser = new AndroidManifestParser();
    LinkSpan linkSpan = new LinkSpan(new FirstStartDialog$createTermsOfServiceSpan$onTapPrivacyPolicy$1(this, 1));
    LinkSpan linkSpan2 = new LinkSpan(new FirstStartDialog$createTermsOfServiceSpan$onTapPrivacyPolicy$1(this, 2));
    Context context = this.context;
    String string = context.getString(R.string.terms_privacy_policy);
    String string2 = context.getString(R.string.terms_terms_of_service);
    // The template gets the positive button label, the privacy label and the terms label, in that
    // order.
    String string3 = context.getString(R.string.terms_text, context.getString(R.string.terms_positive), string, string2);
    // Only the first match of each label is found; if a label is absent the index is -1 and
    // setSpan throws. Example: privacy label at index 30, length 14, gives a span over 30 to 44.
    int indexOf$default = Strings.indexOf$default(string3, string2, 0, false, 6);
    int indexOf$default2 = Strings.indexOf$default(string3, string, 0, false, 6);
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string3);
    // Text typed at the end of the label does not join the link.
    spannableStringBuilder.setSpan(linkSpan, indexOf$default2, string.length() + indexOf$default2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableStringBuilder.setSpan(linkSpan2, indexOf$default, string2.length() + indexOf$default, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    // LinkMovementMethod routes taps on the text to clickable spans; without it the links would
    // not react.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    View view = this.positiveButton;
    ViewBinder.bind(view, this.currentItem);
    view.setOnClickListener(new PositiveClickListener(androidManifestParser, 2, this));
    this.negativeButton.setOnClickListener(new ClickHandler(3, this));
  }

  @Override // android.view.View.OnSystemUiVisibilityChangeListener
  public final void onSystemUiVisibilityChange(int i) {
    // Bit 4 is View.SYSTEM_UI_FLAG_FULLSCREEN. For i = 6, 6 & 4 == 4, so the negative button fades
    // out; for i = 2 it fades back in over 300 ms.
    boolean z = (i & 4) == 4;
    View view = this.negativeButton;
    if (!z) {
      view.animate().alpha(1.0f).setInterpolator(Interpolators.DECELERATE).setDuration(300);
    } else {
      view.animate().alpha(0.0f).setInterpolator(Interpolators.ACCELERATE).setDuration(250);
    }
  }
}
