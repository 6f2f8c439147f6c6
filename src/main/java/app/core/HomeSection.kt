package app.core

/** The section FilterHolder's type 10 role watches: the backup state behind the home screen button. */
typealias HomeSection = BackupStore
