package app.core

/** The Pro licences that the page offers. */
typealias LicenseType = ProLicenseType
