/*
 * Serves configuration values selected by a kind fixed at construction, and offers a static helper
 * that merges two FieldMaps. get() first calls the matching holder's supplier, then reads one
 * flag's current value, so the holder is touched before every read. Kinds 6 and 14 narrow a Long
 * to int.
 */
package app.core;

import java.util.AbstractMap;

public final class ValueSupplier implements FlagReader, ValueSource {

  public final int kind;

  public ValueSupplier(int kind) {
    this.kind = kind;
  }

  /**
   * If S2 is empty, S1 comes back as the same object, untouched. If S1 is mutable, it is changed
   * in place and returned. If S1 is empty and immutable, a new FieldMap receives S2's entries.
   * Otherwise a FieldMap built from S1 and flagged mutable receives them, and S1 stays unchanged.
   * Both arguments must be FieldMap, or the casts throw ClassCastException.
   */
  public static final FieldMap mergeMaps(Object S1, Object S2) {
    FieldMap m1 = (FieldMap) S1;
    FieldMap m2;
    m2 = (FieldMap) S2;
    if (!m2.isEmpty()) {
      // an immutable target is replaced by a mutable copy before merging
      if (m1.isMutable) {
      } else if (m1.isEmpty()) {
        m1 = new FieldMap();
      } else {
        final FieldMap temp = new FieldMap(m1);
        temp.isMutable = true;
        m1 = temp;
      }

      m1.ensureMutable();
      if (!m2.isEmpty()) {
        m1.putAll(m2);
      }
    }

    return m1;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        ToggleFlagsHolder.supplier.get();
        return ToggleFlags.enabled.value();

      case 1:
        SwitchFlagsHolder.supplier.get();
        return SwitchFlags.enabled.value();

      case 2:
        OptionFlagsHolder.supplier.get();
        return OptionFlags.enabled.value();

      case 3:
        DualFlagsHolder.supplier.get();
        return DualFlags.primaryEnabled.value();

      case 4:
        DualFlagsHolder.supplier.get();
        return DualFlags.secondaryEnabled.value();

      case 5:
        GateFlagsHolder.supplier.get();
        return GateFlags.enabled.value();

      case 6:
        ConfigFlagsHolder.supplier.get();
        // The flag holds a Long, and the int cast keeps its low 32 bits, so 4294967297 becomes 1.
        return (int) ((Long) ConfigFlags.countSetting.value()).longValue();

      case 7:
        ConfigFlagsHolder.supplier.get();
        return ConfigFlags.textSetting.value();

      case 8:
        ConfigFlagsHolder.supplier.get();
        return ConfigFlags.durationSetting.value();

      case 9:
        ConfigFlagsHolder.supplier.get();
        return ConfigFlags.delaySetting.value();

      case 10:
        FeatureFlagsHolder.supplier.get();
        return FeatureFlags.enabled.value();

      case 11:
        ConfigFlagsHolder.supplier.get();
        return ConfigFlags.timeoutSetting.value();

      case 12:
        ConfigFlagsHolder.supplier.get();
        return ConfigFlags.intervalSetting.value();

      case 13:
        LimitFlagsHolder.supplier.get();
        return LimitFlags.limit.value();

      case 14:
        ConfigFlagsHolder.supplier.get();
        // Same narrowing as kind 6: only the low 32 bits of the stored Long survive.
        return (int) ((Long) ConfigFlags.sizeSetting.value()).longValue();

      case 15:
        ConfigFlagsHolder.supplier.get();
        return ConfigFlags.labelSetting.value();

      case 16:
        ConfigFlagsHolder.supplier.get();
        return ConfigFlags.formatSetting.value();

      case 17:
        ConfigFlagsHolder.supplier.get();
        return ConfigFlags.toggleSetting.value();

      // Any kind outside 0 to 17 reads SettingFlags.
      default:
        SettingFlagsHolder.supplier.get();
        return SettingFlags.enabled.value();
    }
  }
}
