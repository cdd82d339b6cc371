package com.stripe.hardware.emv

import com.stripe.hardware.ReaderInterface

/** The interface a card was read through: one thing with the reader's [ReaderInterface]. */
typealias InterfaceType = ReaderInterface
