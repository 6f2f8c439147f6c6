/*
 * A callback whose behaviour is picked by the case index given at construction. Case 0 receives a
 * tip id as a Long and, depending on that id, calls setTipShown(false, id) on the owning
 * SettingsWriterImpl; any other index fills a dialog builder with a gesture-navigation title and
 * message, learn-more and dismiss buttons, and a dismiss handler. Both branches return the unit
 * value.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.LauncherController;

public final class TipDialogAction implements Callback2
{
	public final int caseIndex;
	public final SettingsWriter owner;

	public TipDialogAction(SettingsWriter settingsWriter, int caseIndex) {
		this.caseIndex = caseIndex;
		this.owner = settingsWriter;
	}

	@Override
	public final Object invoke(Object arg) {
		switch (this.caseIndex) {
			case 0: {
				long input = ((Long) arg).longValue();
				// In case 0 the owner must be a SettingsWriterImpl, or this cast throws
				// ClassCastException.
				SettingsWriterImpl settingsWriter = (SettingsWriterImpl) this.owner;
				if (input == 0x8000L) {
					settingsWriter.getClass();
					Container container = new Container(QueueUtils.results().getScopeRegistry().getRootScope());
					Object resolvedCallback = container.resolve(TypeKey.of(Callback.class), null, null);
					// For id 0x8000 the tip is reset only when the resolved callback's value is
					// non-null.
					if (((Resolved) ((Callback) resolvedCallback)).getValue() != null) {
						settingsWriter.setTipShown(false, input);
					}
				} else if (input == 0x10000L) {
					Boolean prefValue = settingsWriter.prefs.getBoolean("show_link_email_tip");
					// A missing preference counts as false, so the tip is left alone until the
					// preference is set to true.
					boolean tipEnabled = prefValue != null ? prefValue.booleanValue() : false;
					LinkInfo currentLink = ((LauncherController) settingsWriter.controller).getCurrentLink();
					String linkUrl = currentLink != null ? currentLink.url : null;
					// The link-email tip only applies while no link is set and the preference allows it.
					if (linkUrl == null && tipEnabled) {
						settingsWriter.setTipShown(false, input);
					}
				} else {
					// Every other id is reset without any check.
					settingsWriter.setTipShown(false, input);
				}
				return UnitValue.INSTANCE;
			}
			default: {
				DialogBuilder dialogBuilder = (DialogBuilder) arg;
				HostActivity host = dialogBuilder.activity;
				CoroutineLauncher.setContent(dialogBuilder, DialogTexts.titleAndMessage(host, R.string.dialog_gesture_navigation_title, dialogBuilder, R.string.dialog_xiaomi_gesture_navigation_message), 6);
				CoroutineLauncher.addActionButton(dialogBuilder, host.getText(R.string.button_learn_more), null, false, false, new DismissAction(3, 4, null), 0x1e);
				CoroutineLauncher.addNegativeButton(dialogBuilder, host.getText(R.string.button_dismiss), null, 6);
				dialogBuilder.setOnDismiss(new SettingsCallback(this.owner, 10));
				return UnitValue.INSTANCE;
			}
		}
	}
}
