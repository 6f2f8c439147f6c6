/*
 * Holds the fixed details of one app: package, version, display text, icon, category, author and
 * homepage. Only requiresAuth can change after construction, and the constructor leaves it false.
 */
package app.core;

public final class AppInfo {
   public final String label;
   public final String description;
   public final IconRef iconRef;
   public final String category;
   public final String author;
   public final String homepage;
   public final int versionCode;
   public final String packageName;
   public final String versionName;
   /** Offered only with Pro: picking it without Pro offers the purchase. */
   public boolean requiresAuth;

   /**
    * The parameter order differs from the field order: packageName and versionName come first and
    * versionCode last, so callers must pass arguments in this order.
    */
   public AppInfo(final String packageName, final String versionName, final String label, final String description, final IconRef iconRef, final String category, final String author, final String homepage, final int versionCode) {
      this.packageName = packageName;
      this.versionName = versionName;
      this.label = label;
      this.description = description;
      this.iconRef = iconRef;
      this.category = category;
      this.author = author;
      this.homepage = homepage;
      this.versionCode = versionCode;
   }
}
