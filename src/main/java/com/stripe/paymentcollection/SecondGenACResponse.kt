package com.stripe.paymentcollection

/**
 * The card's answer to the second GENERATE AC, which the reader hands to the network.
 */
abstract class SecondGenACResponse
