package com.s.session;

import com.s.core.Clearable;

/**
 * What a card session step leaves behind; its card data is wiped by clear().
 */
public interface SessionResult extends Clearable {
}
