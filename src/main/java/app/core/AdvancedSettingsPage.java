package app.core;

/** The advanced settings page; it also links to the terms of service. */
public class AdvancedSettingsPage extends SettingsPage {
}
