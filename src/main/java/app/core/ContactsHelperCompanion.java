package app.core;

/** ContactsHelper's companion, through which its photo query is reached. */
public final class ContactsHelperCompanion {
    ContactsHelperCompanion() {
    }
}
