package com.rentevo.nexus2.cpi;

/**
 * Stand-in for the CPI offer service, which can't be had here: it shows no offer button, so
 * there is nothing to hide.
 */
public class RentevoGift {
	public static void hideOfferButton() {
	}
}
