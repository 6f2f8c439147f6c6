package app.core;

import org.koin.core.component.KoinComponent;

/** What gets its dependencies from Koin: a Koin KoinComponent (getKoin gives the running Koin). */
public interface ScopeOwner extends KoinComponent {
}
