package com.app.tags;

/**
 * EMV data element formats (Book 3, 4.3): numeric, compressed numeric and binary.
 */
public enum FieldType {
    n,
    cn,
    b
}
