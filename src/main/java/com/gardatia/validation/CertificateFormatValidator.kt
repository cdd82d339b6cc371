package com.gardatia.validation

/**
 * The format check of recovered data (header 6A, trailer BC, the expected format: 02 issuer,
 * 04 ICC public key certificate, 05 signed dynamic application data).
 */
typealias CertificateFormatValidator = com.gardatia.offlineauth.CertificateFormatMatcher
