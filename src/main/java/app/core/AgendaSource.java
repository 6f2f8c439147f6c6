/*
 * Binder interface that returns the agenda entries and a version number.
 */
package app.core;

import android.os.IInterface;

public interface AgendaSource extends IInterface {
  AgendaEntries getAgenda();
  int getVersion();
}
