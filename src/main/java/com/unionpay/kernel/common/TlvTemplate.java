package com.unionpay.kernel.common;

/**
 * The base of a constructed data object's class: TlvUtils.parseObject parses a field whose class extends it
 * (or a list of them) from the field's value, by the TlvTag fields of that class.
 */
public abstract class TlvTemplate {
}
